/*
 * Binds one mode cell as soon as it is constructed, and keeps nothing that can be rebound
 * afterwards. It sets the label text first. When the holder's bindingAdapterPosition equals
 * selectItem, it shows startPic with green text. Otherwise it shows normalPic with gray text. For
 * either picture, a value starting with "http" is loaded remotely, and any other value is resolved
 * through TechniqueManager and decoded from assets.
 */
package com.landanex.device.massager.devices.newTechniqueMall.viewHolder

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.device.R
import com.landanex.device.massager.devices.newTechniqueMall.bean.TechniqueBean
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueManager

class ModelSeriesStyle01ViewHolder(
    private val mContext: Context,
    private val holder: BaseViewHolder,
    private val item: TechniqueBean,
    private var selectItem: Int //当前选中的位置
) {
    init {
        setView()
    }

    private fun setView() {
        val item = item
        holder.setText(R.id.tvMode, item.name)
        // With selectItem 2, only the cell at position 2 takes this branch. An unbound holder
        // reports RecyclerView.NO_POSITION (-1), so it matches only when selectItem is -1.
        if (holder.bindingAdapterPosition == selectItem) { // 选中
            // A non-empty name lets the picture's prefix choose remote or asset loading, and
            // startPic must then be non-null for !!. An empty name always sends the picture to
            // ImageLoadUtils.
            if (StringUtils.isNotEmpty(item.name)) {
                if (item.startPic!!.startsWith("http") || item.startPic!!.startsWith("https")) {
                    ImageLoadUtils.loadImage(mContext,holder.getView(R.id.ivMode), item.startPic)
                } else {
                    val imagePath = TechniqueManager.getInstance()
                        .getImagePath(item.startPic, ".png")
                    holder.getView<ImageView>(R.id.ivMode)
                        .setImageBitmap(ResourceUtils.getAssetsBitmap(imagePath))
                }
            } else {
                ImageLoadUtils.loadImage(mContext, holder.getView(R.id.ivMode), item.startPic)
            }

            holder.setTextColor(
                R.id.tvMode,
                ResourceUtils.getColor(R.color.green_42D7C8)
            )
        } else {  //未选中
            // Same rule as the selected branch, applied to normalPic.
            if (StringUtils.isNotEmpty(item.name)) {
                if (item.normalPic!!.startsWith("http") || item.normalPic!!.startsWith("https")) {
                    ImageLoadUtils.loadImage(mContext,holder.getView(R.id.ivMode), item.normalPic)
                } else {
                    val imagePath = TechniqueManager.getInstance()
                        .getImagePath(item.normalPic, ".png")
                    holder.getView<ImageView>(R.id.ivMode)
                        .setImageBitmap(ResourceUtils.getAssetsBitmap(imagePath))
                }
            }else{
                ImageLoadUtils.loadImage(mContext,holder.getView(R.id.ivMode), item.normalPic)
            }
            // Gray label marks an unselected cell, in contrast to the green one above.
            holder.setTextColor(
                R.id.tvMode,
                ResourceUtils.getColor(R.color.gray_8A9199)
            )
        }
    }
}
