/*
 * Declares the typed view fields for the item_relatives_healthy_data layout and the static ways to
 * obtain them. The inflate overloads build a new view tree, and the bind overloads wrap a view
 * that was already inflated. Both route through ViewDataBinding and use DataBindingUtil's default
 * component unless one is passed. A subclass fills the seven final view fields once, in the
 * constructor.
 */
package com.landanex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.home.R;

public abstract class ItemRelativesHealthyDataBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cvStatus;

    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView ivPhoto;

    @NonNull
    public final LinearLayout llHead;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final View vLine;

    /**
     * Views must arrive in this parameter order, since each one is assigned to its final field
     * only here.
     */
    protected ItemRelativesHealthyDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cvStatus, com.makeramen.roundedimageview.RoundedImageView ivPhoto
        , LinearLayout llHead, TextView tvName, TextView tvRemark, TextView tvStatus, View vLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvStatus = cvStatus;
        this.ivPhoto = ivPhoto;
        this.llHead = llHead;
        this.tvName = tvName;
        this.tvRemark = tvRemark;
        this.tvStatus = tvStatus;
        this.vLine = vLine;
    }

    @NonNull
    public static ItemRelativesHealthyDataBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root is not attached to anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRelativesHealthyDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRelativesHealthyDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root. The
        // binding is for that inflated layout, not for root.
        return ViewDataBinding.<ItemRelativesHealthyDataBinding>inflateInternal(inflater, R.layout.item_relatives_healthy_data, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemRelativesHealthyDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, like the one-argument overload but with a
        // chosen component.
        return ViewDataBinding.<ItemRelativesHealthyDataBinding>inflateInternal(inflater, R.layout.item_relatives_healthy_data, null, false, component);
    }
    public static ItemRelativesHealthyDataBinding bind(@NonNull View view) {
        // Works only on a view inflated from item_relatives_healthy_data.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRelativesHealthyDataBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRelativesHealthyDataBinding)bind(component, view, R.layout.item_relatives_healthy_data);
    }
}
