/*
 * Returns a new HealthRecommendAdapter backed by its own empty ArrayList on every invocation.
 */
package com.landanex.home.fragment

import com.landanex.home.adapter.HealthRecommendAdapter
import kotlin.jvm.functions.Function0

object HealthRecommendAdapterFactory : Function0<HealthRecommendAdapter> {
    override fun invoke(): HealthRecommendAdapter {
        return HealthRecommendAdapter(ArrayList())
    }
}
