package com.landanex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.landanex.business.enums.TabMenuType;
import com.landanex.common.aroute.RouteUtil;
import com.landanex.main.activity.MainProgramActivity;
import com.landanex.main.host.AppStart;
import com.landanex.main.host.ShadowARouterClassUtils;
import com.landanex.user.UserTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** S2: a signed-in start opens /main/Main, its page above the tab bar; its tabs switch by a tap and by a link back to the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class)
public class MainTabsTest {

    @Test
    public void tabsSwitchByTapAndByLink() throws Exception {
        ActivityController<Activity> main = UserTestSupport.INSTANCE.startSignedIn("tabs@mail.example");
        assertTrue(main.get() instanceof MainProgramActivity);
        ViewPager2 pages = main.get().findViewById(R.id.mViewPager);
        assertEquals(2, pages.getAdapter().getItemCount());
        // the tab bar at the bottom of the window, the page filling the rest above it
        View bar = main.get().findViewById(R.id.llFootMenu);
        assertEquals(main.get().getWindow().getDecorView().getHeight(), windowY(bar) + bar.getHeight());
        assertEquals(windowY(main.get().findViewById(R.id.navigationBar)), windowY(pages));
        assertEquals(windowY(main.get().findViewById(R.id.v_horizontal_line)), windowY(pages) + pages.getHeight());
        ((ViewGroup) bar).getChildAt(1).performClick();
        AppStart.await(() -> pages.getCurrentItem() == 1 ? Boolean.TRUE : null, 2000);
        assertEquals(1, pages.getCurrentItem());

        RouteUtil.INSTANCE.toMain(TabMenuType.TAB_MENU_TYPE_DEVICE.getKey());
        main.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppStart.await(() -> pages.getCurrentItem() == 0 ? Boolean.TRUE : null, 2000);
        assertEquals(0, pages.getCurrentItem());
    }

    private static int windowY(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }
}
