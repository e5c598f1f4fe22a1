/*
 * Concrete binding for the family and friends health details layout. It walks the inflated
 * hierarchy once through mapBindings, hands the views it finds to the abstract parent, and keeps
 * the two nested layout bindings it owns. The layout binds no variables or expressions, so a
 * rebind only clears the dirty flag and runs the pending bindings of the empty-state and toolbar
 * includes. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward
 * to both nested bindings, which keeps them in step with this one.
 */
package com.landanex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landanex.home.R;

public class ActivityFamilyFriendsHealthDetailsBindingImpl extends ActivityFamilyFriendsHealthDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 22 slots match the count passed to mapBindings. Index 0 is the root, 1 is llRoot, 2
        // and 3 hold the two included bindings, and 4 to 21 come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The empty-state include sits under the view at index 0 and its binding lands in slot 2.
        // The toolbar include below sits under index 1, lands in slot 3, and its layout comes from
        // the common module's resources.
        sIncludes.setIncludes(0, 
            new String[] {"include_relatives_friends_empty"},
            new int[] {2},
            new int[] {R.layout.include_relatives_friends_empty});
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout"},
            new int[] {3},
            new int[] {com.landanex.common.R.layout.toolbar_layout});
        // Maps view ids to slot indices. For example, R.id.ivCaring maps to 21, so bindings[21] is
        // cast to ImageView and becomes ivCaring.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llContent, 4);
        sViewsWithIds.put(R.id.rvFamilyFriends, 5);
        sViewsWithIds.put(R.id.rvFamilyFriendsHealthRecord, 6);
        sViewsWithIds.put(R.id.llEmptyFriendsHealthRecord, 7);
        sViewsWithIds.put(R.id.tvFriendsName, 8);
        sViewsWithIds.put(R.id.tvDesc, 9);
        sViewsWithIds.put(R.id.tvRecordName, 10);
        sViewsWithIds.put(R.id.tvRecordMoreName, 11);
        sViewsWithIds.put(R.id.tvRecordDate, 12);
        sViewsWithIds.put(R.id.rvCalendar, 13);
        sViewsWithIds.put(R.id.rvHealthRecord, 14);
        sViewsWithIds.put(R.id.llHealthRecord, 15);
        sViewsWithIds.put(R.id.llHealthReport, 16);
        sViewsWithIds.put(R.id.llReport, 17);
        sViewsWithIds.put(R.id.tvHealthReportName, 18);
        sViewsWithIds.put(R.id.tvHealthReportMoreName, 19);
        sViewsWithIds.put(R.id.rvHealthWeekReport, 20);
        sViewsWithIds.put(R.id.ivCaring, 21);
    }

    public ActivityFamilyFriendsHealthDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityFamilyFriendsHealthDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order rather than slot order, which is why the
        // indices jump around. The 0 local fields means no observable is watched, in line with
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (com.landanex.common.widget.HorizontalRecyclerView) bindings[13]
            , (com.landanex.common.widget.HorizontalRecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tag that mapBindings used to locate this view.
        this.flContainer.setTag(null);
        this.includeEmpty = (com.landanex.home.databinding.IncludeRelativesFriendsEmptyBinding) bindings[2];
        // Registers the include as a contained binding of this one, alongside the toolbar include
        // below.
        setContainedBinding(this.includeEmpty);
        this.llRoot = (android.widget.LinearLayout) bindings[1];
        this.llRoot.setTag(null);
        this.includeToolbar = (com.landanex.common.databinding.ToolbarLayoutBinding) bindings[3];
        setContainedBinding(this.includeToolbar);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a rebind as pending. Only bit 1 is used because no
                // variables exist to claim other bits.
                mDirtyFlags = 0x1L;
        }
        includeEmpty.invalidateAll();
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked after this binding's own flag, so a pending change in either
        // include alone still reports true.
        if (includeEmpty.hasPendingBindings()) {
            return true;
        }
        if (includeToolbar.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeEmpty.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock before running the includes means an invalidateAll
            // that arrives during that work sets the flag again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeEmpty);
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    private final com.landanex.home.databinding.IncludeRelativesFriendsEmptyBinding includeEmpty;
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @Nullable
    private final com.landanex.common.databinding.ToolbarLayoutBinding includeToolbar;
}
