/*
 * Reads the raw key-to-value map behind an Intent's or a Bundle's extras by reflection. Both
 * extension functions share the lazily looked-up mExtras field and the mMap and unparcel members.
 * Each calls unparcel before reading mMap, and any reflection failure returns null.
 */
package com.landanex.common.utils.activitymessenger

import android.content.Intent
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle

object IntentFieldMethod {

    private val mExtras by lazy {
        Intent::class.java.getDeclaredField("mExtras").apply {
            isAccessible = true
        }
    }

    /**
     * getDeclaredField only searches the named class itself, so the lookup must use the class that
     * declares mMap and unparcel, which is BaseBundle from API 21 on.
     */
    private val bundleClass = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) BaseBundle::class.java
    else Bundle::class.java

    private val mMap by lazy {
        try {
            bundleClass.getDeclaredField("mMap").apply {
                isAccessible = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private val unparcel by lazy {
        try {
            bundleClass.getDeclaredMethod("unparcel").apply {
                isAccessible = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    internal fun Intent.internalMap(): Map<String, Any?>? {
        return try {
            // Unparcel the extras first so that their backing map is filled
            val tmp = mMap?.get((mExtras?.get(this) as? Bundle)?.also { unparcel?.invoke(it) })
            if (tmp is Map<*, *>) {
                tmp as Map<String, Any?>
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    internal fun Bundle.internalMap(): Map<String, Any?>? {
        return try {
            unparcel?.invoke(this)
            val tmp = mMap?.get(this)
            if (tmp is Map<*, *>) {
                tmp as Map<String, Any?>
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
