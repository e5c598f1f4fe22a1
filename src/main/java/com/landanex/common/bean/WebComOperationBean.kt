/*
 * Pairs a string payload with an integer type code that defaults to 0.
 */
package com.landanex.common.bean

data class WebComOperationBean(val data: String, val type: Int = 0)
