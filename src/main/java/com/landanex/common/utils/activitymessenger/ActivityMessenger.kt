package com.landanex.common.utils.activitymessenger

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * 页面跳转与 Intent 参数：putExtras("key" to value)、startActivity<X>("key" to value)、
 * 在目标页用 `by extraAct("key")` 读取
 */

/** 按值的类型放入 Intent，null 值不放 */
fun Intent.putExtras(vararg params: Pair<String, Any?>): Intent {
    params.forEach { (key, value) -> putExtraValue(this, key, value) }
    return this
}

@Suppress("UNCHECKED_CAST")
private fun putExtraValue(intent: Intent, key: String, value: Any?) {
    when (value) {
        null -> Unit
        is Int -> intent.putExtra(key, value)
        is Long -> intent.putExtra(key, value)
        is CharSequence -> intent.putExtra(key, value)
        is String -> intent.putExtra(key, value)
        is Float -> intent.putExtra(key, value)
        is Double -> intent.putExtra(key, value)
        is Char -> intent.putExtra(key, value)
        is Short -> intent.putExtra(key, value)
        is Boolean -> intent.putExtra(key, value)
        is Byte -> intent.putExtra(key, value)
        is Bundle -> intent.putExtra(key, value)
        is Parcelable -> intent.putExtra(key, value)
        is IntArray -> intent.putExtra(key, value)
        is LongArray -> intent.putExtra(key, value)
        is FloatArray -> intent.putExtra(key, value)
        is DoubleArray -> intent.putExtra(key, value)
        is CharArray -> intent.putExtra(key, value)
        is ShortArray -> intent.putExtra(key, value)
        is BooleanArray -> intent.putExtra(key, value)
        is ByteArray -> intent.putExtra(key, value)
        is Serializable -> intent.putExtra(key, value)
        is Array<*> -> when {
            value.isArrayOf<String>() -> intent.putExtra(key, value as Array<String>)
            value.isArrayOf<Parcelable>() -> intent.putExtra(key, value as Array<Parcelable>)
            else -> intent.putExtra(key, value)
        }
        else -> throw IllegalArgumentException("Intent extra $key has unsupported type ${value.javaClass.name}")
    }
}

/** 启动 target，参数按 putExtras 放入 */
fun startActivity(starter: Context, target: Class<out Activity>, vararg params: Pair<String, Any?>) {
    val intent = Intent(starter, target).putExtras(*params)
    if (starter !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    starter.startActivity(intent)
}

fun startActivity(starter: Context, target: KClass<out Activity>, vararg params: Pair<String, Any?>) =
    startActivity(starter, target.java, *params)

fun startActivity(starter: Fragment, target: Class<out Activity>, vararg params: Pair<String, Any?>) =
    starter.startActivity(Intent(starter.requireContext(), target).putExtras(*params))

fun startActivity(starter: Fragment, target: KClass<out Activity>, vararg params: Pair<String, Any?>) =
    startActivity(starter, target.java, *params)

@JvmName("startActivityFromContextClass")
fun Context.startActivity(target: Class<out Activity>, vararg params: Pair<String, Any?>) =
    startActivity(this, target, *params)

@JvmName("startActivityFromContextKClass")
fun Context.startActivity(target: KClass<out Activity>, vararg params: Pair<String, Any?>) =
    startActivity(this, target.java, *params)

@JvmName("startActivityFromFragmentClass")
fun Fragment.startActivity(target: Class<out Activity>, vararg params: Pair<String, Any?>) =
    startActivity(this, target, *params)

@JvmName("startActivityFromFragmentKClass")
fun Fragment.startActivity(target: KClass<out Activity>, vararg params: Pair<String, Any?>) =
    startActivity(this, target.java, *params)

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    startActivity(this, T::class.java, *params)

inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) =
    startActivity(this, T::class.java, *params)

/**
 * 读取本页 Intent 参数（没有时为 null）；赋值会写回 Intent
 */
fun <T> extraAct(extraName: String): ReadWriteProperty<Activity, T?> = ActivityExtras(extraName, null)

/**
 * 读取本页 Intent 参数，没有时为 defaultValue
 */
@Suppress("UNCHECKED_CAST")
fun <T> extraAct(extraName: String, defaultValue: T): ReadWriteProperty<Activity, T> =
    ActivityExtras(extraName, defaultValue) as ReadWriteProperty<Activity, T>

private class ActivityExtras<T>(private val extraName: String, private val defaultValue: T?) :
    ReadWriteProperty<Activity, T?> {
    private var extra: T? = null
    private var read = false

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Activity, property: KProperty<*>): T? {
        if (!read) {
            extra = thisRef.intent?.extras?.get(extraName) as T?
            read = true
        }
        return extra ?: defaultValue
    }

    override fun setValue(thisRef: Activity, property: KProperty<*>, value: T?) {
        extra = value
        read = true
        thisRef.intent?.let { putExtraValue(it, extraName, value) }
    }
}
