/*
 * A base for paged lists: requestData(page) calls the subclass's request with pageSize(), which
 * defaults to Constants.PAGESIZE. liveData holds the item collection for observers.
 */
package com.landanex.common.base.viewmodel

import androidx.lifecycle.MutableLiveData

import com.landanex.common.constants.Constants

/**
 * 通用列表界面的viewModel
 */
abstract class ListViewModel<T> : BaseViewModel() {
    /**列表数据*/
    val liveData: MutableLiveData<Collection<T>> by lazy { MutableLiveData() }

    //是否显示加载框
    open fun isShowLoading(): Boolean{
        return false
    }
    //数据请求
    open  suspend fun requestData(page:Int){
        request(page, pageSize())
    }
    //每页数量
    open fun pageSize():Int{
        return  Constants.PAGESIZE
    }

    abstract suspend fun request(page:Int,pageSize:Int)

}
