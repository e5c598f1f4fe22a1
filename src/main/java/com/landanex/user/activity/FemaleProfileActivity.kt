/*
 * Lets the user pick one stage from a list loaded through FemaleProfileViewModel and save it
 * before moving on to HealthIssueProfileActivity. initView sets a toolbar whose right-hand text
 * skips ahead, disables the confirm button, attaches the adapter with a 12 dp gap below each row,
 * and requests the list. Tapping a row records its position and enables the button. Confirming
 * sends that row's id, and a successful save leads to the same next screen as skipping. The click
 * listener keeps selectedPosition, the adapter's selectedPosition and the selected flags on row
 * views in step.
 */
package com.landanex.user.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.activitymessenger.startActivity
import com.landanex.common.widget.NoDoubleClickListener
import com.landanex.common.widget.button.ButtonView
import com.landanex.user.R
import com.landanex.user.adapter.StringListAdapter
import com.landanex.user.bean.SimpleBean
import com.landanex.user.databinding.ActivityFemaleProfileBinding
import com.landanex.user.dp
import com.landanex.user.viewmodel.request.FemaleProfileViewModel

class FemaleProfileActivity :
    TopBarBaseActivity<FemaleProfileViewModel, ActivityFemaleProfileBinding>() {
    /**
     * Index into adapter.data of the last tapped row. It is read only when confirm is pressed, and
     * the button is enabled only after a row has been tapped.
     */
    var selectedPosition = 0
    /**
     * Chooses the click mode: with the value 1 the single-choice branch runs, while larger values
     * switch to toggling positions in selectedPositionSet.
     */
    val maxSelectedNumber = 1
    /**
     * Positions picked in multi-choice mode, held to at most maxSelectedNumber entries.
     */
    val selectedPositionSet = HashSet<Int>()
    val dataList: MutableList<SimpleBean> = mutableListOf()
    val adapter: StringListAdapter by lazy { StringListAdapter(dataList) }

    override fun layoutId(): Int {
        return R.layout.activity_female_profile
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The toolbar's right-hand text moves to the next screen without saving;
        // NoDoubleClickListener filters out repeated taps.
        setToolbar(CustomToolBarBean(titleResource = "", rightResource = getString(R.string.d_measure_40),
            rightTextColor = R.color.gray_8A9199, rightClick = object :
                NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    jumpNext()
                }
            }))
        // The button stays disabled and grey until a row is tapped, so confirm never reads
        // selectedPosition before a choice is made.
        setBtnState(false)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // 分割线，当前未添加到列表
        val divider = DividerItemDecoration(
            this,
            DividerItemDecoration.VERTICAL
        ).apply {
            getDrawable(R.drawable.string_item_divider)
                ?.let {
                    setDrawable(
                        it
                    )
                }
        }
        // Adds 12 dp below each row and no offset on the other three sides.
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                itemPosition: Int,
                parent: RecyclerView
            ) {
                super.getItemOffsets(outRect, itemPosition, parent)
                outRect.set(0, 0, 0, 12.dp)
            }
        })
        // The result comes back through getFemaleStageListResult, which is observed in
        // createObserver.
        mViewModel.getFemaleStageList()
    }

    override fun createObserver() {
        // A null result or a null list leaves the adapter unchanged; errors appear as a toast.
        mViewModel.getFemaleStageListResult.observe(this, Observer {
            parseState(it, { result ->
                result?.list?.let { it1 -> adapter.setList(it1) }
            }, { e ->
                showToast(e.errorMsg)
            })
        })
        // Moves on only after the save request succeeds; a failure keeps the user on this screen
        // and shows a toast.
        mViewModel.saveFemaleStageResult.observe(this, Observer {
            parseState(it, { result ->
                jumpNext()
            }, { e ->
                showToast(e.errorMsg)
            })
        })
    }

    override fun initListener() {
        adapter.setOnItemClickListener { _, view, position ->
            if (maxSelectedNumber <= 1) {
                setBtnState()
                selectedPosition = position
                adapter.selectedPosition = position
                // Visits the attached child views and marks only the tapped view as selected,
                // so at most one row shows as picked.
                val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
                for (index in 0 until recyclerView.childCount) {
                    recyclerView.getChildAt(index)
                        .setSelected(recyclerView.getChildAt(index) == view)
                }
            } else {
                // Tapping a picked position again unpicks it; a new position is added only while
                // fewer than maxSelectedNumber are held.
                if (selectedPositionSet.contains(position)) {
                    selectedPositionSet.remove(position)
                    view.setSelected(false)
                } else {
                    if (selectedPositionSet.size < maxSelectedNumber) {
                        selectedPositionSet.add(position)
                        view.setSelected(true)
                    }
                }
                if (selectedPositionSet.size > 1) {
                    setBtnState()
                } else {
                    setBtnState(false)
                }
            }
        }
        setOnclickNoRepeat(findViewById<ButtonView>(R.id.btConfirm), onClick = {
            when (it.id) {
                R.id.btConfirm -> {
                    // Looks up the row by the stored index and sends its id to the view model; the
                    // save result arrives through saveFemaleStageResult.
                    val item = adapter.data[selectedPosition]
                    mViewModel.saveFemaleStage(item.id)
                }
            }
        })
    }


    /**
     * Enables or disables the confirm button, painting it green when on and light grey when off; a
     * call with no argument enables it.
     */
    private fun setBtnState(enable: Boolean = true) {
        findViewById<ButtonView>(R.id.btConfirm).setEnabled(enable)
        if (enable) {
            findViewById<ButtonView>(R.id.btConfirm).setSolidColor(
                resources.getColor(
                    R.color.green_42D7C8
                )
            )
        } else {
            findViewById<ButtonView>(R.id.btConfirm).setSolidColor(
                resources.getColor(
                    R.color.gray_E8EBED
                )
            )
        }
    }

    /**
     * Shared by the toolbar skip action and a successful save.
     */
    private fun jumpNext() {
        startActivity(HealthIssueProfileActivity::class.java)
    }

}
