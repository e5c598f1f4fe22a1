package com.landanex.common.utils

import org.robolectric.RuntimeEnvironment
import com.landanex.common.CommonTestApp
import com.landanex.common.utils.Internationalization.MultiLanguages
import com.landanex.common.utils.Internationalization.OnLanguageListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = CommonTestApp::class)
class MultiLanguagesTest {

    @Test
    fun chosenLanguageIsKeptAndAppliedUntilFollowingSystemAgain() {
        val app = RuntimeEnvironment.getApplication()
        val changes = mutableListOf<Pair<Locale?, Locale?>>()
        MultiLanguages.setOnLanguageListener(object : OnLanguageListener {
            override fun onAppLocaleChange(oldLocale: Locale?, newLocale: Locale?) {
                changes.add(oldLocale to newLocale)
            }

            override fun onSystemLocaleChange(oldLocale: Locale?, newLocale: Locale?) {}
        })
        val system = MultiLanguages.getSystemLanguage()
        val vietnamese = Locale("vi", "VN")

        assertTrue(MultiLanguages.setAppLanguage(app, vietnamese))
        assertEquals(vietnamese, MultiLanguages.getAppLanguage(app))
        assertEquals(vietnamese, MultiLanguages.attach(app).resources.configuration.locales[0])
        assertEquals(listOf<Pair<Locale?, Locale?>>(system to vietnamese), changes)

        assertFalse(MultiLanguages.setAppLanguage(app, vietnamese))
        assertEquals(1, changes.size)

        assertTrue(MultiLanguages.setSystemLanguage(app))
        assertEquals(system, MultiLanguages.getAppLanguage(app))
        assertTrue(MultiLanguages.isSystemLanguage(app))
    }
}
