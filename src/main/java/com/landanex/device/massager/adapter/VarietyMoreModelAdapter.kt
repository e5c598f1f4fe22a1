/*
 * Shows a list of control modes in which a single layout family for the whole list is chosen by
 * jumpPage, not by each item. Every position therefore gets the same view type. convert hands each
 * row to the matching series view-holder class together with the current selectPosition. Assigning
 * selectPosition rebinds all rows, and getSelectBean returns the item at that index.
 */
package com.landanex.device.massager.adapter

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.device.R
import com.landanex.common.enums.DeviceJumpPageType
import com.landanex.device.massager.viewHolder.ModelSeriesGxViewHolder
import com.landanex.device.massager.viewHolder.ModelSeriesK5xViewHolder
import com.landanex.device.massager.viewHolder.ModelSeriesKViewHolder
import com.landanex.device.massager.viewHolder.ModelSeriesPxViewHolder
import com.landanex.device.massager.viewHolder.ModelSeriesTxViewHolder
import com.landanex.device.massager.viewHolder.ModelSeriesWxViewHolder
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode

/**
 * getItemType reads jumpPage on each lookup, so the value held when rows are bound decides their
 * layout; it defaults to the JUMP_PAGE_TYPE_0 key.
 */
class VarietyMoreModelAdapter(var jumpPage: Int = DeviceJumpPageType.JUMP_PAGE_TYPE_0.key, data: MutableList<DeviceControlMode>) :
    BaseDelegateMultiAdapter<DeviceControlMode, BaseViewHolder>(data) {

    /**
     * 选中的条目
     */
    var selectPosition = -1
        set(value) {
            // -1 matches no position, so no row is drawn as selected until a real index is
            // assigned.
            field = value
            // Rebinds every row because the selection is passed into each row's view holder during
            // convert, and both the old and new rows must redraw.
            notifyDataSetChanged()
        }

    /**
     * K系列
     */
    private var TYPE_SERIES_K: Int = 0
    /**
     * The six type ids must stay distinct, because each one keys both a layout registration below
     * and a branch in convert.
     */
    private val TYPE_SERIES_G = 1
    private val TYPE_SERIES_W = 2
    private val TYPE_SERIES_T = 3
    private val TYPE_SERIES_K5_ST = 4
    private val TYPE_SERIES_P = 5

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<DeviceControlMode>() {
            override fun getItemType(
                data: List<DeviceControlMode>,
                position: Int
            ): Int {
                // The item and position are ignored; only jumpPage decides. For example, the
                // JUMP_PAGE_TYPE_3 key gives TYPE_SERIES_W, and so the item_mode_series_w layout.
                // Any key not listed, including the default JUMP_PAGE_TYPE_0, falls to
                // TYPE_SERIES_K.
                return when (this@VarietyMoreModelAdapter.jumpPage) {
                    DeviceJumpPageType.JUMP_PAGE_TYPE_5.key,
                    DeviceJumpPageType.JUMP_PAGE_TYPE_6.key->TYPE_SERIES_G
                    //腕按 => W系列
                    DeviceJumpPageType.JUMP_PAGE_TYPE_3.key -> TYPE_SERIES_W
                    //腰背 => T系列
                    DeviceJumpPageType.JUMP_PAGE_TYPE_4.key,
                    DeviceJumpPageType.JUMP_PAGE_TYPE_7.key-> TYPE_SERIES_T
                    //出风智能控制 => K5系列温感 + 身体搓背
                    DeviceJumpPageType.JUMP_PAGE_TYPE_13.key,
                    DeviceJumpPageType.JUMP_PAGE_TYPE_8.key-> TYPE_SERIES_K5_ST
                    //热斑仪 =>(多模示 + 腕按\脚按\杯托\胸广) 精油机 => 多模式 变种机 => 多模式 腿按智能 => 多模式
                    DeviceJumpPageType.JUMP_PAGE_TYPE_9.key,
                    DeviceJumpPageType.JUMP_PAGE_TYPE_12.key,
                    DeviceJumpPageType.JUMP_PAGE_TYPE_15.key,
                    DeviceJumpPageType.JUMP_PAGE_TYPE_11.key -> TYPE_SERIES_P
                    else -> TYPE_SERIES_K
                }
            }

        })

        // This runs after setMultiTypeDelegate above, so the delegate exists here; each type id is
        // tied to its layout before any row is created.
        getMultiTypeDelegate()?.let {
            it.addItemType(
                TYPE_SERIES_K, R.layout.item_mode_series_k
            )
            it.addItemType(
                TYPE_SERIES_G, R.layout.item_mode_series_g
            )
            it.addItemType(TYPE_SERIES_W, R.layout.item_mode_series_w)
            it.addItemType(TYPE_SERIES_T, R.layout.item_mode_series_t)
            it.addItemType(TYPE_SERIES_K5_ST, R.layout.item_mode_series_k52intellect)
            it.addItemType(TYPE_SERIES_P, R.layout.item_mode_series_p)
        }
    }

    fun getSelectBean(): DeviceControlMode {
        // Only valid after a real selection: while selectPosition is still -1, or beyond the list,
        // this lookup throws.
        return data[selectPosition]

    }


    override fun convert(holder: BaseViewHolder, item: DeviceControlMode) {
        // The view type comes from getItemType, so every row takes the same branch. Each branch
        // builds a series view holder from the context, row holder, item and selection, and only
        // the G and W series also get the list size.
        when (holder.getItemViewType()) {
            TYPE_SERIES_G -> {
                ModelSeriesGxViewHolder(
                    context,
                    holder,
                    item,
                    selectPosition,
                    data.size
                )
            }

            TYPE_SERIES_W -> {
                ModelSeriesWxViewHolder(
                    context,
                    holder,
                    item,
                    selectPosition,
                    data.size
                )
            }

            TYPE_SERIES_T -> {
                ModelSeriesTxViewHolder(
                    context,
                    holder,
                    item,
                    selectPosition
                )
            }

            TYPE_SERIES_K5_ST -> {
                ModelSeriesK5xViewHolder(
                    context,
                    holder,
                    item,
                    selectPosition
                )
            }

            TYPE_SERIES_P -> {
                ModelSeriesPxViewHolder(
                    context,
                    holder,
                    item,
                    selectPosition
                )
            }

            else -> {
                // Covers TYPE_SERIES_K, the type that getItemType returns for every jump page not
                // matched explicitly.
                ModelSeriesKViewHolder(
                    context,
                    holder,
                    item,
                    selectPosition
                )
            }
        }
    }
}
