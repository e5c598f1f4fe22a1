/*
 * Binds a dialog's content view that lets the user pick one BloodSugarPeriodBean from a wheel and
 * confirm or cancel with the left and right image buttons. Construction wires the clicks, fills
 * the wheel with each bean's name starting at currentIndex, and shows or hides the title from
 * mDialogInfoBean. Scrolling the wheel keeps currentIndex in step with the visible row. A button
 * tap first dismisses the dialog, then hands the caller mList[currentIndex]. Callers register the
 * two callbacks through setIDialogClickListener.
 */
package com.landanex.home.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.landanex.common.R
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.bean.DialogInfoBean
import com.landanex.common.widget.pickerview.adapter.ArrayWheelAdapter
import com.landanex.common.widget.wheelview.view.WheelView
import com.landanex.home.bean.BloodSugarPeriodBean

class BloodSugarPeriodViewHolder(
    private val mDialogInfoBean: DialogInfoBean,
    private val dialog: IDialog, private var currentIndex: Int, private val mList: List<BloodSugarPeriodBean>, view: View
) : View.OnClickListener {
    private val ivLeft: ImageView = view.findViewById(R.id.iv_left) as ImageView
    private val ivRight: ImageView = view.findViewById(R.id.iv_right) as ImageView
    private var title: TextView = view.findViewById(R.id.tv_title) as TextView

    private val wheelview: WheelView = view.findViewById(R.id.wheelview) as WheelView
    /**
     * Both callbacks are optional; a null one means the matching button only dismisses the dialog.
     */
    private var mLeftClickListener: IDialogClickListener? = null
    private var mRightClickListener: IDialogClickListener? = null


    interface IDialogClickListener {
        fun onClick(name: BloodSugarPeriodBean, dialog: IDialog)
    }


    /**
     * Runs after the view lookups declared above and depends on them, so it must stay below those
     * declarations.
     */
    init {
        initListener()
        initPicker()
        setView()
    }

    private fun initListener() {
        ivLeft.setOnClickListener(this)
        ivRight.setOnClickListener(this)
    }


    private fun initPicker() {
        val list = mutableListOf<String>()
        list.clear()
        mList.forEach {
            list.add(it.name)
        }
        wheelview.adapter = ArrayWheelAdapter(list)//设置显示数据
        wheelview.isCyclic = false//禁止循环
        wheelview.setTextSize(20f)
        // currentIndex must be a valid position in mList, since onClick later indexes mList with
        // it.
        wheelview.currentItem = currentIndex//初始化时显示的数据
        wheelview.setDividerType(WheelView.DividerType.ROUND_RECT)

        wheelview.setDividerRadius(12f, 12f, 12f, 12f)//分隔线圆角（弧度）
        wheelview.setDividerColor(ResourceUtils.getColor(R.color.color_F4F6F7))

        //设置行间距倍数，决定每个item的间隔
        wheelview.setLineSpacingMultiplier(2f)

        //记录选中项
        wheelview.setOnItemSelectedListener { index ->
            currentIndex = index
        }
    }

    private fun setView() {
        if (!StringUtils.isEmpty(mDialogInfoBean.titleStr)) {
            title.visibility = View.VISIBLE
            title.text = mDialogInfoBean.titleStr
        } else title.visibility = View.GONE
    }


    /**
     * Dismisses first, then reports the row last selected on the wheel, or the starting row if the
     * wheel was never scrolled.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_left -> {
                dialog.dismiss()
                mLeftClickListener?.onClick(mList[currentIndex], dialog)
            }
            R.id.iv_right -> {
                dialog.dismiss()
                mRightClickListener?.onClick(mList[currentIndex], dialog)
            }
        }
    }

    /**
     * 设置监听
     */
    fun setIDialogClickListener(
        leftListener: IDialogClickListener?,
        rightListener: IDialogClickListener?
    ) {
        mLeftClickListener = leftListener
        mRightClickListener = rightListener
    }

}
