package com.landanex.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog built from a layout: the builder inflates the layout, hands it to the build-child
 * listener for binding and sizes the window as a share of the screen.
 */
public class SYDialog extends Dialog implements IDialog {
    private final Builder builder;

    private SYDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(builder.layoutRes, null, false);
        setContentView(view);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelableOutSide);
        setOnDismissListener(d -> {
            if (builder.dismissListener != null) builder.dismissListener.onDismiss(this);
            if (builder.onDismissed != null) builder.onDismissed.run();
        });
        if (builder.buildChildListener != null) {
            builder.buildChildListener.buildChildView(this, view, builder.layoutRes);
        }
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window == null) return;
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = builder.screenWidthP > 0 ? (int) (dm.widthPixels * builder.screenWidthP) : WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = builder.screenHeightP > 0 ? (int) (dm.heightPixels * builder.screenHeightP) : WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = builder.gravity;
        lp.dimAmount = builder.windowBackgroundP;
        if (builder.animStyle != 0) lp.windowAnimations = builder.animStyle;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface BuildChildListener {
        void buildChildView(IDialog dialog, View view, int layoutRes);
    }

    public static class Builder {
        final Context context;
        int layoutRes;
        int animStyle;
        float screenWidthP;
        float screenHeightP;
        int gravity = android.view.Gravity.CENTER;
        float windowBackgroundP = 0.5f;
        boolean cancelable = true;
        boolean cancelableOutSide = true;
        BuildChildListener buildChildListener;
        IDialog.OnDismissListener dismissListener;
        Runnable onDismissed;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDialogView(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public Builder setScreenWidthP(float screenWidthP) {
            this.screenWidthP = screenWidthP;
            return this;
        }

        public Builder setScreenHeightP(float screenHeightP) {
            this.screenHeightP = screenHeightP;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setWindowBackgroundP(float windowBackgroundP) {
            this.windowBackgroundP = windowBackgroundP;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelableOutSide(boolean cancelableOutSide) {
            this.cancelableOutSide = cancelableOutSide;
            return this;
        }

        public Builder setBuildChildListener(BuildChildListener buildChildListener) {
            this.buildChildListener = buildChildListener;
            return this;
        }

        public Builder setOnDismissListener(IDialog.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        /** Runs after the dismiss listener; used by the dialog queue. */
        public Builder setOnDismissed(Runnable onDismissed) {
            this.onDismissed = onDismissed;
            return this;
        }

        public SYDialog show() {
            SYDialog dialog = new SYDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
