/*
 * Creates a new HealthPlanAdapter over its own empty ArrayList each time it is invoked.
 */
package com.landanex.home.fragment

import com.landanex.home.adapter.HealthPlanAdapter
import kotlin.jvm.functions.Function0

object HealthPlanAdapterFactory : Function0<HealthPlanAdapter> {
    override fun invoke(): HealthPlanAdapter {
        return HealthPlanAdapter(ArrayList())
    }
}
