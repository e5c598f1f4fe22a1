/*
 * Loads the splash screen advertisement. getAdvertisement passes the request extension a lambda
 * that calls apiService, together with advertisementResult, and observers watch that LiveData for
 * the resulting ResultState.
 */
package com.landanex.main.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.main.bean.AdvertisementBean
import com.landanex.main.network.apiService
import com.landanex.main.network.getAdvertisement

/**
 * 开屏页viewmodel
 */
class SplashViewModel : BaseViewModel() {
    var advertisementResult = MutableLiveData<ResultState<AdvertisementBean>>()

    /**
     * 请求广告信息
     */
    fun getAdvertisement() {
        request(
            request = {
                apiService.getAdvertisement()
            },
            resultState = advertisementResult
        )
    }
}
