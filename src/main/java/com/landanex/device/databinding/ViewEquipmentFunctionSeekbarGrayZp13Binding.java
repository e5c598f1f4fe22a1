/*
 * Wraps the zp13 variant of the gray seek bar layout and exposes its intensity seek bar and its
 * downshift and upshift image views as final fields. Four inflate overloads and two bind overloads
 * are the entry points. The ones without a component argument look up
 * DataBindingUtil.getDefaultComponent() and call the deprecated ones, which load
 * view_equipment_function_seekbar_gray_zp13 through ViewDataBinding and cast the result to this
 * type.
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

public abstract class ViewEquipmentFunctionSeekbarGrayZp13Binding extends ViewDataBinding {

    @NonNull
    public final IndicatorSeekBar isbIntensity;
    @NonNull
    public final ImageView ivDownshift;
    @NonNull
    public final ImageView ivUpshift;
    @NonNull
    public static ViewEquipmentFunctionSeekbarGrayZp13Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; with attachToRoot true the inflated tree is added to root, and with
        // false it only borrows root's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewEquipmentFunctionSeekbarGrayZp13Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ViewEquipmentFunctionSeekbarGrayZp13Binding)ViewDataBinding.inflateInternal(inflater, com.landanex.device.R.layout.view_equipment_function_seekbar_gray_zp13, root, attachToRoot, component));
    }
    @NonNull
    public static ViewEquipmentFunctionSeekbarGrayZp13Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewEquipmentFunctionSeekbarGrayZp13Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ViewEquipmentFunctionSeekbarGrayZp13Binding)ViewDataBinding.inflateInternal(inflater, com.landanex.device.R.layout.view_equipment_function_seekbar_gray_zp13, null, false, component));
    }
    public static ViewEquipmentFunctionSeekbarGrayZp13Binding bind(@NonNull android.view.View view) {
        // Expects a view inflated from the zp13 layout, because the cast relies on the binding
        // created for that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewEquipmentFunctionSeekbarGrayZp13Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ViewEquipmentFunctionSeekbarGrayZp13Binding)ViewDataBinding.bind(component, view, com.landanex.device.R.layout.view_equipment_function_seekbar_gray_zp13);
    }

    protected ViewEquipmentFunctionSeekbarGrayZp13Binding(Object _bindingComponent, View _root, int _localFieldCount
        , IndicatorSeekBar isbIntensity
        , ImageView ivDownshift
        , ImageView ivUpshift
    ) {
        // Passes the observed-field count up before the views are stored; the fields receiving
        // them are marked NonNull.
        super(_bindingComponent, _root, _localFieldCount);
        this.isbIntensity = isbIntensity;
        this.ivDownshift = ivDownshift;
        this.ivUpshift = ivUpshift;
    }
}
