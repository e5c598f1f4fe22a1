/*
 * Exposes the five views of the vibration gear-style layout: decrease and increase image buttons,
 * a power title text, a power level text, and an ImageView held in tvVibrationPowerDivide. Callers
 * get an instance through the static inflate methods, which build
 * view_equipment_function_vibration_gear_style, or through bind, which wraps a view already
 * inflated from it. Each non-deprecated factory supplies DataBindingUtil.getDefaultComponent() and
 * delegates to the deprecated overload carrying the component. That overload casts the result of
 * ViewDataBinding to this class.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewEquipmentFunctionVibrationGearStyleBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton ivVibrationDecrease;
    @NonNull
    public final ImageButton ivVibrationIncrease;
    @NonNull
    public final TextView tvPowerTitle;
    /**
     * Declared as ImageView, so only image methods are available on it.
     */
    @NonNull
    public final ImageView tvVibrationPowerDivide;
    @NonNull
    public final TextView tvVibrationPowerLevel;
    @NonNull
    public static ViewEquipmentFunctionVibrationGearStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewEquipmentFunctionVibrationGearStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot true makes the returned binding's root a child of
        // root.
        return ((ViewEquipmentFunctionVibrationGearStyleBinding)ViewDataBinding.inflateInternal(inflater, com.landanex.device.R.layout.view_equipment_function_vibration_gear_style, root, attachToRoot, component));
    }
    @NonNull
    public static ViewEquipmentFunctionVibrationGearStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewEquipmentFunctionVibrationGearStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, layout parameters from the layout's root element are not applied until
        // the view is added somewhere.
        return ((ViewEquipmentFunctionVibrationGearStyleBinding)ViewDataBinding.inflateInternal(inflater, com.landanex.device.R.layout.view_equipment_function_vibration_gear_style, null, false, component));
    }
    public static ViewEquipmentFunctionVibrationGearStyleBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewEquipmentFunctionVibrationGearStyleBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ViewEquipmentFunctionVibrationGearStyleBinding)ViewDataBinding.bind(component, view, com.landanex.device.R.layout.view_equipment_function_vibration_gear_style);
    }

    /**
     * Parameters come in the order the concrete subclass must pass them; swapping two views of the
     * same type, such as the two image buttons, would still compile but wire them to the wrong
     * fields.
     */
    protected ViewEquipmentFunctionVibrationGearStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton ivVibrationDecrease
        , ImageButton ivVibrationIncrease
        , TextView tvPowerTitle
        , ImageView tvVibrationPowerDivide
        , TextView tvVibrationPowerLevel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivVibrationDecrease = ivVibrationDecrease;
        this.ivVibrationIncrease = ivVibrationIncrease;
        this.tvPowerTitle = tvPowerTitle;
        this.tvVibrationPowerDivide = tvVibrationPowerDivide;
        this.tvVibrationPowerLevel = tvVibrationPowerLevel;
    }
}
