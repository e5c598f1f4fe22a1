/*
 * Gives code typed access to the intensity seek bar and the downshift and upshift image views of
 * the gray seek bar layout. Static inflate methods create that layout, with or without a parent,
 * and bind wraps a view already inflated from it. Each non-deprecated entry point supplies
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that takes a
 * component. The three fields are final and set once in the protected constructor, so they refer
 * to the same view objects for the binding's life.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.common.widget.indicatorSeekBar.IndicatorSeekBar;

public abstract class ViewEquipmentFunctionSeekbarGrayBinding extends ViewDataBinding {

    @NonNull
    public final IndicatorSeekBar isbIntensity;
    @NonNull
    public final ImageView ivDownshift;
    @NonNull
    public final ImageView ivUpshift;
    @NonNull
    public static ViewEquipmentFunctionSeekbarGrayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null when none has been set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewEquipmentFunctionSeekbarGrayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ViewEquipmentFunctionSeekbarGrayBinding)ViewDataBinding.inflateInternal(inflater, com.landanex.device.R.layout.view_equipment_function_seekbar_gray, root, attachToRoot, component));
    }
    @NonNull
    public static ViewEquipmentFunctionSeekbarGrayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewEquipmentFunctionSeekbarGrayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, leaving the caller to add the returned
        // root view to a container.
        return ((ViewEquipmentFunctionSeekbarGrayBinding)ViewDataBinding.inflateInternal(inflater, com.landanex.device.R.layout.view_equipment_function_seekbar_gray, null, false, component));
    }
    public static ViewEquipmentFunctionSeekbarGrayBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewEquipmentFunctionSeekbarGrayBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ViewEquipmentFunctionSeekbarGrayBinding)ViewDataBinding.bind(component, view, com.landanex.device.R.layout.view_equipment_function_seekbar_gray);
    }

    protected ViewEquipmentFunctionSeekbarGrayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IndicatorSeekBar isbIntensity
        , ImageView ivDownshift
        , ImageView ivUpshift
    ) {
        // _localFieldCount sizes the superclass's table of observed fields; the subclass in this
        // package passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.isbIntensity = isbIntensity;
        this.ivDownshift = ivDownshift;
        this.ivUpshift = ivUpshift;
    }
}
