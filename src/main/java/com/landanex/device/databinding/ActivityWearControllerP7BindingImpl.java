/*
 * Connects the P7 wear-controller layout to its binding object. A static table assigns the one
 * included seek bar layout and 18 view IDs to slots, mapBindings fills a 21-slot array from the
 * inflated tree, and the constructor hands those slots to the parent's fields. The layout declares
 * no variables or observable fields, so rebinding does nothing but forward to the included seek
 * bar binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act
 * on this object's dirty flag first and then on that child, which keeps the two in step.
 */
package com.landanex.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landanex.device.R;

public class ActivityWearControllerP7BindingImpl extends ActivityWearControllerP7Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root FrameLayout, slot 1 the LinearLayout hosting the include, slot 2 the
        // include's binding, and slots 3 to 20 the views listed below. This size must equal the
        // count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"view_equipment_function_seekbar_gray"},
            new int[] {2},
            new int[] {com.landanex.device.R.layout.view_equipment_function_seekbar_gray});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivDevice, 3);
        sViewsWithIds.put(R.id.videoStar, 4);
        sViewsWithIds.put(R.id.cvProductName, 5);
        sViewsWithIds.put(R.id.tvProductName, 6);
        sViewsWithIds.put(R.id.ivElectricity, 7);
        sViewsWithIds.put(R.id.ivMultiLevelVoice, 8);
        sViewsWithIds.put(R.id.tvModel, 9);
        sViewsWithIds.put(R.id.tvEdit, 10);
        sViewsWithIds.put(R.id.rvData, 11);
        sViewsWithIds.put(R.id.tvVibrationGears, 12);
        sViewsWithIds.put(R.id.tabVibrationCompress, 13);
        sViewsWithIds.put(R.id.tvFunctionPulse, 14);
        sViewsWithIds.put(R.id.tvFunctionRed, 15);
        sViewsWithIds.put(R.id.tabRedCompress, 16);
        sViewsWithIds.put(R.id.tvFunctionHot, 17);
        sViewsWithIds.put(R.id.tabHotCompress, 18);
        sViewsWithIds.put(R.id.tvTimerTitle, 19);
        sViewsWithIds.put(R.id.ivTimer, 20);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final com.landanex.device.databinding.ViewEquipmentFunctionSeekbarGrayBinding mboundView1;

    public ActivityWearControllerP7BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityWearControllerP7BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // tvEdit is registered under R.id.tvEdit as slot 10 and is passed as bindings[10].
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[18]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[16]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (com.landanex.common.widget.video.EmptyControlVideo) bindings[4]
            );
        // llPulseGears and the root carried binding tags for mapping, and both tags are reset to
        // null once their slots are filled.
        this.llPulseGears.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 holds slot 2, the include's binding, not slot 1. Registering it as contained
        // lets it rebind with this binding.
        this.mboundView1 = (com.landanex.device.databinding.ViewEquipmentFunctionSeekbarGrayBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables, and any nonzero value means a
                // pass is pending.
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        // This is scheduled after the child is invalidated, so a single pass covers both bindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared, so every variableId is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any observers it registers follow this binding's
        // lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock before the child runs, so an invalidateAll
            // arriving during the child's pass sets it again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
