// Stand-in for the unserved PictureSelector v3 library (com.luck.picture.lib): picks media through the system picker and camera.
package com.luck.picture.lib.basic;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;

import java.util.ArrayList;

/**
 * Full-screen preview of one picked item on black: a tap closes it, a long press goes to the
 * listener, and with delete allowed a "Delete" button removes it (the listener is told the position).
 */
public class PictureSelectionPreviewModel {
    private final PictureSelector selector;
    private ImageEngine imageEngine;
    private OnExternalPreviewEventListener listener;

    PictureSelectionPreviewModel(PictureSelector selector) {
        this.selector = selector;
    }

    public PictureSelectionPreviewModel setImageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public PictureSelectionPreviewModel setExternalPreviewEventListener(OnExternalPreviewEventListener listener) {
        this.listener = listener;
        return this;
    }

    public void startActivityPreview(int position, boolean isDisplayDelete, ArrayList<LocalMedia> list) {
        if (list == null || position < 0 || position >= list.size()) return;
        LocalMedia media = list.get(position);
        Dialog dialog = new Dialog(selector.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(selector.context);
        root.setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(selector.context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String path = media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath();
        if (imageEngine != null) imageEngine.loadImage(selector.context, path, image);
        image.setOnClickListener(v -> dialog.dismiss());
        image.setOnLongClickListener(v -> listener != null && listener.onLongPressDownload(media));
        if (isDisplayDelete) {
            Button delete = new Button(selector.context);
            delete.setText("Delete");
            delete.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) listener.onPreviewDelete(position);
            });
            root.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        dialog.setContentView(root);
        dialog.show();
    }
}
