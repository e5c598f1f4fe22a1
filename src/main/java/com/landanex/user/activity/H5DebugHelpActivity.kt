/*
 * Shows five text fields for web page addresses, each with a button that opens its address and
 * remembers it. On start, initView fills each field from the key-value store, using the shared key
 * prefix plus the field's digit, and falls back to a fixed default when nothing is stored. A click
 * opens the address and then saves the field's text under that same key, so the next visit shows
 * it again. Buttons 1 and 4 go through route helpers, while 2, 3 and 5 start WebActivity directly.
 */
package com.landanex.user.activity

import android.content.Intent
import android.os.Bundle
import com.landanex.business.activity.WebActivity
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.MmkvUtil
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.user.R
import com.landanex.user.databinding.ActivityH5DebugHelpBinding
import kotlinx.android.synthetic.main.activity_h5_debug_help.*

/**
 *PS: H5调试
 */
class H5DebugHelpActivity: TopBarBaseActivity<BaseViewModel, ActivityH5DebugHelpBinding>() {

    // Prefix for the stored addresses; the field digit is appended, so field 3 reads and writes
    // "KEY_H5_DEBUG_URL3".
    private val KEY_H5_DEBUG_URL = "KEY_H5_DEBUG_URL"

    override fun createObserver() {

    }

    override fun initListener() {
        // In every branch the text is saved after the open call, so the stored value is exactly
        // what was opened, whether or not the page loads; when nowMmkv is null nothing is saved.
        setOnclickNoRepeat(btnCommit1, btnCommit2, btnCommit3, btnCommit4, btnCommit5) {
            when (it.id) {
                R.id.btnCommit1 -> {
                    val url = etContent1.text.toString()
                    RouteUtil.toHealthPlanWebPage(url)
                    MmkvUtil.nowMmkv?.encode(KEY_H5_DEBUG_URL + "1" , url)
                }
                R.id.btnCommit2 -> {
                    val url = etContent2.text.toString()
                    jumpH5Page(url)
                    MmkvUtil.nowMmkv?.encode(KEY_H5_DEBUG_URL + "2" , url)
                }
                R.id.btnCommit3 -> {
                    val url = etContent3.text.toString()
                    jumpH5Page(url)
                    MmkvUtil.nowMmkv?.encode(KEY_H5_DEBUG_URL + "3" , url)
                }
                R.id.btnCommit4 -> {
                    val url = etContent4.text.toString()
                    RouteUtil.toW5ControllerWebPage(url)
                    MmkvUtil.nowMmkv?.encode(KEY_H5_DEBUG_URL + "4" , url)
                }
                R.id.btnCommit5 -> {
                    val url = etContent5.text.toString()
                    jumpH5Page(url)
                    MmkvUtil.nowMmkv?.encode(KEY_H5_DEBUG_URL + "5" , url)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The title is set before the fields are filled from the store.
        setToolbar(CustomToolBarBean( titleResource = "H5调试辅助页面"))
        initH5Edit()
    }


    override fun layoutId(): Int {
        return R.layout.activity_h5_debug_help
    }

    // If nowMmkv is null, decodeString is never called and setText gets null, which leaves the
    // field empty; field 5 has an empty default, so it starts blank until something is saved.
    private fun initH5Edit(){
        etContent1.setText(MmkvUtil.nowMmkv?.decodeString(KEY_H5_DEBUG_URL + "1" , "http://203.0.113.10:5174/#/report?type=electrocarDiogram&devType=2"))
        etContent2.setText(MmkvUtil.nowMmkv?.decodeString(KEY_H5_DEBUG_URL + "2" , "http://203.0.113.11:5173/#/index"))
        etContent3.setText(MmkvUtil.nowMmkv?.decodeString(KEY_H5_DEBUG_URL + "3" , "http://203.0.113.12:8086/#/NCD/charts/other?type=7"))
        etContent4.setText(MmkvUtil.nowMmkv?.decodeString(KEY_H5_DEBUG_URL + "4" , "http://203.0.113.13:8093/#/music/index/P7/123"))
        etContent5.setText(MmkvUtil.nowMmkv?.decodeString(KEY_H5_DEBUG_URL + "5" , ""))
    }

    // Passes the address under the "h5Url" extra key, which is the only way fields 2, 3 and 5
    // reach a page.
    private fun jumpH5Page(h5Url: String){
        startActivity(Intent(this, WebActivity::class.java).putExtras("h5Url" to h5Url))
    }

}
