/*
 * Concrete binding for fragment_bind_device_list, whose root LinearLayout includes
 * layout_no_refresh_list. mapBindings fills three slots: the root, the included layout's own
 * binding, and the Banner. The constructor then registers the included binding as a child.
 * Invalidation, pending checks, the lifecycle owner and each binding pass are passed on to that
 * child as well as applied to this binding's own flag.
 */
package com.landanex.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.landanex.common.R;
import com.landanex.common.databinding.LayoutNoRefreshListBinding;
import com.youth.banner.Banner;

public class FragmentBindDeviceListBindingImpl extends FragmentBindDeviceListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: 0 is the root, 1 is the included binding, and 2 is the banner. setIncludes(0,
    // ...) states that the include sits under slot 0 and that its binding goes into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"layout_no_refresh_list"},
            new int[] {1},
            new int[] {R.layout.layout_no_refresh_list});
    sViewsWithIds = new SparseIntArray();
    // The banner id comes from the device module's R, while the included layout id comes from
    // com.landanex.common.R.
    sViewsWithIds.put(com.landanex.device.R.id.banner, 2);
  }
  // views
  @Nullable
  private final LayoutNoRefreshListBinding mboundView0;
  @NonNull
  private final LinearLayout mboundView01;
  private long mDirtyFlags = -1L;

  public FragmentBindDeviceListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentBindDeviceListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Banner) bindings[2]
        );
    this.mboundView0 = (LayoutNoRefreshListBinding) bindings[1];
    // Registers the included binding as a child of this one, so its rebind requests are routed
    // through this binding.
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (LinearLayout) bindings[0];
    this.mboundView01.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
              mDirtyFlags = 0x1L;
    }
    // Invalidates the included binding too, so the next pass refreshes both.
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout counts as pending here, even when this binding's own
    // flag is 0.
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner on, so the included binding follows the same lifecycle as this one.
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the included binding's pass after this binding's own flag has been cleared.
    executeBindingsOn(mboundView0);
  }
}
