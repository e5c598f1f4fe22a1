package com.landanex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landanex.home.R;

/**
 * Binding for include_relatives_friends_empty, which has no variables or expressions; it only holds the views with ids.
 */
public class IncludeRelativesFriendsEmptyBindingImpl extends IncludeRelativesFriendsEmptyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCaring, 1);
        sViewsWithIds.put(R.id.llContent, 2);
        sViewsWithIds.put(R.id.llEmptyFriendsHealthRecord, 3);
        sViewsWithIds.put(R.id.llHealthRecord, 4);
        sViewsWithIds.put(R.id.llHealthReport, 5);
        sViewsWithIds.put(R.id.llReport, 6);
        sViewsWithIds.put(R.id.rvCalendar, 7);
        sViewsWithIds.put(R.id.rvFamilyFriends, 8);
        sViewsWithIds.put(R.id.rvFamilyFriendsHealthRecord, 9);
        sViewsWithIds.put(R.id.rvHealthRecord, 10);
        sViewsWithIds.put(R.id.rvHealthWeekReport, 11);
        sViewsWithIds.put(R.id.tvDesc, 12);
        sViewsWithIds.put(R.id.tvFriendsName, 13);
        sViewsWithIds.put(R.id.tvHealthReportMoreName, 14);
        sViewsWithIds.put(R.id.tvHealthReportName, 15);
        sViewsWithIds.put(R.id.tvRecordDate, 16);
        sViewsWithIds.put(R.id.tvRecordMoreName, 17);
        sViewsWithIds.put(R.id.tvRecordName, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeRelativesFriendsEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private IncludeRelativesFriendsEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.landanex.common.widget.HorizontalRecyclerView) bindings[7]
            , (com.landanex.common.widget.HorizontalRecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
