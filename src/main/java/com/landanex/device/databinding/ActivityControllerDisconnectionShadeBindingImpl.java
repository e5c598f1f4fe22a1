/*
 * Concrete disconnection shade binding. The constructor maps the inflated tree into an 8-slot
 * array, with the root FrameLayout at slot 0 and the seven views with ids at slots 1 to 7, then
 * passes them to the parent's fields. The layout has no variables, includes or observed fields, so
 * the dirty flag is the only state. invalidateAll sets the flag, executeBindings clears it, and
 * nothing else is bound.
 */
package com.landanex.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityControllerDisconnectionShadeBindingImpl extends ActivityControllerDisconnectionShadeBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings gets no include table.
        sIncludes =  null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landanex.device.R.id.flShadeRed, 1);
        sViewsWithIds.put(com.landanex.device.R.id.flShadeContent, 2);
        sViewsWithIds.put(com.landanex.device.R.id.tvDisconPrompt, 3);
        sViewsWithIds.put(com.landanex.device.R.id.ivQuestion, 4);
        sViewsWithIds.put(com.landanex.device.R.id.pbReconnect, 5);
        sViewsWithIds.put(com.landanex.device.R.id.ivReconnect, 6);
        sViewsWithIds.put(com.landanex.device.R.id.flShadeTrans, 7);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ActivityControllerDisconnectionShadeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityControllerDisconnectionShadeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields. The casts follow the parent's parameter order, which differs
        // from slot order: flShadeContent is slot 2 and flShadeRed is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // The switch is empty, so every field change is ignored and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind. Afterwards hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    */
}
