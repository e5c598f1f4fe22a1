/*
 * Abstract base for the SDK's screens. onCreate installs a shared frame layout with a title bar, a
 * multi-state container and a content slot, then inflates the subclass layout from getLayoutId()
 * into that slot. Each instance registers with the ActivityStackManager singleton on creation and
 * is removed on back press and on destroy. Subclasses then drive the title bar through setters and
 * hide/show helpers, and switch the container among content, error, empty and loading states. A
 * progress dialog is created lazily and dismissed on stop, and permission, keyboard, toast and
 * click-throttling helpers sit alongside.
 */
package com.health.videoplaysdk.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import lifecycle.Alivable;
import com.health.videoplaysdk.R;
import com.health.videoplaysdk.util.ToastUtil;
import com.health.videoplaysdk.widget.MProgressDialog;
import com.health.videoplaysdk.widget.MultiStateView;

public abstract class BaseActivity extends AppCompatActivity implements Alivable {

    /**
     * Set to this in onCreate and null before that, which makes isAlive report false for an
     * instance not yet created.
     */
    private Activity activity;

    private final static int MIN_DELAY_TIME = 500;  //点击间隔时间（500毫秒）
    /**
     * Static, so it is shared by every instance and isFastClick throttles clicks across all
     * activities, not per screen.
     */
    private static long lastClickTime;
    /**
     * Holds the runtime subclass's simple name rather than "BaseActivity", so lifecycle logs name
     * the concrete screen.
     */
    protected String TAG = this.getClass().getSimpleName();
    protected FrameLayout contentLayout;

    protected RelativeLayout mBaseTitleLayout;
    protected FrameLayout mBaseRootLayout;
    protected View mBaseDirectTitleLayout;
    protected TextView mBaseTitleText;
    protected ImageButton mBaseTitleIconLeft;
    protected ImageButton mBaseTitleIconRight;
    protected ImageView mBaseTitleImg;
    protected ImageView mBaseTitleIconRight2;
    protected RelativeLayout mRightLayout;
    protected RelativeLayout mLeftLayout;
    protected TextView mLeftText;
    protected TextView mRightText;
    protected View mBaseTitleShadowLine;

    protected MProgressDialog mProgressDialog;
    protected ActivityStackManager mActivityManager;

    protected MultiStateView mMultiStateView;
    private View canScrollView;
    public Context mContext;

    /**
     * Reads the platform's own status_bar_height dimension; a lookup result of 0 means not found,
     * so 0 is returned and callers must accept it as a height.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }


    /**
     * Must run after setContentView(R.layout.hv_activity_base) because every lookup targets that
     * layout; a missing base_title_text_left would make the listener registration below throw a
     * NullPointerException.
     */
    private void initBaseView() {

        //初始化头部
        mBaseTitleLayout = (RelativeLayout) this.findViewById(R.id.base_title_layout);
        mMultiStateView = (MultiStateView) this.findViewById(R.id.multiStateView);
        mBaseTitleText = (TextView) this.findViewById(R.id.base_title_text);
        mBaseTitleIconLeft = (ImageButton) this.findViewById(R.id.base_title_icon_left);
        mBaseTitleIconRight = (ImageButton) this.findViewById(R.id.base_title_icon_right);
        mBaseTitleIconRight2 = (ImageView) this.findViewById(R.id.base_title_icon_right2);
        mRightLayout = (RelativeLayout) this.findViewById(R.id.base_title_text_right);
        mRightText = (TextView) this.findViewById(R.id.base_title_right_text);
        mLeftLayout = (RelativeLayout) this.findViewById(R.id.base_title_text_left);
        mLeftText = (TextView) this.findViewById(R.id.base_title_left_text);
        mBaseTitleImg = (ImageView) this.findViewById(R.id.base_title_img);

        contentLayout = (FrameLayout) this.findViewById(R.id.content_layout);
        mBaseRootLayout = (FrameLayout) this.findViewById(R.id.root_layout);

        mBaseTitleShadowLine = findViewById(R.id.base_title_shadow_line);

        // The left text area acts as a back button, so taps go through the overridden
        // onBackPressed and its stack-manager removal.
        mLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }


    /**
     * 是否快速点击的方法
     */
    public static boolean isFastClick() {
        // With the 500 ms limit: lastClickTime 1000 and a click at 1300 give 300, so true; a later
        // click at 1900 is measured from 1300, giving 600 and false. The first call compares with
        // 0 and returns false.
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        }
        // Updated even when the click is judged fast, so a steady stream of clicks under 500 ms
        // apart keeps returning true.
        lastClickTime = currentClickTime;
        return flag;
    }


    protected void addContentView(int layoutId) {
        // Inflated with a null parent, so the layout root's own layout_* attributes are dropped;
        // addContentView(View) then applies MATCH_PARENT in both directions.
        addContentView(getLayoutInflater().inflate(layoutId, null));
    }

    protected void applyPermission(@NonNull String[] permissions, int requestCode) {
        // The outcome arrives in onRequestPermissionsResult carrying the same requestCode.
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    /**
     * Layout inflated into contentLayout during onCreate; return 0 to add nothing.
     */
    protected abstract int getLayoutId();

    /**
     * Override to return false to hide the title bar and zero the multi-state container's padding
     * at creation.
     */
    protected boolean isHasTitleLayout() {
        return true;
    }

    /**
     * 检查是否已经授权
     *
     * @return true - 已经授权，false - 还没授权
     */
    protected boolean checkPermission(String permission) {
        int permissionCheck = PermissionChecker.checkSelfPermission(
                this, permission);
        return permissionCheck == PermissionChecker.PERMISSION_GRANTED ||
                permissionCheck == PermissionChecker.PERMISSION_DENIED_APP_OP;
    }

    public int dp2px(float dpValue) {
        // Uses the system display density rather than this activity's resources, and rounds by
        // adding 0.5 before truncating: 5 dp at density 2.75 gives 13.75 + 0.5 = 14.25, returned
        // as 14.
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    public void forceShowKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput toggles, so calling this while the keyboard is already showing can hide
        // it.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
    protected int getRequestTag() {
        // The tag is this instance's hashCode, so it stays the same for the activity's lifetime
        // but is not guaranteed unique across instances.
        int tag = hashCode();
        LogUtil.log("request tag:" + tag);
        return tag;

    }

    /**
     * Same two steps onCreate takes when isHasTitleLayout() returns false, available for use after
     * creation.
     */
    protected void hideBaseTitleLayout() {
        mMultiStateView.setPadding(0, 0, 0, 0);
        mBaseTitleLayout.setVisibility(View.GONE);
    }

    protected void hideDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Clearing the field makes the next showDialog build a fresh dialog with its new
            // description.
            mProgressDialog = null;
        }
    }

    /**
     * Empty hook run when the error layout is tapped (see showErrorView); override to retry
     * loading.
     */
    protected void reload() {

    }

    public void hideKeyboardForCurrentFocus() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides using the decor view's window token, so no focused view has to be looked up.
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(
                    getWindow().getDecorView().getWindowToken(), 0);
    }

    protected void hideLeftIcon() {
        mBaseTitleIconLeft.setVisibility(View.GONE);
    }

    protected void hideRightIcon() {
        mBaseTitleIconRight.setVisibility(View.GONE);
    }

    protected void hideTitleShadowLine() {
        mBaseTitleShadowLine.setVisibility(View.GONE);
    }

    @Override
    public boolean isAlive() {
        if (activity == null) {
            return false;
        }
        // isDestroyed() exists only from API 17, so older devices fall back to checking
        // isFinishing() alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed() || activity.isFinishing()) {
                return false;
            } else {
                return true;
            }
        } else {
            if (activity.isFinishing()) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removal follows super, which for a plain back press finishes the activity; onDestroy
        // calls removeActivity again later.
        mActivityManager.removeActivity(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtil.logTagged(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        mContext = this;
        this.activity = this;

        mActivityManager = ActivityStackManager.getInstance();
        // Registration happens before any layout is set, as the first step after the context
        // fields.
        mActivityManager.addActivity(this);

        // The base frame must exist before initBaseView looks up its views, and the subclass
        // layout is added only afterwards into the content_layout it provides.
        setContentView(R.layout.hv_activity_base);
        // 初始化头部布局


        initBaseView();

        if (isHasTitleLayout()) {
            mBaseTitleLayout.setVisibility(View.VISIBLE);
        } else {
            mMultiStateView.setPadding(0, 0, 0, 0);
            mBaseTitleLayout.setVisibility(View.GONE);
        }

        int layoutId = getLayoutId();
        // A layout id of 0 means the subclass adds no layout through this route.
        if (layoutId != 0) {
            addContentView(layoutId);
        }


    }

    @Override
    protected void onDestroy() {
        if (mProgressDialog != null) {
            // Dismissed but not nulled here; onStop, which the lifecycle runs before onDestroy,
            // usually has already cleared it through hideDialog.
            mProgressDialog.dismiss();
        }

        mActivityManager.removeActivity(this);
        LogUtil.logTagged(TAG, TAG + " onDestroy");

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.logTagged(TAG, TAG + " onPause");

    }


    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.logTagged(TAG, TAG + " onResume");

    }

    @Override
    protected void onStop() {
        LogUtil.logTagged(TAG, TAG + " onStop");
        // Closes any progress dialog and drops the reference before the activity leaves the
        // screen.
        hideDialog();
        super.onStop();
    }

    protected void setCanScrollView(View canScrollView) {
        this.canScrollView = canScrollView;
    }

    protected void setLeftText(String text) {
        // Replaces the left icon with text; the left layout already routes taps to onBackPressed.
        hideLeftIcon();
        mLeftLayout.setVisibility(View.VISIBLE);
        mLeftText.setText(text);
    }

    protected void setRightText(String text) {
        // Replaces the right icon with text; both the container and the text view are made
        // visible.
        hideRightIcon();

        mRightLayout.setVisibility(View.VISIBLE);
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText(text);
    }

    protected void setTitleText(int stringResId) {
        mBaseTitleText.setText(getString(stringResId));
    }

    protected boolean shouldShowPermissionRationale(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
    }

    protected void showContentView() {
        // State 0 is the content state in this class, alongside 1, 2 and 3 used by showErrorView,
        // showEmptyView and showLoadingView.
        mMultiStateView.setViewState(0);
    }

    protected void showDialog(String desc) {
        // An existing dialog is reused as is, so desc only takes effect when the dialog is first
        // built or after hideDialog.
        if (mProgressDialog == null) {
            mProgressDialog = new MProgressDialog(this, desc);
        }
        mProgressDialog.show();
    }

    protected void showEmptyView(String desc) {
        // Only the text changes; the icon keeps whatever the empty layout or an earlier
        // two-argument call set.
        View emptyView = mMultiStateView.getView(2);
        TextView emptyDescTV = (TextView) emptyView.findViewById(R.id.tv_empty_desc);
        emptyDescTV.setText(desc);
        mMultiStateView.setViewState(2);
    }

    protected void showErrorView() {
        // An empty message and icon 0 leave the error layout's current text and image unchanged.
        showErrorView("", 0);
    }

    public void showKeyboardAtView(View from) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(from, InputMethodManager.SHOW_FORCED);
    }

    protected void showLoadingView() {
        mMultiStateView.setViewState(3);
    }

    protected void showTitleShadowLine() {
        mBaseTitleShadowLine.setVisibility(View.VISIBLE);
    }

    protected void showToastMessage(String msg) {
        ToastUtil.getInstance(mContext.getApplicationContext()).show(msg);
    }

    protected void showToastMsgForFail(String msg) {
        ToastUtil.getInstance(mContext.getApplicationContext()).showFailToast(msg);
    }

    protected void addContentView(View child) {
        contentLayout.addView(child, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected void setTitleText(String title) {
        mBaseTitleText.setText(title);
    }

    protected void showErrorView(String errorMsg, int errorIconId) {
        if (!TextUtils.isEmpty(errorMsg)) {
            TextView errorMsgTV = (TextView) mMultiStateView.getView(1).findViewById(R.id.error_msg_tv);
            errorMsgTV.setText(errorMsg);
        }
        if (errorIconId != 0) {
            ImageView errorIconIV = (ImageView) mMultiStateView.getView(1).findViewById(R.id.error_icon_iv);
            errorIconIV.setImageResource(errorIconId);
        }
        LinearLayout errorLL = (LinearLayout) mMultiStateView.getView(1).findViewById(R.id.ll_error_layout);
        // Each call sets the listener again, replacing the previous one, and routes taps to
        // reload().
        errorLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });

        mMultiStateView.setViewState(1);
    }

    protected void setTitleText(SpannableString msp) {
        mBaseTitleText.setText(msp);
    }

    protected void showEmptyView(String desc, int errorIconId) {
        View emptyView = mMultiStateView.getView(2);
        TextView emptyDescTV = (TextView) emptyView.findViewById(R.id.tv_empty_desc);
        ImageView emptyIconIV = (ImageView) emptyView.findViewById(R.id.iv_empty);
        // Unlike the one-argument form and showErrorView, the icon is set on every call, so 0 is
        // not a way to keep the existing image.
        emptyIconIV.setImageResource(errorIconId);
        emptyDescTV.setText(desc);
        mMultiStateView.setViewState(2);
    }
}
