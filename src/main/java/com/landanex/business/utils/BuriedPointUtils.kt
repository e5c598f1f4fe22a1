/*
 * Builds event reports for fixed identifiers and sends each one through requestAnywhere to the
 * buriedPointReport endpoint. The helpers only fill in an identifier and, for article clicks, one
 * variable; uploadBuriedPoint does the sending. Both callbacks are empty, so success and failure
 * are ignored and a lost report is not retried.
 */
package com.landanex.business.utils

import com.landanex.business.bean.BuriedPointBean
import com.landanex.business.bean.Variable
import com.landanex.business.network.apiService
import com.landanex.business.network.buriedPointReport
import com.landanex.common.ext.NetWorkCallBack
import com.landanex.common.ext.requestAnywhere

object BuriedPointUtils {
    fun uploadHealthPlanStrain() {
        uploadBuriedPoint(
            BuriedPointBean(
                identifier = "strainImprovePlan"
            )
        )
    }

    fun uploadHealthPlanShoulderNeck() {
        uploadBuriedPoint(
            BuriedPointBean(
                identifier = "shoulderNeckImprovePlan"
            )
        )
    }
    /**
     * Sends the article id as a variable named article, for example id 42 gives
     * Variable("article", 42).
     */
    fun uploadArticleClick(recommendArticleId: Int) {
        uploadBuriedPoint(
            BuriedPointBean(
                identifier = "articleClick",
                variables = arrayListOf(
                    Variable(
                        "article", recommendArticleId
                    )
                )
            )
        )
    }

    /**
     * Sends any bean the caller builds; its addTime defaults to when the bean was constructed, not
     * when the request runs.
     */
    fun uploadBuriedPoint(buriedPointBean: BuriedPointBean) {
        requestAnywhere({
            apiService.buriedPointReport(buriedPointBean)
        }, object : NetWorkCallBack<Any> {
            override fun onSuccess(data: Any?) {
            }

            override fun onFailure(
                errorCode: Int,
                errorString: String?,
                throwable: Throwable?,
            ) {
            }
        })
    }
}
