/*
 * Shows a grid of health questions from the view model and lets the user pick up to
 * maxSelectedNumber of them, then saves the chosen ids and opens StartHealthLifeActivity. initView
 * builds the grid and requests the list, and createObserver fills the adapter when the list
 * arrives and moves on once the save succeeds. The selected-position set is shared with the
 * adapter, so clicks that change it also affect how items are drawn. The confirm button is enabled
 * only while at least one item is picked, and the toolbar's right text skips to the next screen
 * without saving.
 */
package com.landanex.user.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.activitymessenger.extraAct
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.common.widget.NoDoubleClickListener
import com.landanex.user.R
import com.landanex.user.adapter.GridStringListAdapter
import com.landanex.user.bean.SimpleBean
import com.landanex.user.databinding.ActivityHealthIssueProfileBinding
import com.landanex.user.dp
import com.landanex.user.viewmodel.request.HealthIssueProfileViewModel
import kotlinx.android.synthetic.main.activity_health_issue_profile.*

@Route(path = "/user/healthIssueProfile")
class HealthIssueProfileActivity : TopBarBaseActivity<HealthIssueProfileViewModel, ActivityHealthIssueProfileBinding>() {

    // Four cells per grid row.
    val spanCount = 4
    // Upper limit on picks; with the value 2 the click listener takes its multi-select branch.
    val maxSelectedNumber = 2
    // Adapter positions of picked items; this same set instance is handed to the adapter, so both
    // always see the same picks.
    val selectedPosition = HashSet<Int>()
    val dataList: MutableList<SimpleBean> = mutableListOf()
    // Built on first use and wired to the shared selection set before it is returned.
    val adapter by lazy {
        GridStringListAdapter(dataList).also { it.selectedPositions = selectedPosition }
    }

    // Read from the launching intent; a missing value is treated as true when the list is
    // requested.
    private var toGuide by extraAct<Boolean>("toGuide")

    override fun createObserver() {
        mViewModel.getHealthQuestionListResult.observe(this) { data ->
            parseState(data, { result ->
                result?.list?.let {
                    // A null result or list leaves the grid as it was.
                    adapter.setList(it)
                }
            }, { showToast(it.errorMsg) })
        }

        // Only a successful save moves on; a failure shows its message and stays on this screen.
        mViewModel.saveHealthQuestionsResult.observe(this) { response ->
            parseState(response, { jumpNext() }, { showToast(it.errorMsg) })
        }
    }

    override fun initListener() {
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (maxSelectedNumber <= 1) {
                    setBtnState()
                    for (i in 0 until adapter.data.size) {
                        val item = recyclerView.getChildAt(i)
                        item.isSelected = item == view
                    }
                } else {
                    // Tapping a picked item unpicks it, but tapping a new item when the limit is
                    // already reached does nothing. For example, with picks {0, 3}, tapping
                    // position 5 leaves both the set and the view unchanged.
                    if (selectedPosition.contains(position)) {
                        selectedPosition.remove(position)
                        view.isSelected = false
                    } else {
                        if (selectedPosition.size < maxSelectedNumber){
                            selectedPosition.add(position)
                            view.isSelected = true
                        }
                    }
                    // The button follows the set size: one or more picks enables it, and zero
                    // disables it again.
                    if (selectedPosition.size >= 1) {
                        setBtnState()
                    } else {
                        setBtnState(false)
                    }
                }
            }

        })

        setOnclickNoRepeat(btConfirm) {
            if (it.id == R.id.btConfirm) {
                // Ids are looked up in adapter.data by position; since the set is a HashSet, the
                // saved order follows set iteration rather than tap order.
                val selectIdList = selectedPosition.map { adapter.data[it].id }
                mViewModel.saveHealthQuestions(selectIdList)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(CustomToolBarBean(titleResource = "", rightResource = getString(R.string.d_measure_40),
            rightTextColor = R.color.gray_8A9199,rightClick = object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    jumpNext()
                }
            }))
        // Starts disabled because nothing is picked yet.
        setBtnState(false)

        // Inserts the limit into the hint text, for example 2.
        tvMaxSelectedCount.text = getString(R.string.m_profile_40, maxSelectedNumber)

        recyclerView.layoutManager = GridLayoutManager(this, spanCount)
        recyclerView.adapter = adapter
        val decor = DividerItemDecoration(
            this,
            DividerItemDecoration.VERTICAL
        )
        getDrawable(R.drawable.string_item_divider)?.let { decor.setDrawable(it) }
        // Pads every cell by 6dp on each side, so neighbouring cells end up 12dp apart.
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
                super.getItemOffsets(outRect, itemPosition, parent)
               outRect.set(6.dp,6.dp,6.dp,6.dp)
            }
        })
        // Asks for the question list; the result arrives through the observer set in
        // createObserver.
        mViewModel.getHealthQuestionList(toGuide?:true)
    }

    override fun layoutId(): Int {
        return R.layout.activity_health_issue_profile
    }

    // Opens the next screen with no extras; it is reached both after a save and from the toolbar
    // skip.
    private fun jumpNext() {
        startActivity(Intent(this, StartHealthLifeActivity::class.java).putExtras())
    }

    // Called with no argument, it enables the button; when disabled, both the label and the fill
    // switch to the grey, not-ready state.
    private fun setBtnState(enable: Boolean = true) {
        btConfirm.isEnabled = enable
        if (enable) {
            btConfirm.text = getString(R.string.c_dialog_24)
            btConfirm.setSolidColor(resources.getColor(R.color.green_42D7C8))
        } else {
            btConfirm.text = getString(R.string.m_profile_41)
            btConfirm.setSolidColor(resources.getColor(R.color.gray_E8EBED))
        }
    }
}
