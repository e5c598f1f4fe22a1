/*
 * Supplies banner pages, each an inflated image view. onCreateHolder builds the holder, and
 * onBindView loads that page's pic into it, with a placeholder while loading.
 */
package com.landanex.teaching.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.teaching.R
import com.landanex.teaching.network.data.PreheatingBean
import com.youth.banner.adapter.BannerAdapter

/**
 * banner
 */
class TeachingBannerAdapter(list: List<PreheatingBean>?) :
    BannerAdapter<PreheatingBean, TeachingBannerAdapter.ImageHolder>(list) {

    override fun onBindView(holder: ImageHolder, data: PreheatingBean, position: Int, size: Int) {
        ImageLoadUtils.loadImage(holder.imageView.context, holder.imageView, data.pic,R.mipmap.bg_curriculum_video_placeholder)
    }

    override fun onCreateHolder(parent: ViewGroup, position: Int): ImageHolder {
        // attachToRoot is false because the banner's RecyclerView adds the view itself.
        return ImageHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_teaching_banner_image, parent, false)
        )
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per holder, so each bind reuses the same reference.
         */
        var imageView: ImageView = view.findViewById(R.id.image)
    }
}
