/*
 * Shows a list of health plans that the view model loads and lets the user leave the screen in
 * three ways. initView sets up the toolbar and the list, then calls getPreparePlanList.
 * createObserver puts the list it gets back into the shared adapter, or shows the error message as
 * a toast. A plan tap opens the main route and then the plan's URL in WebActivity. The add-device
 * row opens the main route and then device search. The toolbar's right text only opens the main
 * route.
 */
package com.landanex.user.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landanex.business.activity.WebActivity
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.common.widget.NoDoubleClickListener
import com.landanex.user.R
import com.landanex.user.adapter.PlanListAdapter
import com.landanex.user.bean.Plan
import com.landanex.user.databinding.ActivityStartHealthLifeBinding
import com.landanex.user.viewmodel.request.HealthIssueProfileViewModel
import com.landanex.user.getDp

class StartHealthLifeActivity : TopBarBaseActivity<HealthIssueProfileViewModel, ActivityStartHealthLifeBinding>() {

	override fun layoutId() = R.layout.activity_start_health_life

	override fun createObserver() {
		// On success, a null result or a null list leaves the adapter as it is, and no message is
		// shown.
		mViewModel.getQuestionPlanListResult.observe(this) { resultState ->
			parseState(resultState,
				onSuccess = {
				it?.let {
					it.list?.let {
						mAdapter.setList(it)
					}
				}
			}, onError = {
				showToast(it.errorMsg)
			})
		}
	}

	val dataList = ArrayList<Plan>()
	/**
	 * Created lazily on first use and shared by initListener and initView; it starts with dataList
	 * as its backing list.
	 */
	val mAdapter by lazy {
		PlanListAdapter(dataList)
	}

	override fun initListener() {
		mAdapter.setOnItemClickListener { adapter, view, position ->
			val item = mAdapter.data[position]
			var webUrl = item.url
			// A plan with no URL shows a toast instead of navigating, so the screen stays open.
			webUrl?.let {
				// The main route is started before the web page, so the web page opens on top of
				// it.
				jumpNext()
				startActivity(Intent(this, WebActivity::class.java).putExtras("h5Url" to webUrl))
			} ?: let {
				showToast("网址链接有误，请刷新重试")
			}
		}
		setOnclickNoRepeat(findViewById<ConstraintLayout>(R.id.clAddDevice)) {
			when (it.id) {
				R.id.clAddDevice -> {
					jumpNext()
					RouteUtil.toDeviceSearchPlus(1)
				}
			}
		}
	}

	override fun initView(savedInstanceState: Bundle?) {
		setToolbar(
			CustomToolBarBean(
				titleResource = "", rightResource = getString(R.string.d_measure_40), rightTextColor = R.color.gray_8A9199, rightClick = object : NoDoubleClickListener() {
					override fun onNoDoubleClick(view: View?) {
						jumpNext()
					}
				}
			)
		)

		findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
		findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter

		val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
		getDrawable(R.drawable.string_item_divider)?.let {
			dividerItemDecoration.setDrawable(it)
		}
		findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(object : RecyclerView.ItemDecoration() {
			override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
				super.getItemOffsets(outRect, position, parent)
				// outRect.set replaces whatever super set, so each item gets only 12dp of bottom
				// space.
				outRect.set(0, 0, 0, 12.getDp())
			}
		})
		// The request goes out after the adapter is attached, so the list that createObserver
		// passes on fills a list that is already shown.
		mViewModel.getPreparePlanList()
	}

	private fun jumpNext() {
		RouteUtil.toMain()
	}
}
