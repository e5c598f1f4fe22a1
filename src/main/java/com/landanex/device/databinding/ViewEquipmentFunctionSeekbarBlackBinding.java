/*
 * Declares typed, public final handles to the intensity seek bar and the downshift and upshift
 * images of the black seek bar layout, plus static factories that either inflate that layout or
 * attach to a view already inflated from it. Every factory without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which casts the
 * ViewDataBinding result to this type. The protected constructor only stores the three views, so a
 * subclass supplies them already found in the tree.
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

public abstract class ViewEquipmentFunctionSeekbarBlackBinding extends ViewDataBinding {

    @NonNull
    public final IndicatorSeekBar isbIntensity;
    @NonNull
    public final ImageView ivDownshift;
    @NonNull
    public final ImageView ivUpshift;
    @NonNull
    public static ViewEquipmentFunctionSeekbarBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewEquipmentFunctionSeekbarBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the returned binding's
        // root stays detached.
        return ((ViewEquipmentFunctionSeekbarBlackBinding)ViewDataBinding.inflateInternal(inflater, com.landanex.device.R.layout.view_equipment_function_seekbar_black, root, attachToRoot, component));
    }
    @NonNull
    public static ViewEquipmentFunctionSeekbarBlackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewEquipmentFunctionSeekbarBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view gets no parent layout parameters and is not
        // attached anywhere.
        return ((ViewEquipmentFunctionSeekbarBlackBinding)ViewDataBinding.inflateInternal(inflater, com.landanex.device.R.layout.view_equipment_function_seekbar_black, null, false, component));
    }
    public static ViewEquipmentFunctionSeekbarBlackBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewEquipmentFunctionSeekbarBlackBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must come from view_equipment_function_seekbar_black; the cast assumes the
        // binding found for it has this type.
        return (ViewEquipmentFunctionSeekbarBlackBinding)ViewDataBinding.bind(component, view, com.landanex.device.R.layout.view_equipment_function_seekbar_black);
    }

    protected ViewEquipmentFunctionSeekbarBlackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IndicatorSeekBar isbIntensity
        , ImageView ivDownshift
        , ImageView ivUpshift
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.isbIntensity = isbIntensity;
        this.ivDownshift = ivDownshift;
        this.ivUpshift = ivUpshift;
    }
}
