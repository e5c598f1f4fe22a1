/*
 * Shows DeviceControlMode items in a four-column grid and forwards a tapped item to the registered
 * OnModelSelectedListener. The grid is bound to the lazily built adapter during construction;
 * setData fills the adapter and wires clicks, while updateData only replaces the list.
 */
package com.landanex.device.massager.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landanex.common.ext.init
import com.landanex.device.R
import com.landanex.device.massager.adapter.VarietyMoreModelAdapter
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode

class NeckModelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    val adapter by lazy { VarietyMoreModelAdapter(0, mutableListOf()) }

    private var listener: OnModelSelectedListener? = null

    init {
        init()
    }

    private fun init() {
        // Inflated with no parent, so the layout's own root params are dropped, and addView below
        // supplies full width and wrapped height instead.
        val view = LayoutInflater.from(context).inflate(R.layout.view_neck_model,null)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        findViewById<RecyclerView>(R.id.recyclerView).init(GridLayoutManager(context,4), adapter)
    }

    fun setData(jumpPager: Int, lists: List<DeviceControlMode>) {
        adapter.jumpPage = jumpPager
        adapter.setList(lists)
        // The listener field is read at click time, so setModelClickListener may be called before
        // or after this, but clicks reach it only once setData has run.
        adapter.setOnItemClickListener { adapter, view, position ->
            listener?.onSelected(this@NeckModelView.adapter.getItem(position))
        }
    }

    interface OnModelSelectedListener {
        fun onSelected(mode: DeviceControlMode)
    }

    fun setModelClickListener(itemClickListener: OnModelSelectedListener) {
        this.listener = itemClickListener
    }

    fun updateData(lists: List<DeviceControlMode>) {
        adapter.setList(lists)
    }

}
