/*
 * Renders a sign-in calendar card inside a dialog. From the bean it shows the year and month/day
 * of its timestamp, a tip with its source, a coin text and a button caption. The constructor wires
 * the close and custom buttons first, then renders the initial bean. setView can be called again
 * to show another bean, and that bean replaces the stored one used for clicks. Close only
 * dismisses the dialog. The custom button dismisses it and then notifies the optional listener.
 */
package com.landanex.main.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.landanex.common.utils.DateUtils
import com.landanex.common.widget.button.ButtonView
import com.landanex.common.widget.dialog.IDialog
import com.landanex.main.R
import com.landanex.main.bean.HealthCoinSignInBean

class HealthCalendarViewHolder(
    private val dialog: IDialog,
    view: View,
    private var mHealthCoinSignInBean: HealthCoinSignInBean
) :
    View.OnClickListener {
    private val ivClose = view.findViewById<ImageView>(R.id.iv_close)
    private val tvYear = view.findViewById<TextView>(R.id.tv_year)
    private val tvDate = view.findViewById<TextView>(R.id.tv_date)
    private val tvDesc = view.findViewById<TextView>(R.id.tv_desc)
    private val tvSource = view.findViewById<TextView>(R.id.tv_source)
    private val tvCoin = view.findViewById<TextView>(R.id.tv_coin)
    private val btnCustom = view.findViewById<ButtonView>(R.id.btn_custom)
    /**
     * Nullable, so a custom-button click before a listener is set only dismisses the dialog.
     */
    private var dialogClickListener: IDialogClickListener? = null

    init {

        initListener()
        setView(mHealthCoinSignInBean)
    }

    private fun initListener() {
        ivClose.setOnClickListener(this)
        btnCustom.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                dialog.dismiss()
            }
            R.id.btn_custom -> {
                dialog.dismiss()
                // The bean passed here is the one most recently shown by setView.
                dialogClickListener?.onClick(mHealthCoinSignInBean)
            }
        }
    }

    fun setIDialogClickListener(dialogItemClickListener: IDialogClickListener) {
        dialogClickListener = dialogItemClickListener
    }

    interface IDialogClickListener {
        fun onClick(bean: HealthCoinSignInBean)
    }

    fun setView(bean: HealthCoinSignInBean) {
        mHealthCoinSignInBean = bean
        // Both date fields come from the same timestamp, formatted once as year and once as
        // month/day.
        tvYear.text = DateUtils.formatTime(bean.timestamp, "yyyy")
        tvDate.text = DateUtils.formatTime(bean.timestamp, "MM/dd")
        tvDesc.text = bean.tips
        tvSource.text = bean.tipsBy
        tvCoin.text = bean.coin
        btnCustom.setText(bean.buttonTitle)
    }
}
