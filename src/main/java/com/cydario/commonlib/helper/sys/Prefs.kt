/*
 * Wraps MMKV key-value storage behind typed read and write calls with fixed fallbacks. The
 * companion keeps one cached Prefs, and with() or with(name) returns it when its MMKV ID matches.
 * Otherwise it builds and caches a new Prefs for the requested ID, so switching back and forth
 * between two IDs rebuilds the instance each time. Most reads check contains first, so a missing
 * key yields the caller's or class default rather than MMKV's own fallback.
 */
package com.cydario.commonlib.helper.sys

import android.os.Parcelable
import android.util.Log
import com.tencent.mmkv.MMKV

/**
 * @description:Prefs
 */

/**
 * 缓存
 */

class Prefs {
    companion object {


        /**
         * The numeric defaults are -1, so a stored -1 reads back the same as a missing key; for
         * example, readLong on an absent key gives -1L.
         */
        private const val DEFAULT_BOOLEAN_VALUE = false
        private const val DEFAULT_DOUBLE_VALUE = -1.0
        private const val DEFAULT_FLOAT_VALUE = -1F
        private const val DEFAULT_INT_VALUE = -1
        private const val DEFAULT_LONG_VALUE = -1L
        private const val DEFAULT_STRING_VALUE = ""

        /**
         * Holds the last instance handed out. It starts on the default MMKV, which is the ID that
         * with() without a name asks for.
         */
        @Volatile
        private var mPrefs = Prefs()

        fun with(): Prefs {
            // This is the default instance's ID, so the call returns the cached default Prefs
            // unless another ID has replaced it.
            val preferencesName = MMKV.defaultMMKV().mmapID()
            return with(preferencesName)
        }

        fun with(preferencesName: String): Prefs {
            // The check is repeated inside the lock so that two threads asking for the same new ID
            // build only one instance. Each returns the instance it checked, not one that another
            // thread has put in its place since.
            val prefs = mPrefs
            if (preferencesName == prefs.mmkv.mmapID()) return prefs
            synchronized(Prefs::class.java) {
                if (preferencesName != mPrefs.mmkv.mmapID()) mPrefs = Prefs(preferencesName)
                return mPrefs
            }
        }
    }

    private var mmkv: MMKV

    private constructor() {
        mmkv = MMKV.defaultMMKV()
    }

    private constructor(preferencesName: String) {
        mmkv = MMKV.mmkvWithID(preferencesName)
    }

    /**
     * 清楚缓存
     */
    fun clear() {
        mmkv.clear()
    }

    fun contains(key: String): Boolean {
        return mmkv.contains(key)
    }

    fun read(what: String): String {
        // A missing key returns the empty string.
        return mmkv.getString(what, DEFAULT_STRING_VALUE)!!
    }

    fun readBoolean(key: String): Boolean {
        return if (contains(key)) mmkv.decodeBool(key, DEFAULT_BOOLEAN_VALUE) else DEFAULT_BOOLEAN_VALUE
    }

    fun readBoolean(key: String, defaultBoolean: Boolean): Boolean {
        return if (contains(key)) mmkv.decodeBool(key, defaultBoolean) else defaultBoolean
    }

    fun readDouble(key: String): Double {
        return if (contains(key)) mmkv.decodeDouble(key, DEFAULT_DOUBLE_VALUE) else DEFAULT_DOUBLE_VALUE
    }

    fun readDouble(key: String, defaultDouble: Double): Double {
        return if (contains(key)) mmkv.decodeDouble(key, defaultDouble) else defaultDouble
    }

    fun readFloat(key: String): Float {
        return if (contains(key)) mmkv.decodeFloat(key, DEFAULT_FLOAT_VALUE) else DEFAULT_FLOAT_VALUE
    }

    fun readFloat(key: String, defaultFloat: Float): Float {
        return if (contains(key)) mmkv.decodeFloat(key, defaultFloat) else defaultFloat
    }

    /**
     * Unlike the other typed reads, this one skips the contains check and lets decodeInt supply
     * the default directly.
     */
    fun readInt(key: String): Int {
        return mmkv.decodeInt(key, DEFAULT_INT_VALUE)
    }

    fun readInt(key: String, defaultInt: Int): Int {
        return mmkv.decodeInt(key, defaultInt)
    }

    fun readLong(key: String): Long {
        return if (contains(key)) mmkv.decodeLong(key, DEFAULT_LONG_VALUE) else DEFAULT_LONG_VALUE
    }

    fun readLong(key: String, defaultLong: Long): Long {
        return if (contains(key)) mmkv.decodeLong(key, defaultLong) else defaultLong
    }

    /**
     * An absent key returns null, and type selects the Parcelable class to rebuild.
     */
    fun <T : Parcelable> readParcelable(key: String, type: Class<T>): T? {
        return if (contains(key)) mmkv.decodeParcelable(key, type, null) else null
    }

    fun remove(key: String) {
        if (mmkv.contains(key)) mmkv.remove(key)
    }

    /**
     * Picks the typed encode overload from the runtime type. Any other type is stored as its
     * toString text, and null is passed as a null String, so such values can only be read back
     * through read().
     */
    fun write(key: String, value: Any?) {
        when (value) {
            is Int -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is String -> mmkv.encode(key, value)
            is Parcelable -> mmkv.encode(key, value)
            else -> mmkv.encode(key, value?.toString())
        }
    }

    fun writeBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun writeDouble(key: String, value: Double) {
        mmkv.encode(key, value)
    }

    fun writeFloat(key: String, value: Float) {
        mmkv.encode(key, value)
    }

    fun writeInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    fun writeLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    fun writeParcelable(key: String, value: Parcelable) {
        // The Boolean result of encode is only logged, not returned.
        val b = mmkv.encode(key, value)
        Log.e("TAG", "缓存用户信息$b")
    }
}
