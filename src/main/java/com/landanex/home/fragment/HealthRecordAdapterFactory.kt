/*
 * Returns a new HealthRecordsAdapter backed by its own empty ArrayList on every invocation.
 */
package com.landanex.home.fragment

import com.landanex.home.adapter.HealthRecordsAdapter
import kotlin.jvm.functions.Function0

object HealthRecordAdapterFactory : Function0<HealthRecordsAdapter> {
    override fun invoke(): HealthRecordsAdapter {
        return HealthRecordsAdapter(ArrayList())
    }
}
