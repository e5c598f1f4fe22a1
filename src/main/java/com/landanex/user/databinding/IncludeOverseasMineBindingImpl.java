/*
 * Concrete binding for include_overseas_mine. A static table maps seven view ids to slots 1 to 7,
 * and mapBindings fills an eight-slot array with the root in slot 0. The constructor casts each
 * slot into the base-class fields. A single dirty-flag word, shared by invalidateAll,
 * hasPendingBindings and executeBindings under the binding's monitor, tracks whether a rebind is
 * pending.
 */
package com.landanex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.landanex.user.R;

public class IncludeOverseasMineBindingImpl extends IncludeOverseasMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlAvatar, 1);
        sViewsWithIds.put(R.id.civAvatarEn, 2);
        sViewsWithIds.put(R.id.tvPhoneNuberEn, 3);
        sViewsWithIds.put(R.id.rl_connect_us, 4);
        sViewsWithIds.put(R.id.rl_en_about, 5);
        sViewsWithIds.put(R.id.rl_exclusive_services, 6);
        // Seven ids take slots 1 to 7. With the root in slot 0, the array passed to mapBindings
        // needs 8 entries.
        sViewsWithIds.put(R.id.rl_setting, 7);
    }

    public IncludeOverseasMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludeOverseasMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the slot order. civAvatarEn comes
        // from slot 2, because R.id.civAvatarEn maps to 2, while rlAvatar from slot 1 follows it
        // in this list.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[3]
            );
        // Clears the root's plain tag. setRootTag then records this binding on the root under the
        // library's key.
        this.llOvrseasMine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with 1, then asks the library to schedule a
                // rebind pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True means a rebind was requested and executeBindings has not yet cleared the flag.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag. Nothing is written to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
