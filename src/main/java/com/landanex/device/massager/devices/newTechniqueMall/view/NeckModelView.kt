/*
 * Inflates a layout holding a RecyclerView, gives it a four-column grid backed by a lazily created
 * VarietyMoreModelAdapter, and passes item taps on to a single registered listener. setData stores
 * jumpPage on the adapter, replaces its list and installs the click handler. updateData only
 * replaces the list. The listener can be set before or after setData, because the handler reads
 * the field at tap time. Taps do nothing while no listener is set.
 */
package com.landanex.device.massager.devices.newTechniqueMall.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landanex.common.ext.init
import com.landanex.device.R
import com.landanex.device.massager.devices.newTechniqueMall.adapter.VarietyMoreModelAdapter
import com.landanex.device.massager.devices.newTechniqueMall.bean.TechniqueBean

class NeckModelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Created on first access, which happens in init() during construction.
     */
    private val mModeAdapter: VarietyMoreModelAdapter by lazy { VarietyMoreModelAdapter(data = ArrayList()) }

    init {
        init()
    }

    private fun init() {
        // Inflated with a null parent, so the root's XML layout params are dropped. The addView
        // call below supplies match-parent width and wrap-content height instead.
        val inflate = LayoutInflater.from(context).inflate(R.layout.view_neck_model, null)
        addView(inflate, LayoutParams(-1, -2))
        val rv = this.findViewById<RecyclerView>(R.id.recyclerView)
        rv.init(GridLayoutManager(context, 4), mModeAdapter)
    }

    val adapter: VarietyMoreModelAdapter get() = mModeAdapter

    fun setData(
        jumpPage: Int,
        data: MutableList<TechniqueBean>,
    ) {
        mModeAdapter.jumpPage = jumpPage
        mModeAdapter.setList(data)
        // The item is read by position from the adapter's current list, so taps still map
        // correctly after updateData swaps the data.
        mModeAdapter.setOnItemClickListener { adapter, view, position ->
            listener?.onSelected(mModeAdapter.getItem(position))
        }

    }

    fun interface OnModelSelectedListener {
        fun onSelected(item: TechniqueBean)
    }

    private var listener: OnModelSelectedListener? = null

    fun setModelClickListener(itemClickListener: OnModelSelectedListener) {
        listener = itemClickListener
    }

    /**
     * Keeps the jumpPage and click handler from the last setData call.
     */
    fun updateData(data: MutableList<TechniqueBean>) {
        mModeAdapter.setList(data)
    }

}
