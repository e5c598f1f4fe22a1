/*
 * Concrete binding for item_recommend that maps nineteen views by id and has no variables or
 * expressions. mapBindings walks the root's tree into a twenty-slot array using sViewsWithIds;
 * slot 0 is the root. The constructor reorders slots into the parent's alphabetical parameter
 * order. One dirty flag marks a pending pass: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, all while holding the instance lock.
 */
package com.landanex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landanex.home.R;

public class ItemRecommendBindingImpl extends ItemRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order, starting at 1 because 0 is the root; ids mix camelCase and
        // snake_case names, so R.id.cv_pain_feels at slot 10 becomes the cvPainFeels field.
        sViewsWithIds.put(R.id.llHead, 1);
        sViewsWithIds.put(R.id.civAvatar, 2);
        sViewsWithIds.put(R.id.tvUserName, 3);
        sViewsWithIds.put(R.id.ivOfficial, 4);
        sViewsWithIds.put(R.id.tvUserDesc, 5);
        sViewsWithIds.put(R.id.rlPosts, 6);
        sViewsWithIds.put(R.id.tvName, 7);
        sViewsWithIds.put(R.id.tvRepresent, 8);
        sViewsWithIds.put(R.id.llOperation, 9);
        sViewsWithIds.put(R.id.cv_pain_feels, 10);
        sViewsWithIds.put(R.id.tv_read_total, 11);
        sViewsWithIds.put(R.id.ll_comments, 12);
        sViewsWithIds.put(R.id.tvEvaluateNmu, 13);
        sViewsWithIds.put(R.id.ll_praise, 14);
        sViewsWithIds.put(R.id.tvPraiseNmu, 15);
        sViewsWithIds.put(R.id.flCover, 16);
        sViewsWithIds.put(R.id.ivCover, 17);
        sViewsWithIds.put(R.id.iv_play, 18);
        sViewsWithIds.put(R.id.v_line, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots are the root plus the nineteen mapped ids; a new id in the map needs this
        // count raised or its index would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the XML view type at that slot; bindings[2], for example, is the
        // civAvatar RoundedImageView and bindings[19] the divider View.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.FrameLayout) bindings[16]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[19]
            );
        // The root is a LinearLayout kept only here; its layout tag is cleared and the binding is
        // attached to the root as a view tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 after construction means hasPendingBindings stays true until the
                // scheduled pass reaches executeBindings.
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
        // Returns true for every id and stores nothing, as the class declares no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields passed up, no observable is registered, so false is the only
        // answer.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is applied to the views; the pass only clears the flag, leaving all view content
        // to callers.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
