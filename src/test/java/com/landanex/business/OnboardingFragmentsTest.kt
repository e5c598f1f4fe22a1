package com.landanex.business

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.landanex.business.fragment.SexOrBirthFragment
import com.landanex.business.fragment.WeightOrHeightFragment
import com.landanex.common.base.BaseApplication
import com.landanex.common.bean.UserProfileBean
import com.landanex.main.host.ShadowARouterClassUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J-B4: the onboarding fragments fill the profile the host activity submits. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, shadows = [ShadowARouterClassUtils::class])
class OnboardingFragmentsTest {

    private fun host(fragment: Fragment) {
        TestBindings.withBusinessMapper()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun choosingSexFillsProfileAndEnablesConfirm() {
        val params = UserProfileBean()
        val fragment = SexOrBirthFragment.newInstance(params, UserProfileBean())
        var confirmEnabled: Boolean? = null
        fragment.setBtConfirm { confirmEnabled = it }
        host(fragment)
        assertEquals(false, confirmEnabled)

        fragment.requireView().findViewById<View>(R.id.rivFemale).performClick()

        assertEquals(2, params.sex)
        assertEquals(true, confirmEnabled)
    }

    @Test
    fun rulersStartFromTheDefaultsOfTheChosenSex() {
        val params = UserProfileBean().apply { sex = 1 }
        val fragment = WeightOrHeightFragment.newInstance(params, UserProfileBean())
        host(fragment)

        fragment.initRuler()

        assertEquals(170f, params.height)
        assertEquals(70f, params.weight)
    }
}
