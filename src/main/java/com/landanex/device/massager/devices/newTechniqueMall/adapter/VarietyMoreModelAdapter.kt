/*
 * Shows the models of one variety in a list whose row layout depends on the page type in jumpPage.
 * The delegate maps jumpPage to one of seven item types, and init registers a layout for each.
 * convert hands every row, whatever its type, to ModelSeriesStyle01ViewHolder together with the
 * current selectPosition. Setting selectPosition rebinds the whole list, and getSelectBean reads
 * the bean at that index.
 */
package com.landanex.device.massager.devices.newTechniqueMall.adapter

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.enums.DeviceJumpPageType
import com.landanex.device.R
import com.landanex.device.massager.devices.newTechniqueMall.bean.TechniqueBean
import com.landanex.device.massager.devices.newTechniqueMall.viewHolder.ModelSeriesStyle01ViewHolder

/**
 * 品种更多型号
 **/
class VarietyMoreModelAdapter(
    var jumpPage: Int = DeviceJumpPageType.JUMP_PAGE_TYPE_0.key,
    data: MutableList<TechniqueBean>
) : BaseDelegateMultiAdapter<TechniqueBean, BaseViewHolder>(data) {

    /**
     * Item type ids; each one returned by getItemType needs a matching addItemType call in init.
     */
    private var TYPE_SERIES_K = 0
    private val TYPE_SERIES_G = 1
    private val TYPE_SERIES_W = 2
    private val TYPE_SERIES_T = 3
    private val TYPE_SERIES_K5_ST = 4
    private val TYPE_SERIES_P = 5
    private val TYPE_SERIES_STYLE_01 = 6

    /**
     * Precondition: selectPosition must be a valid index into data. With the default of -1, or an
     * index past the end, the list access throws.
     */
    fun getSelectBean():TechniqueBean{
        return data[selectPosition]
    }

    /**
     * Starts at -1, which matches no row. The setter calls notifyDataSetChanged, so every row
     * rebinds with the new index.
     */
    var selectPosition =-1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<TechniqueBean>() {

            // The result depends only on jumpPage, never on position or data, so all rows share
            // one layout. jumpPage is read on each call, so a new value applies only to rows whose
            // type is requested afterwards. Example: JUMP_PAGE_TYPE_3.key gives TYPE_SERIES_W and
            // item_mode_series_w, while a key listed in no branch falls to TYPE_SERIES_K.
            override fun getItemType(data: List<TechniqueBean>, position: Int): Int {
                return when (jumpPage) {
                    DeviceJumpPageType.JUMP_PAGE_TYPE_5.key,
                    DeviceJumpPageType.JUMP_PAGE_TYPE_6.key -> {
                        TYPE_SERIES_G
                    }

                    DeviceJumpPageType.JUMP_PAGE_TYPE_3.key -> {
                        TYPE_SERIES_W
                    }

                    DeviceJumpPageType.JUMP_PAGE_TYPE_4.key,
                    DeviceJumpPageType.JUMP_PAGE_TYPE_7.key -> {
                        TYPE_SERIES_T
                    }

                    DeviceJumpPageType.JUMP_PAGE_TYPE_13.key,
                    DeviceJumpPageType.JUMP_PAGE_TYPE_8.key -> {
                        TYPE_SERIES_K5_ST
                    }

                    DeviceJumpPageType.JUMP_PAGE_TYPE_9.key,
                    DeviceJumpPageType.JUMP_PAGE_TYPE_11.key,
                    DeviceJumpPageType.JUMP_PAGE_TYPE_15.key,
                    DeviceJumpPageType.JUMP_PAGE_TYPE_16.key,
                    DeviceJumpPageType.JUMP_PAGE_TYPE_17.key,
                    DeviceJumpPageType.JUMP_PAGE_TYPE_18.key,
                    DeviceJumpPageType.JUMP_PAGE_TYPE_19.key,
                    DeviceJumpPageType.JUMP_PAGE_TYPE_12.key
                        -> {
                        TYPE_SERIES_P
                    }

                    DeviceJumpPageType.JUMP_PAGE_TYPE_20.key,
                    DeviceJumpPageType.JUMP_PAGE_TYPE_21.key,
                    DeviceJumpPageType.JUMP_PAGE_TYPE_22.key,
                    DeviceJumpPageType.JUMP_PAGE_TYPE_23.key,
                    DeviceJumpPageType.JUMP_PAGE_TYPE_24.key,
                    DeviceJumpPageType.JUMP_PAGE_TYPE_25.key,
                    DeviceJumpPageType.JUMP_PAGE_TYPE_28.key,
                    DeviceJumpPageType.JUMP_PAGE_TYPE_30.key,
                    DeviceJumpPageType.JUMP_PAGE_TYPE_31.key,
                    DeviceJumpPageType.JUMP_PAGE_TYPE_32.key,
                    DeviceJumpPageType.JUMP_PAGE_TYPE_33.key,
                    DeviceJumpPageType.JUMP_PAGE_TYPE_35.key
                        -> {
                        TYPE_SERIES_STYLE_01
                    }

                    else -> {
                        //通用
                        TYPE_SERIES_K
                    }
                }
            }
        })

        // Pairs each type id returned above with the layout inflated for it. The delegate must be
        // set first, because this block reads it back through getMultiTypeDelegate.
        getMultiTypeDelegate()?.run {
            addItemType(TYPE_SERIES_K, R.layout.item_mode_series_k)
            addItemType(TYPE_SERIES_G, R.layout.item_mode_series_g)
            addItemType(TYPE_SERIES_W, R.layout.item_mode_series_w)
            addItemType(TYPE_SERIES_T, R.layout.item_mode_series_t)
            addItemType(TYPE_SERIES_K5_ST, R.layout.item_mode_series_k52intellect)
            addItemType(TYPE_SERIES_P, R.layout.item_mode_series_p)
            addItemType(TYPE_SERIES_STYLE_01, R.layout.item_mode_series_style_01)
        }
    }

    /**
     * Every item type, and so every layout, is bound by the same helper, which also receives
     * selectPosition.
     */
    override fun convert(holder: BaseViewHolder, item: TechniqueBean) {
        ModelSeriesStyle01ViewHolder(context, holder,item,selectPosition)
    }
}
