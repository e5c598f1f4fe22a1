/*
 * Implements ActivityWearControllerBinding for a RelativeLayout root that holds two included
 * layouts, the shared toolbar and include_wyb_birthday_activity, plus twenty-five id-tagged views.
 * The public constructor has mapBindings fill 28 slots. The private constructor casts the slots
 * into the parent's fields and keeps both include bindings in private fields. invalidateAll then
 * schedules the first rebind. Because the layout binds no variables of its own, invalidate,
 * pending checks, lifecycle and execution are all forwarded to both include bindings.
 */
package com.landanex.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landanex.device.R;

public class ActivityWearControllerBindingImpl extends ActivityWearControllerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slots 1 and 2 are the include bindings, and slots 3 to 27 are the
        // views in sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        // Both includes sit under slot 0, and the three arrays are parallel: the i-th tag goes to
        // the i-th slot with the i-th layout, e.g. include_wyb_birthday_activity goes to slot 2.
        // The toolbar comes from the common module's resources and the other layout from this
        // module's.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout", "include_wyb_birthday_activity"},
            new int[] {1, 2},
            new int[] {com.landanex.common.R.layout.toolbar_layout,
                com.landanex.device.R.layout.include_wyb_birthday_activity});
        // Slot numbers here must agree with the indexes cast in the private constructor; for
        // example, flHead at slot 3 becomes the parent's third view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flHead, 3);
        sViewsWithIds.put(R.id.ivElectricity, 4);
        sViewsWithIds.put(R.id.ivVibrate, 5);
        sViewsWithIds.put(R.id.ivMultiLevelVoice, 6);
        sViewsWithIds.put(R.id.tvVoice, 7);
        sViewsWithIds.put(R.id.ivActionTips, 8);
        sViewsWithIds.put(R.id.ivCountDownPanel, 9);
        sViewsWithIds.put(R.id.asb, 10);
        sViewsWithIds.put(R.id.tvClockDialTime, 11);
        sViewsWithIds.put(R.id.llController, 12);
        sViewsWithIds.put(R.id.tvFun1, 13);
        sViewsWithIds.put(R.id.ivFunReduce1, 14);
        sViewsWithIds.put(R.id.isbFun1, 15);
        sViewsWithIds.put(R.id.ivFunPlus1, 16);
        sViewsWithIds.put(R.id.tvFun2, 17);
        sViewsWithIds.put(R.id.ivFunReduce2, 18);
        sViewsWithIds.put(R.id.isbFun2, 19);
        sViewsWithIds.put(R.id.ivFunPlus2, 20);
        sViewsWithIds.put(R.id.rv, 21);
        sViewsWithIds.put(R.id.ivWangYiBo, 22);
        sViewsWithIds.put(R.id.flBoot, 23);
        sViewsWithIds.put(R.id.tvBottomLeft, 24);
        sViewsWithIds.put(R.id.ivShowRecipeUpgrade, 25);
        sViewsWithIds.put(R.id.ivControl, 26);
        sViewsWithIds.put(R.id.tvCollect, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final com.landanex.common.databinding.ToolbarLayoutBinding mboundView01;
    @Nullable
    private final com.landanex.device.databinding.IncludeWybBirthdayActivityBinding mboundView02;

    public ActivityWearControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 28 slots from sIncludes and sViewsWithIds in a single walk of the
        // view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityWearControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order: asb reads
        // slot 10, flBoot slot 23 and flHead slot 3.
        super(bindingComponent, root, 0
            , (com.landanex.device.massager.view.ArcSeekBar) bindings[10]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[3]
            , (com.landanex.common.widget.indicatorSeekBar.IndicatorSeekBar) bindings[15]
            , (com.landanex.common.widget.indicatorSeekBar.IndicatorSeekBar) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView01 = (com.landanex.common.databinding.ToolbarLayoutBinding) bindings[1];
        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Held privately, because the parent exposes no field for either include.
        this.mboundView02 = (com.landanex.device.databinding.IncludeWybBirthdayActivityBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        setRootTag(root);
        // Sets the dirty state so the first pass reaches both included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        mboundView01.invalidateAll();
        // Both includes are invalidated before requestRebind, so the scheduled pass finds them
        // dirty.
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks for pending work in order and returns true at the first hit: this binding's
            // own flag, then the toolbar, then the second include.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing it, since the layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        // Both included bindings follow the same lifecycle owner as this one.
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock first, so an invalidate during the pass schedules another
            // one.
            mDirtyFlags = 0;
        }
        // Includes execute in slot order, toolbar first, then the second include.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
