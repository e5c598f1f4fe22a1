/*
 * Lets the user type a search term, sends it to the view model when the keyboard's search action
 * fires, and shows either the matching device list or an empty placeholder. initView wraps the
 * list in a LoadService and opens the keyboard after a short delay. onEditorAction stores the
 * trimmed text in searchContent and runs the query, and createObserver switches between the list
 * and the empty view when conditionDeviceListResult changes. Tapping an item opens
 * AppointDeviceSearchActivity for a result; when that result carries key_is_close_window true,
 * this screen passes the same flag back and closes too.
 */
package com.landanex.device.massager.devices.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kingja.loadsir.core.LoadService
import com.landanex.common.base.activity.BaseActivity
import com.landanex.common.ext.init
import com.landanex.common.ext.loadServiceInit
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.ext.showError
import com.landanex.common.ext.showLoading
import com.landanex.common.utils.AntiShakeUtils
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.KeyBoardUtils
import com.landanex.common.widget.edit.ClearEditText
import com.landanex.device.R
import com.landanex.device.databinding.ActivityDeviceManualSearchBinding
import com.landanex.device.massager.adapter.DeviceConditionManualSearchAdapter
import com.landanex.device.massager.bean.DeviceManualSearchBean
import com.landanex.device.massager.devices.viewmodel.DeviceManualSearchViewModel
import com.landanex.device.massager.enum_.DeviceCustomIntentPutCode

class DeviceManualSearchActivity :
    BaseActivity<DeviceManualSearchViewModel, ActivityDeviceManualSearchBinding>(),
    TextView.OnEditorActionListener {
    var loadService: LoadService<Any>? = null
    /**
     * Keeps the last submitted search text so the LoadService lambda in initView can repeat the
     * same query; it stays empty until the first search action.
     */
    private var searchContent: String = ""

    val mBleSearchAdapter: DeviceConditionManualSearchAdapter by lazy {
        DeviceConditionManualSearchAdapter(arrayListOf())
    }

    override fun createObserver() {
        mViewModel.conditionDeviceListResult.observe(this) {
            // On success, a non-empty list fills the adapter and shows the list, while an empty
            // list hides the list and shows the empty layout. Both branches call showSuccess, so
            // the loading layer is cleared either way. On error, the empty layout is hidden and
            // the error message is shown through the LoadService instead.
            parseState(it, { list ->
                if (CollectionUtils.isNotEmpty(list)) {
                    mBleSearchAdapter.setList(list)
                    loadService?.showSuccess()
                    findViewById<RecyclerView>(R.id.rvDevice).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.llSearchEmpty).visibility = View.GONE
                } else {
                    loadService?.showSuccess()
                    findViewById<LinearLayout>(R.id.llSearchEmpty).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.rvDevice).visibility = View.GONE
                }
            }, { err ->
                findViewById<LinearLayout>(R.id.llSearchEmpty).visibility = View.GONE
                loadService?.showError(err.errorMsg)
            })
        }
    }

    override fun initListener() {
        setOnclickNoRepeat(findViewById<TextView>(R.id.tvCancel)) {
            if (it.id == R.id.tvCancel) {
                finish()
            }
        }
        findViewById<ClearEditText>(R.id.etSearch).setOnEditorActionListener(this)
        mBleSearchAdapter.setOnItemClickListener { _, _, position ->
            if (AntiShakeUtils.isFastClick()) {
                clickItem(mBleSearchAdapter.getItem(position))
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Wrapping rvDevice makes it the LoadService target; the lambda shows loading and reruns
        // getConditionDeviceList with searchContent, the last searched text.
        loadService = loadServiceInit(findViewById<RecyclerView>(R.id.rvDevice)) { loadService?.showLoading(); mViewModel.getConditionDeviceList(searchContent) }
        findViewById<RecyclerView>(R.id.rvDevice).init(
            LinearLayoutManager(this), mBleSearchAdapter
        )
        // Posting defers showSuccess to a later main-thread pass, after the setup in this method
        // has finished.
        Handler(Looper.getMainLooper()).post {
            loadService?.showSuccess()
        }
        // The 300 ms delay gives the view time to settle before it requests focus and the keyboard
        // opens on the search field.
        findViewById<ClearEditText>(R.id.etSearch).postDelayed({
            findViewById<ClearEditText>(R.id.etSearch).requestFocus()
            KeyBoardUtils.openKeybord(findViewById<ClearEditText>(R.id.etSearch), this)
        }, 300)
    }

    override fun layoutId(): Int = R.layout.activity_device_manual_search

    private fun clickItem(item: DeviceManualSearchBean) {
        val intent = Intent(this, AppointDeviceSearchActivity::class.java)
        // The extras passed on are openInfo as "entity", the vague-search flag set to false, and
        // the Bluetooth name as "name".
        intent.putExtra("entity", item.openInfo)
        intent.putExtra(
            DeviceCustomIntentPutCode.IS_VAGUE_SEARCH_INTENT_PUT_CODE.nameStr,
            false
        )
        intent.putExtra("name", item.bluetoothName)
        startActivityForResult(intent, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result Intent with key_is_close_window set to true has an effect; a null data
        // Intent or a false flag leaves this screen open. When the flag is true, it is forwarded
        // with RESULT_OK so the caller can close as well.
        if (data?.getBooleanExtra("key_is_close_window", false) == true) {
            setResult(RESULT_OK, Intent().putExtra("key_is_close_window", true))
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the keyboard 100 ms later, through a post on the search field.
        findViewById<ClearEditText>(R.id.etSearch).postDelayed({ KeyBoardUtils.closeKeybord(findViewById<ClearEditText>(R.id.etSearch), this) }, 100)
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the IME search action is consumed and returns true; other actions return false so
        // default handling continues. The text is trimmed first, so "  abc " is queried as "abc".
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //点击搜索要做的操作
            try {
              searchContent = findViewById<ClearEditText>(R.id.etSearch).text.toString().trim()
                mViewModel.getConditionDeviceList(searchContent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }
        return false
    }
}
