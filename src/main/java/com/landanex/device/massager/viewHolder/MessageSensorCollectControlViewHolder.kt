/*
 * Builds a dialog for choosing a sensor collection mode and frequency with two spinners, each
 * filled from a string array resource. Selecting an entry looks up the same position in a parallel
 * integer array and stores the result in collectMode or collectFrequency. Those fields hold 0 and
 * 500 until a selection callback arrives. The confirm button dismisses the dialog and then passes
 * both stored ints to the listener from setIDialogClickListener, while cancel only dismisses.
 */
package com.landanex.device.massager.viewHolder

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.device.R

class MessageSensorCollectControlViewHolder(
    context: Context,
    private val dialog: IDialog,
    view: View
) : View.OnClickListener {

    private val spCollectMode: Spinner = view.findViewById(R.id.sp_collect_mode)
    private val spCollectFrequency: Spinner = view.findViewById(R.id.sp_collect_frequency)
    private val btnCancel: Button = view.findViewById(R.id.leftbtn)
    private val btnDefine: Button = view.findViewById(R.id.rightbtn)
    /**
     * Must be set before confirm is tapped, because onClick reads it and an unset lateinit throws.
     */
    private lateinit var dialogClickListener: IDialogClickListener//点击事件
    private val mContext: Context = context
    private var collectMode: Int = 0
    private var collectFrequency: Int = 500

    init {
        setView()
    }

    private fun initCollectFrequencySpinner() {
        val strings = ResourceUtils.getResources().getStringArray(R.array.sensor_collect_frequency)
        val adapter = ArrayAdapter(
            mContext,
            android.R.layout.simple_spinner_item,
            strings
        )
        spCollectFrequency.adapter = adapter
        // The frequency spinner starts on the third entry of sensor_collect_frequency.
        spCollectFrequency.setSelection(2)
    }

    private fun initCollectModeSpinner() {
        val strings = ResourceUtils.getResources().getStringArray(R.array.sensor_collect_mode)
        val adapter = ArrayAdapter(
            mContext,
            android.R.layout.simple_spinner_item,
            strings
        )
        spCollectMode.adapter = adapter
        spCollectMode.setSelection(0)
    }

    private fun initView() {
        initCollectModeSpinner()
        initCollectFrequencySpinner()
    }

    /**
     * Both spinners are filled and given their starting selection before the selection listeners
     * are attached.
     */
    private fun setView() {
        initView()
        btnCancel.setOnClickListener(this)
        btnDefine.setOnClickListener(this)
        spCollectMode.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The spinner position indexes sensor_collect_mode_value directly, so that array
                // must list its values in the same order as sensor_collect_mode and have at least
                // as many entries, or the lookup throws.
                collectMode = ResourceUtils.getIntArray(R.array.sensor_collect_mode_value)[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        spCollectFrequency.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Uses the same position mapping as the mode spinner, against
                // sensor_collect_frequency_value.
                collectFrequency =
                    ResourceUtils.getIntArray(R.array.sensor_collect_frequency_value)[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.leftbtn -> dialog.dismiss()
            R.id.rightbtn -> {
                dialog.dismiss()
                // The dialog is dismissed first, and then the last stored mode and frequency are
                // reported.
                dialogClickListener.onPositiveButtonClick(collectMode, collectFrequency)
            }
        }
    }


    /******************************** public interface */
    fun setIDialogClickListener(dialogClickListener: IDialogClickListener) {
        this.dialogClickListener = dialogClickListener
    }

    interface IDialogClickListener {
        fun onPositiveButtonClick(collectMode: Int, collectFrequency: Int)
    }
}
