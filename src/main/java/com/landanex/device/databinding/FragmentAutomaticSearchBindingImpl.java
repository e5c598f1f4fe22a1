/*
 * Concrete binding for fragment_automatic_search. mapBindings walks the inflated tree and fills a
 * seventeen-slot array: slot 0 is the FrameLayout root, and slots 1 to 16 are the views whose ids
 * appear in sViewsWithIds. The constructor then casts each slot into the parent's fields. With no
 * variables or observed fields, a binding pass only clears mDirtyFlags.
 */
package com.landanex.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.landanex.device.R;

public class FragmentAutomaticSearchBindingImpl extends FragmentAutomaticSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers follow the order the ids are registered here, while the parent's parameters are
    // alphabetical, which is why the constructor's indexes jump around. For example,
    // R.id.btnBluetooth is slot 8 and is passed first, and R.id.btnConnectPermission is slot 16
    // and is passed second.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llLoad, 1);
    sViewsWithIds.put(R.id.la_aw, 2);
    sViewsWithIds.put(R.id.llError, 3);
    sViewsWithIds.put(R.id.tvErrorHint, 4);
    sViewsWithIds.put(R.id.llComplete, 5);
    sViewsWithIds.put(R.id.rvDevice, 6);
    sViewsWithIds.put(R.id.llPermissionBluetooth, 7);
    sViewsWithIds.put(R.id.btnBluetooth, 8);
    sViewsWithIds.put(R.id.llPermissionLocation, 9);
    sViewsWithIds.put(R.id.btnLocation, 10);
    sViewsWithIds.put(R.id.llPermissionLocationService, 11);
    sViewsWithIds.put(R.id.btnLocationService, 12);
    sViewsWithIds.put(R.id.llBleScanPermission, 13);
    sViewsWithIds.put(R.id.btnScanPermission, 14);
    sViewsWithIds.put(R.id.llBleConnectPermission, 15);
    sViewsWithIds.put(R.id.btnConnectPermission, 16);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentAutomaticSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 is the highest slot in sViewsWithIds plus one for the root. An id added at slot 17 would
    // need this count raised.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FragmentAutomaticSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[8]
        , (Button) bindings[16]
        , (Button) bindings[10]
        , (Button) bindings[12]
        , (Button) bindings[14]
        , (LottieAnimationView) bindings[2]
        , (LinearLayout) bindings[15]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[11]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the root FrameLayout's tag before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and schedules the first pass; hasPendingBindings stays true until
    // executeBindings clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
              mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change ever marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
