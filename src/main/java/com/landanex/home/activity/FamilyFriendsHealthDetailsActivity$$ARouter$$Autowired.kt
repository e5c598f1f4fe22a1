package com.landanex.home.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the route parameters of FamilyFriendsHealthDetailsActivity.
 */
class `FamilyFriendsHealthDetailsActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FamilyFriendsHealthDetailsActivity
        // The friend's user id travels under "id"; without it the field keeps its current value.
        substitute.rfUserId = substitute.intent.getStringExtra("id") ?: substitute.rfUserId
    }
}
