/*
 * Collects a pain score from a PainScoreIndicatorSeekBar inside a dialog. The seek bar's change
 * callback keeps painScore up to date. Save dismisses the dialog and then hands the score to the
 * listener registered through setIDialogClickListener. That registration must happen before save
 * is tapped, since the field is lateinit.
 */
package com.landanex.business.viewHolder

import android.content.Context
import android.view.View
import com.landanex.business.R
import com.landanex.business.view.PainScoreIndicatorSeekBar
import com.landanex.common.widget.button.ButtonView
import com.landanex.common.widget.dialog.IDialog

class PainScoreViewHolder(
        context: Context,
        private val dialog: IDialog,
        view: View,
) : View.OnClickListener {

    private val btnSave = view.findViewById<ButtonView>(R.id.btnSave)
    private val sbPainScore: PainScoreIndicatorSeekBar = view.findViewById(R.id.sbPainScore)
    /**
     * Saving before the seek bar callback has fired reports this default of 5.
     */
    private var painScore = 5

    init {
        setView()
    }


    private fun setView() {
        btnSave.setOnClickListener(this)
        sbPainScore.setOnChangeListener(object : PainScoreIndicatorSeekBar.OnChangeListener {
            override fun seekBarChangeListener(score: Int) {
                painScore = score

            }
        })
    }

    private lateinit var dialogClickListener: IDialogClickListener

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnSave -> {
                dialog.dismiss()
                // Dismissal happens before the callback, so the listener sees the dialog already
                // closed.
                dialogClickListener.onSaveClick(painScore)
            }
        }
    }

    /**
     * 设置监听
     */
    fun setIDialogClickListener(dialogClickListener: IDialogClickListener) {
        this.dialogClickListener = dialogClickListener
    }

    interface IDialogClickListener {

        /**
         * 疼痛感评分
         */
        fun onSaveClick(painScore: Int)
    }
}
