package com.landanex.common.ext

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

/**
 * 取页面泛型里的 ViewModel 类：从自身往上找第一个以 ViewModel 为首个类型参数的父类
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM {
    var type: Class<*>? = obj.javaClass
    while (type != null) {
        val superType = type.genericSuperclass
        if (superType is ParameterizedType) {
            val first = superType.actualTypeArguments.firstOrNull()
            if (first is Class<*> && ViewModel::class.java.isAssignableFrom(first)) {
                return first as VM
            }
        }
        type = type.superclass
    }
    throw IllegalStateException("No ViewModel type argument found for ${obj.javaClass.name}")
}
