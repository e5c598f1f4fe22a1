/*
 * Hands out a new DailyActiviAdapter every time this no-argument function object is invoked.
 */
package com.landanex.home.fragment

import com.landanex.home.adapter.DailyActiviAdapter
import kotlin.jvm.functions.Function0

object DailyActiviAdapterFactory : Function0<DailyActiviAdapter> {
    override fun invoke(): DailyActiviAdapter {
        return DailyActiviAdapter()
    }
}
