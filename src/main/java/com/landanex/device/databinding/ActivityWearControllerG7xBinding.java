/*
 * Holds typed references to the views of the activity_wear_controller_g7x layout, and offers
 * static bind and inflate entry points for it. The protected constructor stores each passed view
 * in the field of the same name; viewPager arrives as the parameter viewPager2. The overloads
 * without a component look up DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those call ViewDataBinding with R.layout.activity_wear_controller_g7x and cast the
 * returned binding to this type.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.landanex.device.R;
import com.landanex.device.massager.view.FunctionGearG7AndG7ProView;

/**
 * Base for the activity_wear_controller_g7x layout: one public field for each view with an id. The
 * included control layout is held privately by the implementing class.
 */
public abstract class ActivityWearControllerG7xBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnControl;

    @NonNull
    public final FunctionGearG7AndG7ProView fgFunction;

    @NonNull
    public final FrameLayout flBirthdayActivity;

    @NonNull
    public final FrameLayout flIntimacy;

    /**
     * In the implementing class's id table this view's id is fl_shade, which is spelled
     * differently from the field.
     */
    @NonNull
    public final FrameLayout flShade;

    @NonNull
    public final ImageView ivActivityClose;

    @NonNull
    public final ImageView ivActivityPic;

    @NonNull
    public final ImageView ivDevice;

    @NonNull
    public final ImageView ivElectricity;

    @NonNull
    public final ImageView ivVoice;

    @NonNull
    public final LinearLayout llAccompanyInfo;

    @NonNull
    public final LinearLayout llIntimacy;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvAccompanyFrequency;

    @NonNull
    public final TextView tvAccompanyRank;

    @NonNull
    public final TextView tvAccompanyTime;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Binds a view already inflated from this layout, using the given component object. The cast
     * expects the binding found for this layout id to be of this type.
     */
    @Deprecated
    public static ActivityWearControllerG7xBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityWearControllerG7xBinding) ViewDataBinding.bind(obj, view, R.layout.activity_wear_controller_g7x);
    }

    @Deprecated
    @NonNull
    public static ActivityWearControllerG7xBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z is the attach-to-parent flag. With true the root is added to viewGroup; with false,
        // viewGroup only supplies layout parameters.
        return (ActivityWearControllerG7xBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_wear_controller_g7x, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityWearControllerG7xBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and no attach, so the root gets no layout parameters from a
        // parent.
        return (ActivityWearControllerG7xBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_wear_controller_g7x, null, false, obj);
    }

    /**
     * i is passed to ViewDataBinding as the number of observed local fields; the implementing
     * class passes 0.
     */
    protected ActivityWearControllerG7xBinding(Object obj, View view, int i, TextView btnControl, FunctionGearG7AndG7ProView fgFunction, FrameLayout flBirthdayActivity, FrameLayout flIntimacy, FrameLayout flShade, ImageView ivActivityClose, ImageView ivActivityPic, ImageView ivDevice, ImageView ivElectricity, ImageView ivVoice, LinearLayout llAccompanyInfo, LinearLayout llIntimacy, RecyclerView rv, TextView tvAccompanyFrequency, TextView tvAccompanyRank, TextView tvAccompanyTime, ViewPager2 viewPager2) {
        super(obj, view, i);
        this.btnControl = btnControl;
        this.fgFunction = fgFunction;
        this.flBirthdayActivity = flBirthdayActivity;
        this.flIntimacy = flIntimacy;
        this.flShade = flShade;
        this.ivActivityClose = ivActivityClose;
        this.ivActivityPic = ivActivityPic;
        this.ivDevice = ivDevice;
        this.ivElectricity = ivElectricity;
        this.ivVoice = ivVoice;
        this.llAccompanyInfo = llAccompanyInfo;
        this.llIntimacy = llIntimacy;
        this.rv = rv;
        this.tvAccompanyFrequency = tvAccompanyFrequency;
        this.tvAccompanyRank = tvAccompanyRank;
        this.tvAccompanyTime = tvAccompanyTime;
        this.viewPager = viewPager2;
    }

    public static ActivityWearControllerG7xBinding bind(@NonNull View view) {
        // Uses the default component held by DataBindingUtil in place of an explicit one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWearControllerG7xBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Same as the four-argument inflate, with DataBindingUtil's default component.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWearControllerG7xBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as the two-argument inflate, so there is no parent and no attach.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
