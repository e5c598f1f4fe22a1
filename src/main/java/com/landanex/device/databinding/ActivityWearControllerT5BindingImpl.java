/*
 * Builds the T5 wear-controller binding from an inflated view tree. Static tables assign two
 * included layouts and 31 view IDs to slots, mapBindings fills a 36-slot array, and the
 * constructor passes those slots to the parent's fields, along with three views pulled out of the
 * seek bar include. No variables are declared, so the dirty flag here only gates work done by the
 * two child bindings: the birthday activity include and the seek bar include. Every lifecycle and
 * rebind method updates this object first and then both children, birthday include before seek bar
 * include.
 */
package com.landanex.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landanex.device.R;

public class ActivityWearControllerT5BindingImpl extends ActivityWearControllerT5Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 36 slots in total. Slot 1 (FrameLayout) hosts one include whose binding goes to slot 3.
        // Slot 2 (LinearLayout) hosts another, stored in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(1, 
            new String[] {"include_wyb_birthday_activity"},
            new int[] {3},
            new int[] {R.layout.include_wyb_birthday_activity});
        sIncludes.setIncludes(2, 
            new String[] {"view_equipment_function_seekbar_gray"},
            new int[] {4},
            new int[] {com.landanex.device.R.layout.view_equipment_function_seekbar_gray});
        // Slots 5 to 35 follow, one per view ID. None of them may reuse slots 0 to 4, which hold
        // the root, the two include hosts and the two include bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivStarDevice, 5);
        sViewsWithIds.put(R.id.ivDevice, 6);
        sViewsWithIds.put(R.id.ivElectricityT5s, 7);
        sViewsWithIds.put(R.id.llExchange, 8);
        sViewsWithIds.put(R.id.tvUseTime, 9);
        sViewsWithIds.put(R.id.cvProductName, 10);
        sViewsWithIds.put(R.id.tvProductName, 11);
        sViewsWithIds.put(R.id.rlWearError, 12);
        sViewsWithIds.put(R.id.imgCheckError, 13);
        sViewsWithIds.put(R.id.iv_arrow, 14);
        sViewsWithIds.put(R.id.cv_high_frequency, 15);
        sViewsWithIds.put(R.id.ll_high_frequency_hint, 16);
        sViewsWithIds.put(R.id.tvChang, 17);
        sViewsWithIds.put(R.id.ivElectricity, 18);
        sViewsWithIds.put(R.id.la_aw, 19);
        sViewsWithIds.put(R.id.tvModel, 20);
        sViewsWithIds.put(R.id.tvEdit, 21);
        sViewsWithIds.put(R.id.rv, 22);
        sViewsWithIds.put(R.id.tvFunctionPower, 23);
        sViewsWithIds.put(R.id.llAuxiliaryHeating, 24);
        sViewsWithIds.put(R.id.tvFunctionHot, 25);
        sViewsWithIds.put(R.id.switchAuxiliaryHeating, 26);
        sViewsWithIds.put(R.id.llTime, 27);
        sViewsWithIds.put(R.id.tvTimerTitle, 28);
        sViewsWithIds.put(R.id.tvSuggest, 29);
        sViewsWithIds.put(R.id.ivTimer, 30);
        sViewsWithIds.put(R.id.ll_hydrogel_buy, 31);
        sViewsWithIds.put(R.id.tv_hydrogel_buy_entrance, 32);
        sViewsWithIds.put(R.id.flBirthdayActivity, 33);
        sViewsWithIds.put(R.id.ivActivityPic, 34);
        sViewsWithIds.put(R.id.ivActivityClose, 35);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @Nullable
    private final com.landanex.device.databinding.IncludeWybBirthdayActivityBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final com.landanex.device.databinding.ViewEquipmentFunctionSeekbarGrayBinding mboundView21;

    public ActivityWearControllerT5BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 36 here must equal the include table size, or mapBindings indexes past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityWearControllerT5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order. For instance,
        // cvHighFrequency comes first and is slot 15, matching R.id.cv_high_frequency above.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.ImageView) bindings[13]
            // The seek bar and its step buttons are views of the seek bar include in slot 4.
            , ((com.landanex.device.databinding.ViewEquipmentFunctionSeekbarGrayBinding) bindings[4]).isbIntensity
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , ((com.landanex.device.databinding.ViewEquipmentFunctionSeekbarGrayBinding) bindings[4]).ivDownshift
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[30]
            , ((com.landanex.device.databinding.ViewEquipmentFunctionSeekbarGrayBinding) bindings[4]).ivUpshift
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.ToggleButton) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[9]
            );
        // The root and the two include hosts were tagged for mapping, and their tags are reset to
        // null now that their slots are filled.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 is the birthday include's host FrameLayout. flBirthdayActivity, in slot 33,
        // is a different view.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The include bindings sit in slots 3 and 4, yet mboundView11 and mboundView21 are named
        // after their host slots 1 and 2. Both are registered as contained so they rebind along
        // with this binding.
        this.mboundView11 = (com.landanex.device.databinding.IncludeWybBirthdayActivityBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.landanex.device.databinding.ViewEquipmentFunctionSeekbarGrayBinding) bindings[4];
        setContainedBinding(this.mboundView21);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks this binding dirty, while each child keeps its own flags and
                // resets them in its own invalidateAll.
                mDirtyFlags = 0x1L;
        }
        mboundView11.invalidateAll();
        mboundView21.invalidateAll();
        // This is scheduled after both children are invalidated, so a single pass reaches all
        // three bindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks run in order and stop at the first pending binding, so false requires this
        // flag and both children to be clear.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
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
        // Both children get the same owner, so observers they register follow this binding's
        // lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false because the parent was given 0 local fields to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock before the children run, so an invalidateAll
            // during their pass leaves it set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView21);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
