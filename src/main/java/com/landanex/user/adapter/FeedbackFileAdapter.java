/*
 * Shows a grid of picked media files for feedback, plus an optional add tile that asks the
 * listener to open a picker. getItemCount, getItemViewType and isShowAddItem share one position
 * rule: the add tile sits at index list.size() and exists only while the list is below selectMax.
 * Binding picks the displayed path from the crop and compress flags and loads it with Glide. It
 * also wires delete and item clicks that read the holder's current position at click time. The
 * adapter owns its list, and getData returns that list live.
 */
package com.landanex.user.adapter;

import android.content.Context;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.landanex.user.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedbackFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * TYPE_CAMERA marks the add tile and TYPE_PICTURE a media item; onCreateViewHolder treats any
     * type other than TYPE_PICTURE as the add tile.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private final LayoutInflater mInflater;
    /**
     * The adapter's own list, filled from the constructor argument; removals here do not touch the
     * caller's list, though the LocalMedia objects are shared.
     */
    private final ArrayList<LocalMedia> list = new ArrayList<>();
    /**
     * Item cap; once the list reaches it the add tile disappears. setSelectMax changes it without
     * notifying the view.
     */
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;
    private boolean hasAddBtn;

    public FeedbackFileAdapter(Context context, List<LocalMedia> list) {
        this(context, list, true);
    }

    /**
     * A null list gives an empty adapter. hasAddButton must not be null, because it is unboxed
     * into hasAddBtn.
     */
    public FeedbackFileAdapter(Context context, List<LocalMedia> list, Boolean hasAddButton) {
        mInflater = LayoutInflater.from(context);
        if (list != null) {
            this.list.addAll(list);
        }
        hasAddBtn = hasAddButton;
    }

    private boolean isShowAddItem(int position) {
        if (!hasAddBtn) {
            return false;
        }
        // True only for the slot right after the last item, e.g. position 3 when the list holds 3
        // items; getItemCount decides whether that slot exists.
        return position == list.size();
    }

    public void delete(int position) {
        try {
            // Requests that are NO_POSITION or at or past the end of the list are ignored.
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                list.remove(position);
                notifyItemRemoved(position);
                // Rebinds from the removed index onward so the rows that shifted up are redrawn.
                notifyItemRangeChanged(position, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live backing list; edits made through it change what the adapter shows, but no
     * notification is sent.
     */
    public ArrayList<LocalMedia> getData() {
        return list;
    }

    @Override
    public int getItemCount() {
        // E.g. with selectMax 9, 3 items and the add button give 4 rows, the last being the add
        // tile; 9 items give 9 rows and no tile.
        if (list.size() < selectMax) {
            return hasAddBtn ? list.size() + 1 : list.size();
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    public int getSelectMax() {
        return selectMax;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add tile only forwards to openPicture; choosing media and adding it to the list is
        // left to the listener.
        if (getItemViewType(position) == TYPE_CAMERA) {
            ((AddFileViewHolder) holder).addFile.setOnClickListener(view -> {
                if (mItemClickListener != null) {
                    mItemClickListener.openPicture();
                }
            });

        } else {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            imageViewHolder.mIvDel.setVisibility(View.VISIBLE);
            imageViewHolder.mIvDel.setOnClickListener(view -> {
                // The position is read at click time because earlier removals may have shifted
                // this row since it was bound.
                int index = holder.getAbsoluteAdapterPosition();
                if (index != RecyclerView.NO_POSITION && list.size() > index) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    notifyItemRangeChanged(index, list.size());
                }
            });
            LocalMedia media = list.get(position);
            int chooseModel = media.getChooseModel();
            String path;
            // E.g. an item that is both cut and compressed falls through to the last branch and
            // shows the compressed file.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (!media.isCut() && !media.isCompressed()) {
                // 原图
                path = media.getPath();
            } else {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            }
            // 原图地址
            new StringBuilder().append("原图地址::").append(media.getPath());
            // 裁剪地址
            if (media.isCut()) {
                new StringBuilder().append("裁剪地址::").append(media.getCutPath());
            }
            // 压缩地址
            // 压缩后文件大小
            if (media.isCompressed()) {
                new StringBuilder().append("压缩地址::").append(media.getCompressPath());
                new StringBuilder().append("压缩后文件大小::")
                        .append(new File(media.getCompressPath()).length() / 1024L).append("k");
            }

            if (media.isToSandboxPath()) {
                new StringBuilder().append("Android Q特有地址::").append(media.getSandboxPath());
            }
            if (media.isOriginal()) {
                new StringBuilder().append("开启原图功能后地址::").append(media.getOriginalPath());
            }

            media.getDuration();
            // The center overlay appears only for video mime types.
            imageViewHolder.mIvCenter.setVisibility(PictureMimeType.isHasVideo(media.getMimeType())
                    ? View.VISIBLE : View.GONE);
            // Audio entries get a fixed placeholder image instead of a Glide load.
            if (chooseModel == SelectMimeType.ofAudio()) {
                imageViewHolder.mImg.setImageResource(R.drawable.ps_audio_placeholder);
            } else {
                // Only a content-scheme path on an item that is neither cut nor compressed is
                // parsed into a Uri; all other paths are passed to Glide as plain strings.
                Glide.with(holder.itemView.getContext())
                        .load((PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed())
                                ? Uri.parse(path) : path).centerCrop()
                        .placeholder(R.color.gray_F4F6F7)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(((ImageViewHolder) holder).mImg);
            }

            // The item click handler is attached only if a listener was set before this bind; rows
            // bound earlier get it only when rebound.
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(view -> {
                    int index = holder.getAbsoluteAdapterPosition();
                    mItemClickListener.onItemClick(view, index);
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_PICTURE inflates the add tile layout.
        if (viewType == TYPE_PICTURE) {
            View view = mInflater.inflate(R.layout.item_feedback_file, parent, false);
            return new ImageViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.item_feedback_file_add, parent, false);
            return new AddFileViewHolder(view);
        }
    }

    /**
     * Changes only the backing list and makes no notify call, so the shown rows update only on a
     * later refresh.
     */
    public void remove(int position) {
        if (position < list.size()) {
            list.remove(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Callbacks for tapping a media item, with its current adapter position, and for tapping the
     * add tile.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void openPicture();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView mImg;
        ImageView mIvDel;
        ImageView mIvCenter;


        public ImageViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.iv_photo);
            mIvDel = view.findViewById(R.id.iv_del);
            mIvCenter = view.findViewById(R.id.iv_center);
        }
    }

    public static class AddFileViewHolder extends RecyclerView.ViewHolder {
        LinearLayout addFile;


        public AddFileViewHolder(View view) {
            super(view);
            addFile = view.findViewById(R.id.add_file);
        }
    }
}
