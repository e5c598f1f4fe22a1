/*
 * Concrete binding for the video playback layout. mapBindings walks the inflated hierarchy into
 * five slots, the root FrameLayout at 0 and the four id-mapped views at 1 to 4, and the private
 * constructor hands those four to the parent. The layout has no expressions or includes, so
 * executeBindings only clears the dirty flag.
 */
package com.landanex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landanex.home.R;

public class ActivityJkyyVideoPlayBindingImpl extends ActivityJkyyVideoPlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot. For example, R.id.video_play_view maps to 1, so bindings[1] is
        // cast to VideoPlayView and becomes videoPlayView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_play_view, 1);
        sViewsWithIds.put(R.id.llLoad, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.tvMsg, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout flRoot;

    public ActivityJkyyVideoPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityJkyyVideoPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.health.videoplaysdk.ui.VideoPlayView) bindings[1]
            );
        // The root is kept here because the parent declares no field for it, and the tag used to
        // find it is then cleared.
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 replaces the all-ones starting value, so hasPendingBindings reports
                // true until executeBindings runs.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
