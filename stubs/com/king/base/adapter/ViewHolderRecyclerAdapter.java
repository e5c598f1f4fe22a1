// Stand-in for the unserved library com.king.base (jenly1314 base adapters): a RecyclerView adapter over a list of items.
package com.king.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.king.base.adapter.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewHolderRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private final Context context;
    private final int layoutId;
    private final List<T> listData = new ArrayList<>();

    public ViewHolderRecyclerAdapter(Context context, @LayoutRes int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(itemView);
    }

    /** Positions past the end of the list (extra cells a subclass counts) are bound with null data. */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindViewDatas(holder, position < listData.size() ? listData.get(position) : null, position);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public abstract void bindViewDatas(ViewHolder holder, T data, int position);
}
