/*
 * Shows a running log of Bluetooth traffic for one device as a scrolling list. Writes from the
 * view model become rows labelled "App", and notifications become rows labelled with the connected
 * device's name. Each row is stamped with the current time, and a bus event empties the list.
 * initData looks up the device from the MAC held in the arguments.
 */
package com.landanex.device.massager.devices.fragment

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.common.base.fragment.BaseFragment
import com.landanex.device.R
import com.landanex.device.databinding.FragmentCommunicationBinding
import com.landanex.device.massager.adapter.CommunicationListAdapter
import com.landanex.device.massager.bean.CommunicationMode
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.viewmodel.CommunicationViewModel
import com.landanex.device.massager.util.TimeUtils

class CommunicationFragment() :
    BaseFragment<CommunicationViewModel, FragmentCommunicationBinding>() {
    // The MAC travels in the arguments, so the page the system rebuilds (rotation, restore) keeps it.
    constructor(mac: String) : this() {
        arguments = Bundle().apply { putString("mac", mac) }
    }
    /**
     * Falls back to an empty string when the fragment was created without arguments, and that
     * empty MAC is still passed to the device lookup.
     */
    private val bleMac: String
        get() = arguments?.getString("mac") ?: ""
    private val mAdapter by lazy { CommunicationListAdapter(arrayListOf(), R.layout.rv_communication_item) }
    override fun layoutId(): Int {
        return R.layout.fragment_communication
    }

    override fun createObserver() {
        super.createObserver()

        mViewModel.liveDataBtNeckWriteData.observe(this, Observer {
            // The time is formatted to milliseconds, for example 14:03:07.250. The final true
            // here, against false for notifications, tells the two directions apart.
            val data = CommunicationMode("App", TimeUtils.formatDate(System.currentTimeMillis(), "HH:mm:ss.SSS"), it, true)
            addContent(data)
        })

        mViewModel.liveDataBtNeckNotifyData.observe(this, Observer {

            // Notifications that arrive while no device is set are dropped, because the row needs
            // the device name.
            mViewModel.userDeviceBean?.apply {
                val data = CommunicationMode(deviceName, TimeUtils.formatDate(System.currentTimeMillis(), "HH:mm:ss.SSS"), it, false)
                addContent(data)
            }
        })

        // Any value posted on this key clears the log, whether true or false.
        LiveEventBus.get("ble_clean_communication", Boolean::class.java).observe(this, Observer {
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
        })

    }

    override fun initData() {
        super.initData()
        mViewModel.userDeviceBean = DeviceHelper.getConnectDevice(bleMac)
    }

    override fun initListener() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
    }

    fun initRecyclerView() {
        // view!! throws if the view does not exist yet. Here it runs from initView.
        view!!.findViewById<RecyclerView>(R.id.rv).adapter = mAdapter
        view!!.findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(context)
    }

    /**
     * 添加内容
     */
    fun addContent(content: CommunicationMode) {
        mAdapter.data.add(content)
        mAdapter.notifyDataSetChanged()
        // Like the other view lookups, this requires the fragment's view to exist when a row is
        // added.
        view!!.findViewById<RecyclerView>(R.id.rv).smoothScrollToPosition(mAdapter.itemCount)
    }

}
