package com.landanex.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 图片加载（Glide）。host may be a Context, an Activity, a Fragment or a View; model a URL, a
 * file, a Uri or a resource id.
 */
public final class ImageLoadUtils {

    private static final Map<ImageView, Drawable> DEFAULT_ART = new WeakHashMap<>();

    private ImageLoadUtils() {
    }

    private static Drawable defaultArt(ImageView view) {
        if (!DEFAULT_ART.containsKey(view)) {
            DEFAULT_ART.put(view, view.getDrawable());
        }
        return DEFAULT_ART.get(view);
    }

    private static RequestManager with(Object host, ImageView view) {
        if (host instanceof FragmentActivity) {
            return Glide.with((FragmentActivity) host);
        }
        if (host instanceof Activity) {
            return Glide.with((Activity) host);
        }
        if (host instanceof Fragment) {
            return Glide.with((Fragment) host);
        }
        if (host instanceof Context) {
            return Glide.with((Context) host);
        }
        if (host instanceof View) {
            return Glide.with((View) host);
        }
        return Glide.with(view);
    }

    public static void loadImage(Object host, ImageView imageView, Object model) {
        with(host, imageView).load(model).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void loadImage(Object host, ImageView imageView, Object model, int placeholder) {
        with(host, imageView).load(model).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadCircleImage(Object host, ImageView imageView, Object model) {
        // The view's own art, as first seen, shows while loading and when there is no picture (a new account has none).
        Drawable art = defaultArt(imageView);
        with(host, imageView).load(model).apply(RequestOptions.circleCropTransform())
                .placeholder(art).error(art).into(imageView);
    }

    public static void loadGifImage(Object host, ImageView imageView, Object model) {
        with(host, imageView).asGif().load(model).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }
}
