/*
 * Concrete binding for the zp13 gray seek bar layout. It locates the root and three children
 * through the id table, keeps the root privately and the children in the superclass, and uses one
 * dirty flag guarded by synchronized(this) to tell the binding framework whether a rebind is due.
 * Because there are no variables, setVariable and onFieldChange do nothing beyond returning fixed
 * values.
 */
package com.landanex.device.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

public class ViewEquipmentFunctionSeekbarGrayZp13BindingImpl extends ViewEquipmentFunctionSeekbarGrayZp13Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivDownshift, 1);
        sViewsWithIds.put(R.id.isbIntensity, 2);
        sViewsWithIds.put(R.id.ivUpshift, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ViewEquipmentFunctionSeekbarGrayZp13BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 4 is the slot count: the root at slot 0 plus the three ids registered in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewEquipmentFunctionSeekbarGrayZp13BindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Indices 2, 1 and 3 pick the seek bar, downshift and upshift views to fit the superclass
        // parameter order.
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
                // Marks the binding dirty under the lock, then asks the framework to schedule
                // executeBindings.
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
        // Returns false because no observable fields are tracked, so a field change never triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
