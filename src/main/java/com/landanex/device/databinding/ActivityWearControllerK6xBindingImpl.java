/*
 * Concrete binding for the k6x layout. Static tables define 21 slots: the root is at 0, a
 * LinearLayout is at 1, the binding of a seekbar layout included in that LinearLayout is at 2, and
 * 18 views with ids are at 3 to 20. The constructor unpacks the slots into the superclass fields
 * and keeps the two LinearLayouts and the nested binding for itself. No variables or observable
 * fields exist, so rebinding only clears the dirty flag and passes the work on to the included
 * binding.
 */
package com.landanex.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landanex.device.R;

public class ActivityWearControllerK6xBindingImpl extends ActivityWearControllerK6xBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 must equal the count given to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // The include's parent is slot 1, not the root, so mapBindings looks for it inside that
        // LinearLayout and places its binding in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"view_equipment_function_seekbar_gray_zp13"},
            new int[] {2},
            new int[] {R.layout.view_equipment_function_seekbar_gray_zp13});
        // Slots 0 to 2 are taken by the root, the include's parent and the include. The id'd views
        // fill 3 to 20, so a new view needs 21 or above, which also means raising both counts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivDevice, 3);
        sViewsWithIds.put(R.id.tvProductName, 4);
        sViewsWithIds.put(R.id.ivElectricity, 5);
        sViewsWithIds.put(R.id.ivVoice, 6);
        sViewsWithIds.put(R.id.tvModel, 7);
        sViewsWithIds.put(R.id.tvEdit, 8);
        sViewsWithIds.put(R.id.rvData, 9);
        sViewsWithIds.put(R.id.tvComprehensive, 10);
        sViewsWithIds.put(R.id.tvFunctionPower, 11);
        sViewsWithIds.put(R.id.llHotLevel, 12);
        sViewsWithIds.put(R.id.tvHotLevel, 13);
        sViewsWithIds.put(R.id.tabHotCompress, 14);
        sViewsWithIds.put(R.id.llHotSwitch, 15);
        sViewsWithIds.put(R.id.tvHotSwitch, 16);
        sViewsWithIds.put(R.id.tvHotSwitchTips, 17);
        sViewsWithIds.put(R.id.switchAuxiliaryHeating, 18);
        sViewsWithIds.put(R.id.tvTimerTitle, 19);
        sViewsWithIds.put(R.id.ivTimer, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Filled from slot 2. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
     * call it without a null check.
     */
    @Nullable
    private final ViewEquipmentFunctionSeekbarGrayZp13Binding mboundView11;

    public ActivityWearControllerK6xBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityWearControllerK6xBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, ivTimer is
        // slot 20 and is passed third, as a TextView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ToggleButton) bindings[18]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Both LinearLayouts are kept as fields even though neither has an id in the table, and
        // their tags are cleared after mapping.
        this.mboundView1.setTag(null);
        this.mboundView11 = (ViewEquipmentFunctionSeekbarGrayZp13Binding) bindings[2];
        // Attaches the included binding to this one as its container.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Starts with everything dirty, so the included binding is bound once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. The field begins as all ones, so pending work is reported
                // even before this runs.
                mDirtyFlags = 0x1L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested binding is checked outside the lock, after the own flag is found clear.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing anything, because the layout has no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding observes against the same lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock and then running the included binding is the whole
            // rebind.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
