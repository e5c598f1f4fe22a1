package com.landanex.business

import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper

/**
 * In builds of part of the tree without the app module, the root binding mapper lacks the business
 * mapper that the app module's mapper collects; this adds it (a no-op when it is already there).
 */
object TestBindings {
    fun withBusinessMapper() {
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (field.get(null) as MergedDataBinderMapper).addMapper(DataBinderMapperImpl())
    }
}
