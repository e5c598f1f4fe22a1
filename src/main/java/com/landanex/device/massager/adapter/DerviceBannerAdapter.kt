/*
 * Supplies image pages to a banner carousel. onCreateHolder inflates a single-image layout for
 * each page, and onBindView loads each banner's pic into that page's image view.
 */
package com.landanex.device.massager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.device.R
import com.landanex.device.massager.bean.DerviceListBannerBean
import com.youth.banner.adapter.BannerAdapter

/**
 * des: 轮播图
 */
class DerviceBannerAdapter(list: MutableList<DerviceListBannerBean>?) : BannerAdapter<DerviceListBannerBean, DerviceBannerAdapter.ImageHolder>(list) {

    override fun onBindView(holder: ImageHolder, data: DerviceListBannerBean, position: Int, size: Int) {
        // The context is taken from the image view, since this adapter keeps none of its own; the
        // curriculum video placeholder is passed as the fallback image.
        ImageLoadUtils.loadImage(holder.imageView.context,holder.imageView,data.pic,R.mipmap.bg_curriculum_video_placeholder)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_dervice_banner_image, parent, false)
        return ImageHolder(view)
    }

    /**
     * The ImageView is looked up once when the holder is created, so later binds reuse it without
     * calling findViewById again.
     */
    class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.image)
    }

}
