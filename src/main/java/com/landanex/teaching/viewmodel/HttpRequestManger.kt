/*
 * Fetches the teaching tab list through apiService and returns only responses whose isSucces flag
 * is set.
 */
package com.landanex.teaching.viewmodel

import com.landanex.common.network.AppException
import com.landanex.teaching.network.*
import com.landanex.teaching.network.request.ApiResponse
import com.landanex.teaching.network.request.TeachingTabRequest

class HttpRequestManger {
    suspend fun getTeachingTabList(): ApiResponse<TeachingTabRequest> {
        val apiResponse = apiService.getTeachingTabList()
        // A failed response is thrown as an AppException carrying its code and desc.
        if (!apiResponse.isSucces) throw AppException(apiResponse.code, apiResponse.desc)
        return apiResponse
    }
}
