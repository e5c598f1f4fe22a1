/*
 * Keeps key-value data in two MMKV stores that are opened in multi-process mode. oldMmkv is the V1
 * store and nowMmkv is the V2 store, which is opened with a crypt key. Most helpers come in pairs,
 * with the Old variant working on V1 and the plain one on V2. Plain values go to the matching MMKV
 * overload according to their runtime type, bitmaps are stored as Base64 PNG strings, and lists
 * are stored as JSON through GsonUtils. getParam ties the two stores together: while V1 still
 * holds a non-empty "pkId", any key not yet in V2 is read from V1 instead.
 */
package com.landanex.common.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Parcelable
import android.util.Base64
import com.tencent.mmkv.MMKV
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.lang.reflect.Type
import java.util.Collections

/**
 * @Description mmkv存储
 */
object MmkvUtil {
    /**
     * Passed as the crypt key when nowMmkv is opened, so V2 contents are encrypted; oldMmkv is
     * opened without a key.
     */
    private const val CONTACT_DETAILS = "CRYPT_KEY_PLACEHOLDER"
    private const val DEFAULT_FILE_NAME_V1 = "skg_date"
    private const val DEFAULT_FILE_NAME_V2 = "skg_date_v2"
    /**
     * Both stores are created when the object is first used and are public vars. The ?.-based
     * helpers do nothing on a null store, and their readers return null; putParcelable and
     * getParcelable use !! instead.
     */
    var oldMmkv: MMKV? = MMKV.mmkvWithID(DEFAULT_FILE_NAME_V1, MMKV.MULTI_PROCESS_MODE)
    var nowMmkv: MMKV? = MMKV.mmkvWithID(DEFAULT_FILE_NAME_V2, MMKV.MULTI_PROCESS_MODE, CONTACT_DETAILS)

    /**
     * Reads V1 the same way readBitmap reads V2, holding the MmkvUtil monitor while it runs.
     */
    @Synchronized
    fun readOldBitmap(key: String): Bitmap? {
        var stream: ByteArrayInputStream? = null
        return try {
            val str = oldMmkv?.decodeString(key,"")
            val base64: ByteArray = Base64.decode(str!!.toByteArray(), Base64.DEFAULT)
            stream = ByteArrayInputStream(base64)
            BitmapFactory.decodeStream(stream)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @Synchronized
    fun readBitmap(key: String): Bitmap? {
        var stream: ByteArrayInputStream? = null
        return try {
            // A missing key gives "", which decodes to an empty byte array; BitmapFactory then
            // returns null, so an absent entry comes back as null. Malformed Base64 throws, is
            // caught below, and also yields null.
            val str = nowMmkv?.decodeString(key,"")
            val base64: ByteArray = Base64.decode(str!!.toByteArray(), Base64.DEFAULT)
            stream = ByteArrayInputStream(base64)
            BitmapFactory.decodeStream(stream)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Uses the same PNG and Base64 encoding as saveBitmap, but writes to V1.
     */
    fun saveOldBitmap(key: String, obj: Bitmap): Boolean {
        var ok = true
        try {
            val bas = ByteArrayOutputStream()
            //使用compress（）方法将流中的图片压缩成指定格式存入ByteArrayOutputStream管道，第一个参数为图片的格式，第二个参数为图片质量，第三个参数是个byte的输出流
            obj.compress(Bitmap.CompressFormat.PNG, 100, bas)
            //使用toByteArray（）方法，转换为btye数组
            val byteArray = bas.toByteArray()
            val imageview64 = String(Base64.encode(byteArray, Base64.DEFAULT))
            oldMmkv?.encode(key,imageview64)
            //关闭流
            bas.close()
        } catch (e: Exception) {
            e.printStackTrace()
            ok = false
        }
        return ok
    }

    fun saveBitmap(key: String, obj: Bitmap): Boolean {
        var ok = true
        try {
            val bas = ByteArrayOutputStream()
            //使用compress（）方法将流中的图片压缩成指定格式存入ByteArrayOutputStream管道，第一个参数为图片的格式，第二个参数为图片质量，第三个参数是个byte的输出流
            obj.compress(Bitmap.CompressFormat.PNG, 100, bas)
            //使用toByteArray（）方法，转换为btye数组
            val byteArray = bas.toByteArray()
            // PNG is lossless, so the quality value 100 is ignored. Base64 turns every 3 bytes
            // into 4 characters, so a 300-byte PNG becomes 400 characters, and DEFAULT also
            // inserts line breaks, which decoding accepts.
            val imageview64 = String(Base64.encode(byteArray, Base64.DEFAULT))
            nowMmkv?.encode(key,imageview64)
            //关闭流
            bas.close()
        } catch (e: Exception) {
            e.printStackTrace()
            ok = false
        }
        // ok only reports whether an exception was thrown; if the store is null the write is
        // skipped and the method still returns true.
        return ok
    }

    fun removeOldKey(key: String) {
        MmkvUtil.oldMmkv?.removeValueForKey(key)
    }

    fun removeKey(key: String) {
        MmkvUtil.nowMmkv?.removeValueForKey(key)
    }

    fun clearOldAll() {
        MmkvUtil.oldMmkv?.clearAll()
    }

    fun clearAll() {
        MmkvUtil.nowMmkv?.clearAll()
    }

    /**
     * 标准数据写入
     *
     * @param name
     * @param list
     */
    fun <T> setOldArray(name: String, list: List<T>): Boolean? {
        // Works like setArray, but writes to V1.
        if (list.isEmpty()) {
            MmkvUtil.oldMmkv?.encode(name,"")
        } else {
            val arrayString: String = GsonUtils.toJson(list)
            MmkvUtil.oldMmkv?.encode(name,arrayString)
        }
        return MmkvUtil.oldMmkv?.commit()
    }

    /**
     * Uses the same type dispatch as setParam, but writes to V1.
     */
    fun setOldParam(key: String,  value: Any?) {
        when (value) {
            is String -> {
                MmkvUtil.oldMmkv?.encode(key,value)
            }
            is Float -> {
                MmkvUtil.oldMmkv?.encode(key, value)
            }
            is Boolean -> {
                MmkvUtil.oldMmkv?.encode(key,value)
            }
            is Int -> {
                MmkvUtil.oldMmkv?.encode(key,value)
            }
            is Long -> {
                MmkvUtil.oldMmkv?.encode(key,value)
            }
            is Double -> {
                MmkvUtil.oldMmkv?.encode(key,value)
            }
            is ByteArray -> {
                MmkvUtil.oldMmkv?.encode(key,value)
            }
            is Void -> {

            }
        }
    }

    /**
     * The runtime type of value selects the encode overload. A null value, or any other type such
     * as a List, writes nothing and leaves the previous entry. setParam(k, 5) and setParam(k, 5L)
     * take different overloads, so the value must be read back with a default of the same type in
     * getParam.
     */
    fun setParam(key: String,  value: Any?) {
        when (value) {
            is String -> {
                MmkvUtil.nowMmkv?.encode(key,value)
            }
            is Float -> {
                MmkvUtil.nowMmkv?.encode(key, value)
            }
            is Boolean -> {
                MmkvUtil.nowMmkv?.encode(key,value)
            }
            is Int -> {
                MmkvUtil.nowMmkv?.encode(key,value)
            }
            is Long -> {
                MmkvUtil.nowMmkv?.encode(key,value)
            }
            is Double -> {
                MmkvUtil.nowMmkv?.encode(key,value)
            }
            is ByteArray -> {
                MmkvUtil.nowMmkv?.encode(key,value)
            }
            is Void -> {

            }
        }
    }

    /**
     * 标准数据写入
     *
     * @param key
     * @param t
     */
    fun <T : Parcelable?> setOldParam(key: String, t: T) {
        // A null Parcelable is ignored, so any value already stored under the key remains.
        if (t == null) {
            return
        }
        MmkvUtil.oldMmkv?.encode(key, t)
    }

    /**
     * 标准数据读取
     *
     * @param key
     * @param tClass
     * @return
     */
    fun <T : Parcelable?> getOldParam(key: String, tClass: Class<T>): T? {
        return MmkvUtil.oldMmkv?.decodeParcelable<T>(key, tClass)
    }

    fun getOldParam(key: String): Set<String>? {
        return MmkvUtil.oldMmkv?.decodeStringSet(key, Collections.emptySet())
    }

    /**
     * 标准数据写入
     *
     * @param key
     * @param t
     */
    fun putParcelable(key: String?, t: Parcelable?): Boolean {
        if (StringUtils.isEmpty(key)) {
            return false
        }
        // Returns false without writing when the key is empty or t is null; otherwise returns the
        // result of encode. A null nowMmkv throws here.
        return if (t != null) MmkvUtil.nowMmkv!!.encode(key, t) else false
    }

    /**
     * 标准数据读取
     *
     * @param key
     * @param tClass
     * @param defaultValue
     * @return
     */
    fun <T : Parcelable?> getParcelable(key: String?, tClass: Class<T>?, defaultValue: T): T {
        var defaultValue = defaultValue
        // An empty key returns defaultValue without touching the store; otherwise decodeParcelable
        // falls back to defaultValue for a missing key.
        if (!StringUtils.isEmpty(key)) {
            defaultValue = MmkvUtil.nowMmkv!!.decodeParcelable(key, tClass, defaultValue)
        }
        return defaultValue
    }

    /**
     * A null set is ignored rather than clearing the key.
     */
    fun setParam(key: String, values: Set<String>?) {
        if (values == null) {
            return
        }
        MmkvUtil.nowMmkv?.encode(key,values)
    }

    fun setOldParam(key: String, values: Set<String>?) {
        if (values == null) {
            return
        }
        MmkvUtil.oldMmkv?.encode(key,values)
    }

    fun getParam(key: String): Set<String>? {
        // A missing key yields an empty set, not null, unless nowMmkv itself is null.
        return MmkvUtil.nowMmkv?.decodeStringSet(key, Collections.emptySet())
    }

    /**
     * 标准数据写入
     *
     * @param name
     * @param list
     */
    fun <T> setArray(name: String, list: List<T>): Boolean? {
        // An empty list is stored as "" rather than "[]", and a non-empty list as GsonUtils JSON.
        // The method returns the result of commit(), or null when nowMmkv is null.
        if (list.isEmpty()) {
            MmkvUtil.nowMmkv?.encode(name,"")
        } else {
            val arrayString: String = GsonUtils.toJson(list)
            MmkvUtil.nowMmkv?.encode(name,arrayString)
        }
        return MmkvUtil.nowMmkv?.commit()
    }

    /**
     * 标准数据读取
     *
     * @param name
     * @param listType
     * @return
     */
    fun <T : Serializable?> getArray(name: String, listType: Type): List<T>? {
        // Reads the string written by setArray; listType must describe the whole list type, not
        // only the element type.
        val arrayString: String? = MmkvUtil.nowMmkv?.decodeString(name)
        return GsonUtils.fromJson(arrayString, listType)
    }

    fun <T : Serializable?> getOldArray(name: String, listType: Type): List<T>? {
        val arrayString: String? = MmkvUtil.oldMmkv?.decodeString(name)
        return GsonUtils.fromJson(arrayString, listType)
    }

    fun getParam(key: String?, defaultValue: Any?): Any? {
        // While the V1 store still holds a non-empty "pkId", a key that V2 does not yet hold is
        // read from V1. Keys already written to V2 with setParam are read from V2.
        if(StringUtils.isNotEmpty(getOldParam("pkId","") as String) && MmkvUtil.nowMmkv?.containsKey(key) != true){
            return getOldParam(key,defaultValue)
        }
        // The type of defaultValue chooses both the decoder and the result type: getParam(k, 0)
        // calls decodeInt, while getParam(k, 0L) calls decodeLong. A null or unsupported default,
        // such as a Set, returns null.
        when (defaultValue) {
            is String -> {
                return MmkvUtil.nowMmkv?.decodeString(key, defaultValue)
            }
            is Float -> {
                return MmkvUtil.nowMmkv?.decodeFloat(key, defaultValue)
            }
            is Boolean -> {
                return  MmkvUtil.nowMmkv?.decodeBool(key, defaultValue)
            }
            is Int -> {
                return MmkvUtil.nowMmkv?.decodeInt(key, defaultValue)
            }
            is Long -> {
                return MmkvUtil.nowMmkv?.decodeLong(key, defaultValue)
            }
            is Double -> {
                return MmkvUtil.nowMmkv?.decodeDouble(key, defaultValue)
            }
            is ByteArray -> {
                return MmkvUtil.nowMmkv?.decodeBytes(key, defaultValue)
            }
            is Void -> {
                return null
            }
        }
        return null
    }

    /**
     * Uses the same dispatch on defaultValue as getParam, but reads V1 only and never falls back.
     */
    fun getOldParam(key: String?, defaultValue: Any?): Any? {
        when (defaultValue) {
            is String -> {
                return MmkvUtil.oldMmkv?.decodeString(key, defaultValue)
            }
            is Float -> {
                return MmkvUtil.oldMmkv?.decodeFloat(key, defaultValue)
            }
            is Boolean -> {
                return  MmkvUtil.oldMmkv?.decodeBool(key, defaultValue)
            }
            is Int -> {
                return MmkvUtil.oldMmkv?.decodeInt(key, defaultValue)
            }
            is Long -> {
                return MmkvUtil.oldMmkv?.decodeLong(key, defaultValue)
            }
            is Double -> {
                return MmkvUtil.oldMmkv?.decodeDouble(key, defaultValue)
            }
            is ByteArray -> {
                return MmkvUtil.oldMmkv?.decodeBytes(key, defaultValue)
            }
            is Void -> {
                return null
            }
        }
        return null
    }
}
