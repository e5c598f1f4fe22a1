/*
 * Fills MainProgramActivity's injected fields: tabPressStr from the launching intent's extras and
 * both providers from their route paths.
 */
package com.landanex.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.landanex.common.aroute.provider.IDevicesProvide
import com.landanex.common.aroute.provider.IPersonalProvider

class `MainProgramActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MainProgramActivity
        substitute.run {
            // Without extras the current value stays; with extras a missing key returns the
            // current value, and a null result skips the assignment.
            tabPressStr = if (null == getIntent().getExtras()) tabPressStr else getIntent()
                .getExtras()?.getString("tabPressStr", tabPressStr) ?: return@run
        }
        // Each provider is looked up by path; a failed lookup leaves the field null.
        substitute.mDevicesProvide = (ARouter.getInstance()
            .build("/wear/Main").navigation() as IDevicesProvide?)
        substitute.mPersonalProvider = (ARouter.getInstance()
            .build("/personal/Main").navigation() as IPersonalProvider?)
    }
}
