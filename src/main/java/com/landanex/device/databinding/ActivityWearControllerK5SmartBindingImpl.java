/*
 * Binds the views of the wear controller layout that includes a toolbar. A static table gives each
 * of 47 view ids a slot from 2 to 48 in a 49-entry array. Slot 0 holds the root LinearLayout and
 * slot 1 holds the included toolbar binding. The public constructor lets mapBindings fill that
 * array, and the private one casts the entries into the superclass fields. No variables or
 * observable fields are bound, so the dirty flag, guarded by synchronizing on this, only records
 * whether a rebind is pending. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also reach the nested toolbar binding so it follows the outer one.
 */
package com.landanex.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landanex.device.R;

public class ActivityWearControllerK5SmartBindingImpl extends ActivityWearControllerK5SmartBinding {

    /**
     * Records that the view in slot 0 contains one include, whose binding is stored in slot 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 49 is the length of the bindings array and must equal the count passed to mapBindings in
        // the public constructor, or slots above it cannot be filled.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(49);
        // The three parallel arrays give the include's layout name, its slot and its layout
        // resource, so they must all have the same length; here each has one entry.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {com.landanex.common.R.layout.toolbar_layout});
        // Maps each R.id to its slot in the bindings array. Slots 0 and 1 are already taken, so
        // adding a view needs a free slot below 49 and a matching cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivElectricity, 2);
        sViewsWithIds.put(R.id.ivDevice, 3);
        sViewsWithIds.put(R.id.ivVoice, 4);
        sViewsWithIds.put(R.id.rl_posture_score, 5);
        sViewsWithIds.put(R.id.tv_habit_score_value, 6);
        sViewsWithIds.put(R.id.cvHabitScoreStatus, 7);
        sViewsWithIds.put(R.id.tv_habit_score_status, 8);
        sViewsWithIds.put(R.id.tv_habit_score_label, 9);
        sViewsWithIds.put(R.id.rl_habit_score, 10);
        sViewsWithIds.put(R.id.cvPostureScoreStatus, 11);
        sViewsWithIds.put(R.id.tv_posture_score_status, 12);
        sViewsWithIds.put(R.id.tv_posture_score_label, 13);
        sViewsWithIds.put(R.id.llActivityAmount, 14);
        sViewsWithIds.put(R.id.iv_portrait, 15);
        sViewsWithIds.put(R.id.ll_neck_amount_value, 16);
        sViewsWithIds.put(R.id.tv_activity_amount_value, 17);
        sViewsWithIds.put(R.id.tv_unit, 18);
        sViewsWithIds.put(R.id.tvAddActivityAmountValue, 19);
        sViewsWithIds.put(R.id.cpBowHeadChallenge, 20);
        sViewsWithIds.put(R.id.llBowHeadChallenge, 21);
        sViewsWithIds.put(R.id.tvBowHeadTimeValue, 22);
        sViewsWithIds.put(R.id.tvDivide, 23);
        sViewsWithIds.put(R.id.tvBowHeadTimeMax, 24);
        sViewsWithIds.put(R.id.tvBowHeadTotalTime, 25);
        sViewsWithIds.put(R.id.tvModel, 26);
        sViewsWithIds.put(R.id.tvEdit, 27);
        sViewsWithIds.put(R.id.rv, 28);
        sViewsWithIds.put(R.id.llMiddleOperation, 29);
        sViewsWithIds.put(R.id.rlVibrate, 30);
        sViewsWithIds.put(R.id.tvVibrateHint, 31);
        sViewsWithIds.put(R.id.tbVibrate, 32);
        sViewsWithIds.put(R.id.rlInfrared, 33);
        sViewsWithIds.put(R.id.tvInfraredHint, 34);
        sViewsWithIds.put(R.id.tbInfrared, 35);
        sViewsWithIds.put(R.id.tvFunctionPower, 36);
        sViewsWithIds.put(R.id.ivDownshift, 37);
        sViewsWithIds.put(R.id.isbIntensity, 38);
        sViewsWithIds.put(R.id.ivUpshift, 39);
        sViewsWithIds.put(R.id.tvFunctionHot, 40);
        sViewsWithIds.put(R.id.tabHotCompress, 41);
        sViewsWithIds.put(R.id.tvTimerTitle, 42);
        sViewsWithIds.put(R.id.ivTimer, 43);
        sViewsWithIds.put(R.id.rl_smartMassage, 44);
        sViewsWithIds.put(R.id.ll_bowHead, 45);
        sViewsWithIds.put(R.id.tvSmartMassage, 46);
        sViewsWithIds.put(R.id.tvSmartMassageHint, 47);
        sViewsWithIds.put(R.id.switchSmartMassage, 48);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Filled from slot 1 and registered as a contained binding; invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings dereference it without a null check.
     */
    @Nullable
    private final com.landanex.common.databinding.ToolbarLayoutBinding mboundView01;

    /**
     * mapBindings walks the root's view tree once and returns an Object array indexed by the slot
     * numbers above, which the private constructor unpacks.
     */
    public ActivityWearControllerK5SmartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private ActivityWearControllerK5SmartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, meaning no observable fields are tracked, which matches
        // onFieldChange returning false. Arguments follow the superclass parameter order, not slot
        // order; for example, the first view argument is bindings[20], the id cpBowHeadChallenge,
        // cast to CircleProgress.
        super(bindingComponent, root, 0
            , (com.landanex.common.widget.circleProgress.CircleProgress) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (com.landanex.common.widget.indicatorSeekBar.IndicatorSeekBar) bindings[38]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.ToggleButton) bindings[48]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[41]
            , (android.widget.ToggleButton) bindings[35]
            , (android.widget.ToggleButton) bindings[32]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[31]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then associates this
        // binding with the root view.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.landanex.common.databinding.ToolbarLayoutBinding) bindings[1];
        // Attaches the toolbar binding to this one as its container.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, so the toolbar is bound once
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set. The field starts as all ones, so hasPendingBindings
                // already reports true before the first call.
                mDirtyFlags = 0x1L;
        }
        // The outer flag is set before the toolbar is invalidated and before the rebind is
        // requested, so the scheduled pass sees both as dirty.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flag is read under the lock. The toolbar is queried outside it, so holding
            // this lock never waits on the nested binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and value and stores nothing, because this layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the toolbar binding observes against the same lifecycle as
        // this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock before the toolbar runs. This binding has no
            // expressions of its own to evaluate.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the included toolbar.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
