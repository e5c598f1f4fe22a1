/*
 * Shows the messages of one message-box category, whose type code and toolbar title arrive as the
 * intent extras "type" and "title". initView sets the toolbar, binds the list and calls
 * requestData, and the list observer fills the adapter and then switches between the list and the
 * empty-state group. Tapping an item opens either an in-app screen named by the item or a web
 * page, then marks the message read. When marking read succeeds, the list is requested again.
 */
package com.landanex.user.activity

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.business.activity.WebActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.init
import com.landanex.common.ext.parseState
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.activitymessenger.extraAct
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.user.R
import com.landanex.user.adapter.MessageBoxMessageDetailListAdapter
import com.landanex.user.bean.MessageBoxMessageDetail
import com.landanex.user.databinding.ActivityMessageBoxMessageDetailBinding
import com.landanex.user.enums.MessageBoxTypeEnum
import com.landanex.user.viewmodel.request.MessageBoxMessageDetailViewModel
import kotlinx.android.synthetic.main.activity_message_box_message_detail.*

class MessageBoxMessageDetailActivity : TopBarBaseActivity<MessageBoxMessageDetailViewModel,ActivityMessageBoxMessageDetailBinding>() {

    // Read from the "type" extra. While it is null, requestData sends no request.
    private var type: Int? by extraAct<Int?>("type")
    private var title: String? by extraAct<String?>("title")
    // Built lazily, so the adapter reads type on first use, and the adapter itself also gets the
    // type.
    private val mAdapter: MessageBoxMessageDetailListAdapter by lazy { MessageBoxMessageDetailListAdapter(ArrayList(),type) }
    override fun createObserver() {
        mViewModel.messageBoxMessageDetailListResult.observe(this, {
            // On success, a null or empty list clears the adapter with setList(null), so the
            // empty-state group always reflects the newest result.
            parseState(it,{list->
                if(CollectionUtils.isNotEmpty(list)){
                    mAdapter.setList(list)
                }else{
                    mAdapter.setList(null)
                }
                refreshListEmpty()
            },{
                showToast(it.errorMsg)
            })
        })
        // Reloading after a successful read refreshes each item's read state; a failed read is
        // ignored silently.
        mViewModel.readMessageResult.observe(this, {
            parseState(it,{
                requestData()
            },{})
        })
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item =adapter.data[position] as MessageBoxMessageDetail
            // Only these three types read urlType. Any other type just opens url in WebActivity
            // when url is non-empty.
            if(type== MessageBoxTypeEnum.TYPE_HEALTH_ASSISTANT.type||type==MessageBoxTypeEnum.EXAMINATION_PASSED.type||type==MessageBoxTypeEnum.MESSAGE_INTERACTION.type){
                if(item.urlType==1){
                    //urlType为1时url是本应用内的页面类名
                    val intent = Intent(Intent.ACTION_MAIN);
                    // url must be non-null here, because the non-null assertion throws otherwise.
                    intent.component = ComponentName(packageName, item.url!!);
                    if(item.urlParam!=null){
                        // Each urlParam entry becomes an extra on the launched intent.
                        item.urlParam!!.forEach { (t, u) ->
                            intent.putExtra(t,u)
                        }
                    }
                    startActivity(intent)
                }else if(!TextUtils.isEmpty(item.url)){
                    startActivity(Intent(this, WebActivity::class.java).putExtras(
                        "h5Url" to item.url))
                }
            }else if(!TextUtils.isEmpty(item.url)){
                startActivity(Intent(this, WebActivity::class.java).putExtras(
                    "h5Url" to item.url))
            }
            // Runs after every tap, even when no screen was opened because url was empty.
            mViewModel.messageBoxRead(item.messageId)
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(CustomToolBarBean(isNeedBackImg = true, titleResource = title))
        recyclerView.init(
            layoutManger = LinearLayoutManager(this),
            bindAdapter = mAdapter
        )
        requestData()
    }
    override fun layoutId() = R.layout.activity_message_box_message_detail

    fun requestData(){
        if(type!=null){
            mViewModel.getMessageBoxMessageDetailList(type!!)
        }
    }
    // Uses INVISIBLE rather than GONE, so the hidden view keeps its place in the layout.
    private fun refreshListEmpty() {
        if (CollectionUtils.isEmpty(mAdapter.data)) {
            groupNoMessage.visibility = View.VISIBLE
            recyclerView.visibility = View.INVISIBLE
        } else {
            groupNoMessage.visibility = View.INVISIBLE
            recyclerView.visibility = View.VISIBLE
        }
    }
}
