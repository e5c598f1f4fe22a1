/*
 * Shows a loading dialog built from the circular loading layout, with an optional tip line. The
 * constructors only store the tip text and the two cancel flags, and onCreate applies them to the
 * dialog and the tip view when the dialog is first created.
 */
package com.landanex.device.massager.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.landanex.device.R

class LoadDeviceDialog : Dialog {
    private var content:String=""
    private var isCancelables=true
    private var isCanceledOnTouchOutsides=false

    constructor(context: Context, theme: Int) : super(context, theme)
    constructor(context: Context)  : this(context, R.style.search_loading_dialog) {
        // This constructor has no content parameter, so the field is assigned to itself and keeps
        // its empty default, which makes onCreate hide the tip.
        this.content=content
        isCancelables=true
        isCanceledOnTouchOutsides=false
    }
    constructor(context: Context,content: String) : this(context, R.style.search_loading_dialog) {
        this.content=content
        isCancelables=true
        isCanceledOnTouchOutsides=false
    }
    /**
     * Delegating to the text constructor sets the default flags first, and the lines below then
     * replace them with the caller's values.
     */
    constructor(context: Context, content: String,isCancelables:Boolean,isCanceledOnTouchOutsides:Boolean) : this(context, content) {
        this.content=content
        this.isCancelables=isCancelables
        this.isCanceledOnTouchOutsides=isCanceledOnTouchOutsides
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_circular_loading)
        setCancelable(isCancelables)
        setCanceledOnTouchOutside(isCanceledOnTouchOutsides)
        val tvTip = findViewById<View>(R.id.tipTextView) as TextView
        // Null or empty text sets the tip to GONE, so it takes no room in the layout.
        if (TextUtils.isEmpty(content)) {
            tvTip.visibility = View.GONE
        } else {
            tvTip.visibility = View.VISIBLE
            tvTip.text = content
        }
    }
}
