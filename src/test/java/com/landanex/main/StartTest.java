package com.landanex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.landanex.common.utils.CacheUtil;
import com.landanex.main.activity.SplashActivity;
import com.landanex.main.host.AppStart;
import com.landanex.main.host.ShadowARouterClassUtils;
import com.landanex.user.activity.LoginSplashActivity;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StandInServer;

/** S1: the first start from the launcher asks for consent once the backend's params are in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class)
public class StartTest {
    private Activity splash;

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.start();
    }

    @After
    public void closeDialogs() {
        AppStart.closeDialogs();
    }

    private Dialog startAndAwaitDialog(int index) throws Exception {
        if (splash == null) splash = AppStart.launch().get();
        return AppStart.await(() -> AppStart.shownDialogs().size() > index ? AppStart.shownDialogs().get(index) : null, 20000);
    }

    @Test
    public void firstStartShowsConsentDialog() throws Exception {
        Dialog consent = startAndAwaitDialog(0);
        assertTrue(splash instanceof SplashActivity);
        assertNotNull("no consent dialog after center/params", consent);
        List<String> texts = AppStart.visibleTexts(splash);
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains(app.getString(R.string.m_authorization_3))));
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.m_authorization_7)));
    }

    @Test
    public void agreeingStoresConsentAndOpensSignInWhenSignedOut() throws Exception {
        Dialog consent = startAndAwaitDialog(0);
        consent.findViewById(R.id.btnAgree).performClick();
        Intent next = AppStart.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), 5000);
        assertNotNull("agreeing opened nothing", next);
        assertEquals(LoginSplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(CacheUtil.INSTANCE.getFirstUsersOperateState());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingTwiceClosesTheApp() throws Exception {
        Dialog consent = startAndAwaitDialog(0);
        consent.findViewById(R.id.btnNoAgree).performClick();
        Dialog again = AppStart.await(() -> {
            List<Dialog> shown = AppStart.shownDialogs();
            return shown.isEmpty() || shown.get(shown.size() - 1) == consent ? null : shown.get(shown.size() - 1);
        }, 5000);
        assertNotNull("no second question after the first refusal", again);
        assertFalse(splash.isFinishing());
        again.findViewById(R.id.leftbtn).performClick();
        AppStart.await(() -> splash.isFinishing() ? Boolean.TRUE : null, 5000);
        assertTrue(splash.isFinishing());
        assertFalse(CacheUtil.INSTANCE.getFirstUsersOperateState());
    }
}
