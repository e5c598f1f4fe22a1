package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.landanex.device.R;

/**
 * Base for the activity_wear_controller_g7x layout. Only viewPager has a public field. The
 * included control layout is held privately by the implementing class.
 */
public abstract class ActivityWearControllerG7xBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 viewPager;

    @Deprecated
    public static ActivityWearControllerG7xBinding bind(@NonNull View view, @Nullable Object obj) {
        // The Object argument is passed on as the binding component. The overloads without it use
        // DataBindingUtil's default component.
        return (ActivityWearControllerG7xBinding) ViewDataBinding.bind(obj, view, R.layout.activity_wear_controller_g7x);
    }

    @Deprecated
    @NonNull
    public static ActivityWearControllerG7xBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityWearControllerG7xBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_wear_controller_g7x, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityWearControllerG7xBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityWearControllerG7xBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_wear_controller_g7x, null, false, obj);
    }

    /**
     * i is the number of observed fields. The implementing class passes 0.
     */
    protected ActivityWearControllerG7xBinding(Object obj, View view, int i, ViewPager2 viewPager2) {
        super(obj, view, i);
        this.viewPager = viewPager2;
    }

    public static ActivityWearControllerG7xBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWearControllerG7xBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWearControllerG7xBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
