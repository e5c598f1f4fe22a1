/*
 * Declares typed view fields for the activity_wear_controller_cv_p7 layout, plus the static
 * factories that inflate or bind it. An implementing class fills the fields through the protected
 * constructor, which stores each argument in the field of the same name. The overloads without a
 * component argument fetch DataBindingUtil's default component and pass it to the deprecated
 * overloads. Those call ViewDataBinding.bind or inflateInternal with
 * R.layout.activity_wear_controller_cv_p7 and cast the result to this type.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.business.view.VolumeAdjustSupportSilentView;
import com.flyco.tablayout.SegmentTabLayout;
import com.landanex.device.R;
import com.landanex.device.massager.view.DeviceControlAnimationView;
import com.landanex.device.massager.view.NeckModelGridView;

public abstract class ActivityWearControllerCvP7Binding extends ViewDataBinding {
    @NonNull
    public final DeviceControlAnimationView dcaPhoto;
    @NonNull
    public final ImageView ivDevice;
    @NonNull
    public final ImageView ivElectricity;
    @NonNull
    public final VolumeAdjustSupportSilentView ivMultiLevelVoice;
    @NonNull
    public final TextView ivTimer;
    @NonNull
    public final LinearLayout llHot;
    @NonNull
    public final LinearLayout llPulseGears;
    @NonNull
    public final LinearLayout llRedRay;
    @NonNull
    public final NeckModelGridView mGridView;
    @NonNull
    public final RelativeLayout rlTimer;
    @NonNull
    public final SegmentTabLayout tabAllHotCompress;
    @NonNull
    public final SegmentTabLayout tabRedRayCompress;
    @NonNull
    public final TextView tvFunctionHot;
    @NonNull
    public final TextView tvFunctionPulse;
    @NonNull
    public final TextView tvFunctionRedRay;
    @NonNull
    public final TextView tvModelMore;
    @NonNull
    public final TextView tvProductName;
    @NonNull
    public final TextView tvTimerTitle;
    /**
     * vibrateGear holds the binding of an included layout rather than a view, with its own fields
     * and its own binding pass.
     */
    @NonNull
    public final ViewEquipmentFunctionGearStyle01Binding vibrateGear;

    /**
     * Binds a view already inflated from this layout, using the given component object. The cast
     * expects the binding found for this layout id to be of this type.
     */
    @Deprecated
    public static ActivityWearControllerCvP7Binding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityWearControllerCvP7Binding) ViewDataBinding.bind(obj, view, R.layout.activity_wear_controller_cv_p7);
    }

    @Deprecated
    @NonNull
    public static ActivityWearControllerCvP7Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z is the attach-to-parent flag. With true the root is added to viewGroup; with false,
        // viewGroup only supplies layout parameters.
        return (ActivityWearControllerCvP7Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_wear_controller_cv_p7, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityWearControllerCvP7Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and no attach, so the root gets no layout parameters from a
        // parent.
        return (ActivityWearControllerCvP7Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_wear_controller_cv_p7, null, false, obj);
    }

    /**
     * i is passed to ViewDataBinding as the number of observed local fields; the other arguments
     * are stored unchanged.
     */
    protected ActivityWearControllerCvP7Binding(Object obj, View view, int i, DeviceControlAnimationView dcaPhoto, ImageView ivDevice, ImageView ivElectricity, VolumeAdjustSupportSilentView ivMultiLevelVoice, TextView ivTimer, LinearLayout llHot, LinearLayout llPulseGears, LinearLayout llRedRay, NeckModelGridView mGridView, RelativeLayout rlTimer, SegmentTabLayout tabAllHotCompress, SegmentTabLayout tabRedRayCompress, TextView tvFunctionHot, TextView tvFunctionPulse, TextView tvFunctionRedRay, TextView tvModelMore, TextView tvProductName, TextView tvTimerTitle, ViewEquipmentFunctionGearStyle01Binding vibrateGear) {
        super(obj, view, i);
        this.dcaPhoto = dcaPhoto;
        this.ivDevice = ivDevice;
        this.ivElectricity = ivElectricity;
        this.ivMultiLevelVoice = ivMultiLevelVoice;
        this.ivTimer = ivTimer;
        this.llHot = llHot;
        this.llPulseGears = llPulseGears;
        this.llRedRay = llRedRay;
        this.mGridView = mGridView;
        this.rlTimer = rlTimer;
        this.tabAllHotCompress = tabAllHotCompress;
        this.tabRedRayCompress = tabRedRayCompress;
        this.tvFunctionHot = tvFunctionHot;
        this.tvFunctionPulse = tvFunctionPulse;
        this.tvFunctionRedRay = tvFunctionRedRay;
        this.tvModelMore = tvModelMore;
        this.tvProductName = tvProductName;
        this.tvTimerTitle = tvTimerTitle;
        this.vibrateGear = vibrateGear;
    }

    public static ActivityWearControllerCvP7Binding bind(@NonNull View view) {
        // Uses the default component held by DataBindingUtil in place of an explicit one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWearControllerCvP7Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Same as the four-argument inflate, with DataBindingUtil's default component.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWearControllerCvP7Binding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as the two-argument inflate, so there is no parent and no attach.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
