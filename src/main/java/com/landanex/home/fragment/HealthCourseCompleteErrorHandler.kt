/*
 * Ignores failures of the health-course completion request; no view changes or messages follow.
 */
package com.landanex.home.fragment

import com.landanex.common.network.AppException

object HealthCourseCompleteErrorHandler : (AppException) -> Unit {
    override fun invoke(exception: AppException) {
    }
}
