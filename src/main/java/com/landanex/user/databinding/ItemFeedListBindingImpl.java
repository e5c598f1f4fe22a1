/*
 * Data-binding implementation for the feed list item layout. The static table maps nine view ids
 * to slots 1 to 9 of the array that mapBindings fills, and slot 0 is the root LinearLayout. The
 * constructor hands those views to the superclass and then calls invalidateAll. A FeedbackOutDTO
 * can be supplied through setData or setVariable, but executeBindings writes nothing to the views.
 * It only clears mDirtyFlags, so hasPendingBindings reports false afterwards.
 */
package com.landanex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landanex.user.BR;
import com.landanex.user.R;

public class ItemFeedListBindingImpl extends ItemFeedListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay distinct and within 1 to 9, because the constructor reads
        // bindings[1] to bindings[9] by these numbers and the array is sized 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvType, 1);
        sViewsWithIds.put(R.id.tvNewAddTime, 2);
        sViewsWithIds.put(R.id.tvLabelCont, 3);
        sViewsWithIds.put(R.id.tvCont, 4);
        sViewsWithIds.put(R.id.ivPict, 5);
        sViewsWithIds.put(R.id.vLine, 6);
        sViewsWithIds.put(R.id.tvLabelReplyL, 7);
        sViewsWithIds.put(R.id.tvReply, 8);
        sViewsWithIds.put(R.id.tvReplyTime, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemFeedListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemFeedListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: bindings[5] (ivPict) is
        // passed first and bindings[1] (tvType) eighth. A mismatch here either throws
        // ClassCastException or puts a view into the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found from the view later, and
        // invalidateAll then queues the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1L with all bits set and invalidateAll sets 0x2, so the value
            // is nonzero and a pass is pending until executeBindings resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.data; any other id leaves mData untouched and returns false.
        if (BR.data == variableId) {
            setData((com.landanex.user.bean.FeedbackOutDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.landanex.user.bean.FeedbackOutDTO Data) {
        // Only stores the reference; no dirty bit is set and no rebind is requested here.
        this.mData = Data;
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
    }
}
