/*
 * Gives static access from Kotlin and Java to one shared MMKV key-value store. The first use of
 * the object runs its init block, which calls init(). That call fetches the shared editor from
 * SharedPrefHelper once. Every getter and setter then reads or writes that editor's mmkv directly.
 * Only getString catches exceptions and logs its reads, falling back to the default or an empty
 * string.
 */
package chat.bithouse.kachi.lib.utils.storage

import chat.bithouse.kachi.lib.log.Zlog

object PreferenceHelper {

    /**
     * Guards init() so that later calls only log and return.
     */
    private var initialized = false
    lateinit var editor: BaseEditor
        private set

    @JvmStatic
    operator fun contains(key: String): Boolean {
        return editor.mmkv.containsKey(key)
    }

    @JvmStatic
    fun getString(key: String?, defValue: String?): String {
        return try {
            // decodeString can return null, which becomes "" so callers always get a non-null
            // String. A null key throws here and so falls back to the default below.
            val value = editor.mmkv.decodeString(key!!, defValue) ?: ""
            Zlog.write(
                "UID", "PreferenceHelper get key = " + key + " defValue = "
                        + defValue + " -- value = " + value
            )
            value
        } catch (tr: Exception) {
            Zlog.write("UID", "PreferenceHelper get exception------->$tr")
            // A null default still yields an empty string, so the result is never null.
            if (defValue != null) defValue else ""
        }
    }

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return editor.mmkv.decodeBool(key, defValue)
    }

    @JvmStatic
    fun getInt(key: String, defValue: Int): Int {
        return editor.mmkv.decodeInt(key, defValue)
    }

    @JvmStatic
    fun getLong(key: String, defValue: Long): Long {
        return editor.mmkv.decodeLong(key, defValue)
    }

    @JvmStatic
    fun init() {
        Zlog.write("UID", "PreferenceHelper init------->init = $initialized")
        if (initialized) {
            return
        }
        initialized = true
        editor = SharedPrefHelper.getEditor()
    }

    @JvmStatic
    fun remove(key: String) {
        editor.mmkv.removeValueForKey(key)
    }

    @JvmStatic
    fun removeAll(keys: Array<String>) {
        editor.mmkv.removeValuesForKeys(keys)
    }

    @JvmStatic
    fun getFloat(key: String, defValue: Float): Float {
        return editor.mmkv.decodeFloat(key, defValue)
    }

    @JvmStatic
    fun putFloat(key: String, value: Float) {
        editor.mmkv.encode(key, value)
    }

    /**
     * The value comes before the key here and in putLong, unlike putFloat and putBoolean.
     */
    @JvmStatic
    fun putInt(value: Int, key: String) {
        editor.mmkv.encode(key, value)
    }

    @JvmStatic
    fun putLong(value: Long, key: String) {
        editor.mmkv.encode(key, value)
    }

    @JvmStatic
    fun putString(key: String?, value: String?) {
        // A null key stores nothing.
        editor.mmkv.encode(key ?: return, value)
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        editor.mmkv.encode(key, value)
    }

    /**
     * Object initializers run in textual order, so initialized is already false when this runs.
     * This assigns editor before any member can be called.
     */
    init {
        init()
    }

    @JvmStatic
    fun put(key: String, value: String?) = putString(key, value)

    /**
     * This is an alias for init(). Once the object's own init block has run, a call only logs and
     * returns.
     */
    @JvmStatic
    fun initialize() = init()
}
