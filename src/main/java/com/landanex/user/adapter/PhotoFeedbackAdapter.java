package com.landanex.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landanex.common.utils.ImageLoadUtils;
import com.landanex.user.R;

import java.util.List;

/**
 * Shows picked photo paths followed by an upload tile, with at most selectMax rows. The list is
 * the caller's own, kept by reference, and the delete button removes entries from it directly. All
 * rows share one layout, and binding decides for each position whether it is a photo or the upload
 * tile.
 */
public class PhotoFeedbackAdapter extends RecyclerView.Adapter<PhotoFeedbackAdapter.ViewHolder> {
    private final LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;
    private List<String> mList;
    /**
     * Row cap, counting the upload tile while there is room for it.
     */
    private int selectMax = 3;
    private Context context;

    public PhotoFeedbackAdapter(Context context, List<String> list) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    public List<String> getDataList() {
        return mList;
    }

    @Override
    public int getItemCount() {
        // E.g. with selectMax 3, 2 paths give length 3, so 3 rows with the tile last; 3 paths give
        // length 4, over the cap, so 3 rows and no tile. A null list gives 1 row.
        int length = 1;
        if (mList != null) {
            length += mList.size();
        }

        if (length > selectMax) {
            return mList.size();
        } else {
            return length;
        }
    }

    public int getSelectMax() {
        return selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Positions past the end of the list are the upload tile.
        if (position < mList.size()) {
            String path = mList.get(position);
            ImageLoadUtils.loadImage(context, holder.mImg, path);
            holder.mIvDel.setVisibility(View.VISIBLE);
        } else {
            // Clearing cancels any pending Glide request, so a recycled photo row does not later
            // load a photo into the tile.
            Glide.with(context).clear(holder.mImg);
            holder.mImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.user_btn_upload));
            holder.mIvDel.setVisibility(View.GONE);
        }
        // Both handlers are attached only if a listener was set before binding. Tile taps also
        // reach onItemClick, with an index equal to the list size, which tells the tile apart from
        // a photo.
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                int index = holder.getAbsoluteAdapterPosition();
                mItemClickListener.onItemClick(view, index);
            });
            holder.mIvDel.setOnClickListener(view -> {
                int index = holder.getAbsoluteAdapterPosition();
                // Positions that are NO_POSITION or at or past the end of the list are ignored.
                if (index != RecyclerView.NO_POSITION && mList.size() > index) {
                    mList.remove(index);
                    notifyItemRemoved(index);
                    // Rebinds from the removed index onward so the photos that shifted up are
                    // redrawn.
                    notifyItemRangeChanged(index, mList.size());
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.rv_add_photo_item, parent, false);
        return new ViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.iv);
            mIvDel = view.findViewById(R.id.ivDelete);
        }
    }
}
