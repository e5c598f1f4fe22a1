/*
 * Drives a question-and-answer community screen by making api calls and posting their outcomes to
 * LiveData fields that observers watch. Single-shot operations (add question, add answer, like,
 * answer page, question detail) pass the call and a result LiveData to the shared request helper.
 * The two paged lists instead build a ListDataUiState in their own success and error callbacks.
 * They keep separate page counters, pageNo and questionPageNo, which move forward only after a
 * successful non-null response. A refresh call resets its counter, and later calls with isRefresh
 * false fetch the following page.
 */
package com.landanex.teaching.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.bean.ApiPagerResponse
import com.landanex.common.constants.Constants
import com.landanex.common.ext.request
import com.landanex.common.state.ListDataUiState
import com.landanex.common.state.ResultState
import com.landanex.teaching.bean.AddAnswerBean
import com.landanex.teaching.bean.AddQuestionBean
import com.landanex.teaching.bean.CommunityAnswerBean
import com.landanex.teaching.bean.CommunityQuestionBean
import com.landanex.teaching.bean.MyQaBean
import com.landanex.teaching.bean.PageListBean
import com.landanex.teaching.network.*

/**
 * desc   : 问答库
 */
class CommunityViewModel : BaseViewModel() {

    //我的问答列表
    var communityMyQaList = MutableLiveData<ListDataUiState<MyQaBean>>()

    //问题列表
    var communityQuestionList = MutableLiveData<ListDataUiState<CommunityQuestionBean>>()

    //社区问题-----------------------------------------
    var addCommunityQuestionResult = MutableLiveData<ResultState<Any>>()
    var addCommunityAnswerResult = MutableLiveData<ResultState<Any>>()

    //回答点赞----------------------------------------
    var likeCommunityAnswerResult = MutableLiveData<ResultState<Any>>()

    //回答列表-----------------------------------------
    var communityAnswerListResult = MutableLiveData<ResultState<PageListBean<CommunityAnswerBean>>>()

    //问题详情------------------------------------------
    var communityQuestionDetailResult = MutableLiveData<ResultState<CommunityQuestionBean>>()


    /**
     * 新增问题
     */
    fun addCommunityQuestion(questionBean: AddQuestionBean) {
        // The shared request helper runs the api call and reports its outcome through
        // addCommunityQuestionResult, so observers read success or failure there instead of from a
        // return value.
        request({ apiService.addCommunityQuestion(questionBean) }, addCommunityQuestionResult)
    }

    /**
     * 新增回复
     */
    fun addCommunityAnswer(answerBean: AddAnswerBean) {
        request({ apiService.addCommunityAnswer(answerBean) }, addCommunityAnswerResult)
    }

    /**
     * 回答点赞或取消
     */
    fun likeCommunityAnswer(isLike: Boolean, pkId: Int) {
        // isLike and pkId travel together in one map under those exact keys, and the same call
        // both likes and unlikes depending on isLike.
        val map = hashMapOf<String, Any>()
        map["isLike"] = isLike
        map["pkId"] = pkId
        request({ apiService.likeCommunityAnswer(map) }, likeCommunityAnswerResult)
    }

    /**
     * 问题回答列表
     */
    fun getCommunityAnswerList(pkId: Int, limit: Int, page: Int) {
        // Unlike the two paged lists, this page number comes from the caller and is not tracked
        // here, so the caller must advance it.
        request(
            {
                apiService.getCommunityAnswerList(pkId, limit, page)
            }, communityAnswerListResult
        )
    }

    /**
     * 问题详情
     */
    fun getCommunityQuestionDetail(pkId: Int) {
        request(
            {
                apiService.getCommunityQuestionDetail(pkId)
            }, communityQuestionDetailResult
        )
    }

    //请求首页数据下标
    var pageNo = 1

    //问题列表请求数据下标
    private var questionPageNo = 1

    /**
     * 我的问答列表
     */
    fun getMyQaList(limit: Int = Constants.PAGESIZE, isRefresh: Boolean) {
        // Example: with isRefresh false, pageNo starts at 1 and has reached 3 after two successful
        // loads, so page 3 is requested; passing true first rewinds it to
        // Constants.PAGEFIRSTINDEX.
        if (isRefresh) {
            pageNo = Constants.PAGEFIRSTINDEX
        }
        request(
            {
                apiService.getMyQaList(limit, pageNo)
            }, { response: ApiPagerResponse<MyQaBean>? ->
                if (response != null) {
                    // isFirstEmpty is true only when a refresh comes back with no items, which
                    // separates an empty list from a later page that simply ran out; listData is a
                    // new ArrayList copied from response.list.
                    val data = ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isEmpty = response.isEmpty(),
                        hasMore = response.hasMore(),
                        isFirstEmpty = isRefresh && response.isEmpty(),
                        listData = ArrayList(response.list)
                    )
                    // Because the counter advances only here, a failed or null response leaves
                    // pageNo unchanged, and the next call asks for the same page again.
                    pageNo++
                    communityMyQaList.value = data
                }
            }, {
                // The error state still carries isRefresh and an empty list, so the observer can
                // tell a failed refresh from a failed load-more.
                val listDataUiState = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf<MyQaBean>()
                )
                communityMyQaList.value = listDataUiState
            }
        )
    }


    /**
     * 问题列表
     */
    fun getCommunityQuestionList(
        categoryId: Int,
        limit: Int = Constants.PAGESIZE,
        pageType: Int,
        isRefresh: Boolean
    ) {
        if (isRefresh) {
            // A refresh starts this list over from the first page.
            questionPageNo = Constants.PAGEFIRSTINDEX
        }
        request(
            {
                // pageType is passed before categoryId here, the reverse of this method's own
                // parameter order.
                apiService.getCommunityQuestionList(pageType, categoryId, limit, questionPageNo)
            }, { response: ApiPagerResponse<CommunityQuestionBean>? ->
                if (response != null) {
                    val data = ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isEmpty = response.isEmpty(),
                        hasMore = response.hasMore(),
                        isFirstEmpty = isRefresh && response.isEmpty(),
                        listData = ArrayList(response.list)
                    )
                    // This list keeps its own page index, separate from getMyQaList.
                    questionPageNo++
                    communityQuestionList.value = data
                }
            }, {
                // A null success response posts nothing, while an error always posts a failed
                // state with an empty list and leaves questionPageNo as it was.
                val listDataUiState = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf<CommunityQuestionBean>()
                )
                communityQuestionList.value = listDataUiState
            }
        )
    }
}
