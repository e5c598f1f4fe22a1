/*
 * A concrete binding for activity_about_us that maps the inflated views into an eight-slot array
 * and keeps an included toolbar binding in step with its own. The static tables put the root
 * LinearLayout at slot 0, the toolbar include at slot 1 and the six views with ids at slots 2 to
 * 7. The constructor casts those slots into fields. A dirty-flag word records pending work. This
 * binding has no variables, so executeBindings only clears the flag and runs the toolbar's pending
 * bindings.
 */
package com.landanex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.landanex.common.databinding.ToolbarLayoutBinding;
import com.flyco.tablayout.widget.MsgView;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The root view, slot 0, includes toolbar_layout, and that binding goes to slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_layout"},
        new int[] {1},
        new int[] {com.landanex.common.R.layout.toolbar_layout});
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the casts in the private constructor; for example,
    // ivVersionArrow at slot 7 is read as bindings[7].
    sViewsWithIds.put(com.landanex.user.R.id.tvVersion, 2);
    sViewsWithIds.put(com.landanex.user.R.id.rlUserAgreement, 3);
    sViewsWithIds.put(com.landanex.user.R.id.rlPrivacyAgreement, 4);
    sViewsWithIds.put(com.landanex.user.R.id.rlCheckVersion, 5);
    sViewsWithIds.put(com.landanex.user.R.id.tvVersionUnreadMsg, 6);
    sViewsWithIds.put(com.landanex.user.R.id.ivVersionArrow, 7);
  }

  @Nullable
  private final ToolbarLayoutBinding mboundView0;

  @NonNull
  private final LinearLayout mboundView01;

  /**
   * Starts with all bits set, so the binding counts as pending until invalidateAll narrows the
   * flags to 1.
   */
  private long mDirtyFlags = -1L;

  public ActivityAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[7], (RelativeLayout) bindings[5], (RelativeLayout) bindings[4], (RelativeLayout) bindings[3], (TextView) bindings[2], (MsgView) bindings[6]
        );
    this.mboundView0 = (ToolbarLayoutBinding) bindings[1];
    // Registers the toolbar as a child binding of this one.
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
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Accepts any id and value, stores nothing and reports true.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: 
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flag is cleared before binding, so a change made during execution sets it again and is
      // not lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(mboundView0);
  }
}
