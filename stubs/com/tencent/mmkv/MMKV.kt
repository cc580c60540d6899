// Stands in for MMKV (com.tencent:mmkv, native libmmkv that a JVM cannot load): a key-value store
// kept in the app's SharedPreferences file named by the store id.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

class MMKV private constructor(private val prefs: SharedPreferences) {
    fun containsKey(key: String) = prefs.contains(key)

    fun decodeString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun decodeBool(key: String, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)

    fun decodeInt(key: String, defaultValue: Int) = prefs.getInt(key, defaultValue)

    fun decodeLong(key: String, defaultValue: Long) = prefs.getLong(key, defaultValue)

    fun decodeFloat(key: String, defaultValue: Float) = prefs.getFloat(key, defaultValue)

    fun removeValueForKey(key: String) = prefs.edit().remove(key).apply()

    fun removeValuesForKeys(keys: Array<String>) = prefs.edit().apply { keys.forEach { remove(it) } }.apply()

    fun encode(key: String, value: Int) = prefs.edit().putInt(key, value).commit()

    fun encode(key: String, value: Long) = prefs.edit().putLong(key, value).commit()

    fun encode(key: String, value: Float) = prefs.edit().putFloat(key, value).commit()

    fun encode(key: String, value: String?) = prefs.edit().putString(key, value).commit()

    fun encode(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).commit()

    companion object {
        const val MULTI_PROCESS_MODE = 2

        @JvmStatic
        fun defaultMMKV() = mmkvWithID("mmkv.default", 1)

        private var context: Context? = null

        /** Keeps the app's context; the stores are its SharedPreferences files. */
        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext
            return context.filesDir.path + "/mmkv"
        }

        /** Before [initialize], the app is found through utilcode. */
        @JvmStatic
        fun mmkvWithID(mmapID: String, mode: Int) =
            MMKV((context ?: Utils.getApp()).getSharedPreferences(mmapID, Context.MODE_PRIVATE))
    }
}
