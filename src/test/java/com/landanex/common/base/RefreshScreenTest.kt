package com.landanex.common.base

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.kingja.loadsir.core.LoadSir
import com.landanex.common.R
import com.landanex.common.base.activity.BaseRefreshActivity
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.bean.CustomToolBarBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

class TitledRefreshActivity : BaseRefreshActivity<BaseViewModel>() {
    override fun createObserver() {}

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setToolbar(CustomToolBarBean(titleResource = "Records", isNeedBackImg = true))
    }
}

@RunWith(RobolectricTestRunner::class)
class RefreshScreenTest {

    @Test
    fun toolbarShowsTitleAndBackClosesScreen() {
        LoadSir.beginBuilder().commit()
        val activity = Robolectric.buildActivity(TitledRefreshActivity::class.java).setup().get()

        assertEquals("Records", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        val back = activity.findViewById<ImageView>(R.id.iv_left)
        assertEquals(View.VISIBLE, back.visibility)
        back.performClick()
        assertTrue(activity.isFinishing)
    }
}
