/*
 * Shows a list of image paths and, while fewer than max are held, one extra trailing cell for
 * adding a photo. getItemCount reports that extra position, and bindViewDatas treats a null data
 * value as the add cell: it gets a channel-dependent icon and a hidden delete button. Real photos
 * are loaded by path and show their delete button.
 */
package com.landanex.user.adapter

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.king.base.adapter.ViewHolderRecyclerAdapter
import com.king.base.adapter.holder.ViewHolder
import com.landanex.common.base.appContext
import com.landanex.common.bean.enums.ChannelType
import com.landanex.common.utils.ChannelUtil
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.user.R

class AddPhotoAdapter(context: Context, val max: Int = 3) :
    ViewHolderRecyclerAdapter<String>(context, R.layout.rv_add_photo_item) {
    /**
     * Counts only the stored paths, without the add cell: with max 3 and two photos, getItemCount
     * is 3 but this returns 2.
     */
    fun getDataCount() = super.getItemCount()

    // One extra slot for the "add photo" cell while below max
    override fun getItemCount(): Int {
        val itemCount = super.getItemCount()
        // With max 3 and three photos this returns 3, so the add cell disappears once the limit is
        // reached.
        return if (itemCount < max) itemCount + 1 else itemCount
    }

    override fun bindViewDatas(holder: ViewHolder?, data: String?, position: Int) {
        holder?.apply {
            val iv = this.getView(R.id.iv) as ImageView
            // No data means this is the "add photo" cell
            if (data == null) {
                // Overseas-channel builds get the upload drawable and all other channels get the
                // camera drawable.
                if(ChannelUtil.getChannelIntNum(appContext) != ChannelType.OVERSEAS.key){
                    iv.setImageDrawable(ContextCompat.getDrawable(holder.context, R.drawable.user_camera))
                }else{
                    iv.setImageDrawable(ContextCompat.getDrawable(holder.context, R.drawable.user_btn_upload))
                }


                holder.setVisible(R.id.ivDelete, false)
            } else {
                ImageLoadUtils.loadImage(iv.context, iv, data)
                holder.setVisible(R.id.ivDelete, true)
            }
            // The delete click is registered on both kinds of cell, but on the add cell the delete
            // icon is hidden.
            holder.addOnClickListener(R.id.ivDelete)
        }
    }
}
