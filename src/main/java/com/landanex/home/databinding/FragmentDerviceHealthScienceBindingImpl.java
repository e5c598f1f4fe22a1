/*
 * Turns an inflated fragment_dervice_health_science tree into the parent's typed fields. It walks
 * the tree once, puts each view with a registered id into a fixed array slot, and hands those
 * slots to the parent constructor in that constructor's parameter order. No variables or observed
 * fields exist, so the rebind cycle only moves a dirty flag. The flag starts as all ones,
 * invalidateAll sets it to 0x1 and asks for a rebind, and executeBindings resets it to 0 without
 * touching any view.
 */
package com.landanex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landanex.home.R;

public class FragmentDerviceHealthScienceBindingImpl extends FragmentDerviceHealthScienceBinding {

  /**
   * Null because mapBindings is given no included layouts that need their own bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps a view's resource id to its slot in the bindings array; slot 0 is kept for the root, so
   * ids take slots 1 through 41.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers are fixed here and read back by index in the private constructor, so
    // renumbering one entry means changing the matching bindings[n] cast too.
    sViewsWithIds.put(R.id.nestedScrollView, 1);
    sViewsWithIds.put(R.id.clTopEnd, 2);
    sViewsWithIds.put(R.id.ivUserPhotos, 3);
    sViewsWithIds.put(R.id.tvUserName, 4);
    sViewsWithIds.put(R.id.ivAddDevice, 5);
    sViewsWithIds.put(R.id.ivNotice, 6);
    sViewsWithIds.put(R.id.tvNoticeNumber, 7);
    sViewsWithIds.put(R.id.rvHealthPlan, 8);
    sViewsWithIds.put(R.id.llFriendsHealth, 9);
    sViewsWithIds.put(R.id.llFriends, 10);
    sViewsWithIds.put(R.id.tvFriendsName, 11);
    sViewsWithIds.put(R.id.tvFriendsMoreName, 12);
    sViewsWithIds.put(R.id.rvFriendsHealth, 13);
    sViewsWithIds.put(R.id.llFriendsEmpty, 14);
    sViewsWithIds.put(R.id.ivEmptyHead, 15);
    sViewsWithIds.put(R.id.llHealthRecord, 16);
    sViewsWithIds.put(R.id.llRecord, 17);
    sViewsWithIds.put(R.id.tvRecordName, 18);
    sViewsWithIds.put(R.id.tvHealthProgressHint, 19);
    sViewsWithIds.put(R.id.tvRecordMoreName, 20);
    sViewsWithIds.put(R.id.llDailyActivity, 21);
    sViewsWithIds.put(R.id.tvDailyTime, 22);
    sViewsWithIds.put(R.id.rvDailyActivity, 23);
    sViewsWithIds.put(R.id.rvHealthRecord, 24);
    sViewsWithIds.put(R.id.llHealthAssessment, 25);
    sViewsWithIds.put(R.id.llAssessment, 26);
    sViewsWithIds.put(R.id.tvAssessmentName, 27);
    sViewsWithIds.put(R.id.tvAssessmentMoreName, 28);
    sViewsWithIds.put(R.id.assessmentBanner, 29);
    sViewsWithIds.put(R.id.llHealthRecommend, 30);
    sViewsWithIds.put(R.id.llRecommend, 31);
    sViewsWithIds.put(R.id.tvRecommendName, 32);
    sViewsWithIds.put(R.id.tvRecommendMoreName, 33);
    sViewsWithIds.put(R.id.rvHealthRecommend, 34);
    sViewsWithIds.put(R.id.toolbar, 35);
    sViewsWithIds.put(R.id.ivUserPhotosSticky, 36);
    sViewsWithIds.put(R.id.tvUserNameSticky, 37);
    sViewsWithIds.put(R.id.ivAddDeviceSticky, 38);
    sViewsWithIds.put(R.id.ivNoticeSticky, 39);
    sViewsWithIds.put(R.id.tvNoticeNumberSticky, 40);
    sViewsWithIds.put(R.id.ivPlusSign, 41);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  public FragmentDerviceHealthScienceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an array of 42 entries: slot 0 for the root and slots 1 to 41 for the ids
    // in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
  }
  private FragmentDerviceHealthScienceBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Each cast reads the slot registered for that view's id and must line up with the parent's
    // parameters. For example, assessmentBanner is the first parameter and R.id.assessmentBanner
    // was put at slot 29, so bindings[29] goes first. The 0 means no observable fields are
    // tracked.
    super(bindingComponent, root, 0
        , (com.youth.banner.Banner) bindings[29]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[38]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[39]
        , (android.widget.ImageView) bindings[41]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[36]
        , (android.widget.LinearLayout) bindings[26]
        , (com.landanex.business.view.NoChildClickLinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.LinearLayout) bindings[30]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[31]
        , (android.widget.RelativeLayout) bindings[17]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[23]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[34]
        , (androidx.recyclerview.widget.RecyclerView) bindings[24]
        , (androidx.appcompat.widget.Toolbar) bindings[35]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[40]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[37]
        );
    // Slot 0 is the root, cast to FrameLayout, so the layout's root element must stay a
    // FrameLayout or this cast throws.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so that a later lookup from that view returns this
    // same object.
    setRootTag(root);
    // Runs last, after every field is assigned, so the scheduled pass sees a fully built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is read and written under this object's lock because invalidation and execution can
    // happen on different threads.
    synchronized(this) {
      // Plain assignment is enough because 0x1 is the only nonzero value this class ever sets.
      mDirtyFlags = 0x1L;
    }
    // Called outside the lock; requestRebind schedules executeBindings for later instead of
    // running it at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the all-ones starting value and 0x1 before
      // the first pass clears it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored: the value is ignored and true is returned for every variableId.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observable fields registered, no change notice ever leads to a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag; no view property is bound to data here, so a pass changes nothing on
    // screen.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
