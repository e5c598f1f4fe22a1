package com.landanex.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landanex.user.R;
import com.landanex.user.bean.LanguageBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists language options in a RecyclerView with one row layout per entry. Each row shows two text
 * fields, and a check icon for the entry whose isCheck equals 1. Row taps go to a single listener
 * held in a static field, so setting a listener on any instance replaces it for every instance.
 * setList swaps the data list as a whole and redraws all rows.
 */
public class LanguagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    /**
     * Static, so it is shared by all instances and outlives any one adapter; row clicks and the
     * check icon's click handler both read it.
     */
    private static MainRecycleViewClickListener mListener;
    private List<LanguageBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;

    public interface MainRecycleViewClickListener {
        void onItemClick(int position);
    }

    public void setOnMainRecycleOnClickListener(MainRecycleViewClickListener listener) {
        mListener = listener;
    }

    public LanguagerAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the default, which gives the same view type for every position, so
        // onCreateViewHolder always inflates one layout.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MainViewHolder mainViewHolder = (MainViewHolder) holder;
        mainViewHolder.tvDelayTime.setText(mList.get(position).getTime());
        mainViewHolder.tvDevState.setText(mList.get(position).getStateName());

        // Checked rows show the selection drawable, while other rows hide the icon.
        if (mList.get(position).getIsCheck() == 1) {
            mainViewHolder.ivCheck.setVisibility(View.VISIBLE);
            mainViewHolder.ivCheck.setBackgroundResource(R.drawable.language_select);
        } else {
            mainViewHolder.ivCheck.setVisibility(View.INVISIBLE);
            // Only unchecked rows get this handler; if a listener is registered it switches the
            // icon background directly and leaves the bean unchanged.
            mainViewHolder.ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        v.setBackgroundResource(R.drawable.language_select);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_langrager_list, parent, false);
        MainViewHolder mainViewHolder = new MainViewHolder(view);
        mainViewHolder.setDelayAdapter(this);
        return mainViewHolder;
    }

    /**
     * As an inner class, each holder also keeps a reference to its outer adapter.
     */
    class MainViewHolder extends RecyclerView.ViewHolder {
        TextView tvDelayTime, tvDevState;
        ImageView ivCheck;


        private WeakReference<LanguagerAdapter> ref;
        private LanguagerAdapter mainAdapter;

        MainViewHolder(View itemView) {
            super(itemView);
            // The listener is set once, at creation; the position is read at click time with
            // getLayoutPosition, so a recycled holder reports its current row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(getLayoutPosition());
                    }
                }
            });
        }

        /**
         * Keeps the adapter both in a weak reference and in a plain field filled from that
         * reference.
         */
        public void setDelayAdapter(LanguagerAdapter adapter) {
            if (adapter != null) {
                ref = new WeakReference<LanguagerAdapter>(adapter);
            }
            this.mainAdapter = ref.get();
        }
    }

    /**
     * The passed list is kept by reference. Clearing happens before the swap, so the list given on
     * the previous call is emptied, unless the same list is passed again.
     */
    public void setList(List<LanguageBean> list) {
        if (mList != list) {
            mList.clear();
        }
        mList = list;
        // Redraws every row; no item-level change events are sent.
        notifyDataSetChanged();
    }
}
