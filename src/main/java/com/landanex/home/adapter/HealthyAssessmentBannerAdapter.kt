/*
 * Supplies pages to a banner widget. onCreateHolder inflates one image page for each holder, and
 * onBindView loads each banner's pic into that page's image, passing a placeholder resource to the
 * loader.
 */
package com.landanex.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.home.R
import com.landanex.home.bean.AssessmentBanner
import com.youth.banner.adapter.BannerAdapter

/**
 *
 * 描述　: Banner Adapter
 */
class HealthyAssessmentBannerAdapter<T> (list: List<AssessmentBanner>?) :
    BannerAdapter<AssessmentBanner, HealthyAssessmentBannerAdapter.ImageHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        // attachToRoot is false because the RecyclerView attaches the page itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_healthy_assessment_banner_image, parent, false)
        return ImageHolder(view)
    }

    override fun onBindView(holder: ImageHolder, data: AssessmentBanner,position: Int, size: Int) {
        ImageLoadUtils.loadImage(holder.imageView.context,holder.imageView,data.pic,R.mipmap.bg_curriculum_video_placeholder)
    }


    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The image is looked up once for each holder, so each bind reuses the stored view.
         */
        var imageView: ImageView = view.findViewById(R.id.image)
    }

}
