package com.health.videoplaysdk.common;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image (http(s) or file:// path) into a view.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(String path, ImageView view) {
        if (view == null) return;
        Glide.with(view.getContext()).load(path).into(view);
    }

    public static void display(String path, ImageView view) {
        load(path, view);
    }
}
