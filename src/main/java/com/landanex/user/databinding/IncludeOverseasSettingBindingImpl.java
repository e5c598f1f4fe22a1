/*
 * Concrete binding for include_overseas_setting. A static table gives five view ids slots 1 to 5,
 * and mapBindings fills a six-slot array with the root in slot 0. The constructor then casts each
 * slot into the matching base-class field. One dirty-flag word, read and written under the
 * binding's monitor, records whether a rebind is pending; executeBindings only clears it.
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

import com.landanex.common.widget.button.ButtonView;
import com.landanex.user.R;

public class IncludeOverseasSettingBindingImpl extends IncludeOverseasSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_version, 1);
        sViewsWithIds.put(R.id.rl_feed_back, 2);
        sViewsWithIds.put(R.id.rl_privacy_and_terms, 3);
        sViewsWithIds.put(R.id.rlEnLogOutUser, 4);
        // Five ids plus the root in slot 0 give the size 6 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_log_out, 5);
    }

    public IncludeOverseasSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeOverseasSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the table. tv_log_out maps to slot 5, so bindings[5] is cast to
        // ButtonView. A layout change that moves an id needs both places updated.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (ButtonView) bindings[5]
            , (TextView) bindings[1]
            );
        this.llOvrseasSetting.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Runs after the field initializer has set all ones, and replaces that value with
                // the single pending bit before scheduling a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the lock keeps this check consistent with invalidateAll and
            // executeBindings on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag without writing to any view, so the next hasPendingBindings call returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
