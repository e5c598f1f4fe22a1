/*
 * Binds the black seek bar layout, which exposes only three views and no variables. Construction
 * maps the tree into a four-slot array, passes the seek bar and both images to the superclass,
 * clears the root's layout tag, registers this binding on the root and requests a first rebind.
 * After that, a rebind does nothing beyond clearing the dirty flag.
 */
package com.landanex.device.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

public class ViewEquipmentFunctionSeekbarBlackBindingImpl extends ViewEquipmentFunctionSeekbarBlackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the RelativeLayout root, so the three ids take slots 1 to 3 in a four-slot
        // array.
        sViewsWithIds.put(R.id.ivDownshift, 1);
        sViewsWithIds.put(R.id.isbIntensity, 2);
        sViewsWithIds.put(R.id.ivUpshift, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ViewEquipmentFunctionSeekbarBlackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewEquipmentFunctionSeekbarBlackBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 2, the seek bar, comes first because the superclass constructor takes isbIntensity
        // before the two images.
        super(bindingComponent, root, 0
            , (com.landanex.common.widget.indicatorSeekBar.IndicatorSeekBar) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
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
        // Accepts any id and value, stores nothing and reports true.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is all a rebind does; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
