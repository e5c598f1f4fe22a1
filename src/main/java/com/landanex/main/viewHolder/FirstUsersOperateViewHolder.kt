/*
 * Shows an agreement prompt inside a dialog and passes the taps on its two buttons and two
 * highlighted phrases to an IDialogClickListener. The prompt and both phrases come from string
 * resources unless an AgreementBean is given. Each phrase is found in the prompt and gets a
 * clickable span and a green colour span. setView runs from init, so the text is ready once the
 * holder is built. The listener must be set through setIDialogClickListener before the user taps
 * anything.
 */
package com.landanex.main.viewHolder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.landanex.common.utils.ResourceUtils
import com.landanex.common.widget.button.ButtonView
import com.landanex.common.widget.dialog.IDialog
import com.landanex.main.R
import com.landanex.main.bean.AgreementBean

class FirstUsersOperateViewHolder(
    private val dialog: IDialog,
    view: View,
    private val mAgreementBean: AgreementBean?
) : View.OnClickListener {
    private val btnAgree: ButtonView = view.findViewById(R.id.btnAgree)
    private val btnNoAgree: TextView = view.findViewById(R.id.btnNoAgree)
    /**
     * This is lateinit and every click path reads it, so a tap before setIDialogClickListener is
     * called throws UninitializedPropertyAccessException.
     */
    private lateinit var dialogClickListener: IDialogClickListener
    private val tvPrompt: TextView = view.findViewById(R.id.tv_prompt)
    /**
     * The default prompt is formatted with the service and privacy strings as arguments. The next
     * two fields hold those same strings as the search keys for highlighting.
     */
    private var str = ResourceUtils.getString(
        R.string.m_authorization_2,
        ResourceUtils.getString(R.string.m_authorization_3),
        ResourceUtils.getString(R.string.m_authorization_4)
    )
    private var serviceAgreement = ResourceUtils.getString(R.string.m_authorization_3)
    private var privacyAgreement = ResourceUtils.getString(R.string.m_authorization_4)

    init {
        setView()
    }

    private fun setView() {
        btnAgree.setOnClickListener(this)
        btnNoAgree.setOnClickListener(this)
        // A non-null bean replaces all three texts. A highlight string missing from its tips
        // is left without spans.
        mAgreementBean?.let {
            str = it.tips
            serviceAgreement = it.high_light_terms_of_use
            privacyAgreement = it.high_light_privacy_policy
        }
        // indexOf returns the first match only, or -1 when the phrase is absent. For example, with
        // the tips "Read Terms and Privacy" and the phrase "Terms", the index is 5, so the spans
        // cover 5 until 10.
        val serviceIndex = str.indexOf(serviceAgreement)
        val privacyIndex = str.indexOf(privacyAgreement)
        val ssb = SpannableStringBuilder()
        ssb.append(str)
        val clickServiceSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                dialogClickListener.onServiceAgreementClick()
            }

            // super is not called, so ClickableSpan's default link colour and underline are not
            // applied. The visible colour comes from the ForegroundColorSpan added below.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        val clickPrivacySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                dialogClickListener.onPrivacyAgreementClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        if (serviceIndex >= 0) ssb.setSpan(
            clickServiceSpan,
            serviceIndex,
            serviceIndex + serviceAgreement.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (privacyIndex >= 0) ssb.setSpan(
            clickPrivacySpan,
            privacyIndex,
            privacyIndex + privacyAgreement.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvPrompt.text = ssb
        val colorSpanService = ForegroundColorSpan(ResourceUtils.getColor(R.color.green_42D7C8))
        val colorSpanPrivacy = ForegroundColorSpan(ResourceUtils.getColor(R.color.green_42D7C8))
        if (serviceIndex >= 0) ssb.setSpan(
            colorSpanService,
            serviceIndex,
            serviceIndex + serviceAgreement.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (privacyIndex >= 0) ssb.setSpan(
            colorSpanPrivacy,
            privacyIndex,
            privacyIndex + privacyAgreement.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan onClick
        // handlers.
        tvPrompt.movementMethod = LinkMovementMethod.getInstance()
        tvPrompt.text = ssb
    }

    override fun onClick(v: View) {
        // Each button dismisses the dialog before it notifies the listener, so the callback runs
        // after the dialog is closed.
        when (v.id) {
            R.id.btnNoAgree -> {
                dialog.dismiss()
                dialogClickListener.onNoAgreeButtonClick()
            }
            R.id.btnAgree -> {
                dialog.dismiss()
                dialogClickListener.onAgreeButtonClick()
            }
        }
    }

    fun setIDialogClickListener(dialogClickListener: IDialogClickListener) {
        this.dialogClickListener = dialogClickListener
    }

    interface IDialogClickListener {
        fun onServiceAgreementClick()
        fun onPrivacyAgreementClick()
        fun onAgreeButtonClick()
        fun onNoAgreeButtonClick()
    }
}
