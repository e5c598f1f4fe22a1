/*
 * Binds the love-friend layout. mapBindings places the inflated views into six slots using the
 * include table and the id map, the four named views go to the base class, and the root
 * LinearLayout and the included toolbar binding are kept here. With no variables or observed
 * fields, invalidation, pending checks, the lifecycle owner and rebinding only pass through to the
 * toolbar, tracked by one dirty bit.
 */
package com.landanex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.landanex.common.R;
import com.landanex.common.databinding.ToolbarLayoutBinding;

public class ActivityLoveFriendBindingImpl extends ActivityLoveFriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root layout holding the include, 1 is the toolbar binding, and 2 to
        // 5 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        // Ids map to slots 2 to 5; for example, btnSend goes to slot 5, which the constructor
        // casts to Button as the first base argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.landanex.user.R.id.tvTitle, 2);
        sViewsWithIds.put(com.landanex.user.R.id.etContent, 3);
        sViewsWithIds.put(com.landanex.user.R.id.tvTextSize, 4);
        sViewsWithIds.put(com.landanex.user.R.id.btnSend, 5);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final ToolbarLayoutBinding mboundView01;

    /**
     * Begins with all bits set; only bit 0x1 is used.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoveFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLoveFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvTextSize comes from slot 4 and tvTitle from slot 2; both are TextView, so a swapped
        // index would still compile but bind the wrong view.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (EditText) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView01 = (ToolbarLayoutBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to identify the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flag is clear, it still reports pending work if the toolbar
        // has some.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs only the toolbar's pending bindings, since this layout binds no values of its own.
        executeBindingsOn(mboundView01);
    }
}
