/*
 * Concrete binding for item_healthy_recommend that finds its views by id and holds no variables or
 * expressions. At construction, mapBindings walks the root's tree into a five-slot array: index 0
 * is the root and 1 to 4 follow sViewsWithIds. The constructor then hands those slots to the
 * abstract parent in the parent's parameter order. One long dirty flag records whether a binding
 * pass is pending. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it, each under the instance lock.
 */
package com.landanex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landanex.home.R;

public class ItemHealthyRecommendBindingImpl extends ItemHealthyRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, so R.id.tvMoreName at 3 makes
        // bindings[3] the tvMoreName view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llHealthRecommend, 1);
        sViewsWithIds.put(R.id.tvRecommendName, 2);
        sViewsWithIds.put(R.id.tvMoreName, 3);
        sViewsWithIds.put(R.id.rv_recommend, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemHealthyRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the root plus the four mapped ids; sIncludes is null because no included
        // layouts need resolving.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHealthyRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout put on the root once mapBindings has used it to find the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later bind or getBinding on the same view
        // returns this instance instead of mapping again.
        setRootTag(root);
        // Marks a pass as pending from the start; when it runs, executeBindings only resets the
        // flag because there is nothing to apply.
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
        // Reports success for any id and stores nothing, because this class has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent receives a field count of 0, so no observables are registered and no change
        // ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock keeps hasPendingBindings consistent with a concurrent
        // invalidateAll; the all-ones initial value never survives, because the constructor's
        // invalidateAll overwrites it with 1.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
