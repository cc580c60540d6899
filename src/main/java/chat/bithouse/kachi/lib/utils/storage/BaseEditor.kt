/*
 * Holds one MMKV store, which must be assigned before any read.
 */
package chat.bithouse.kachi.lib.utils.storage

import com.tencent.mmkv.MMKV

class BaseEditor {
    lateinit var mmkv: MMKV

    /** Same as [mmkv]. */
    val storage: MMKV get() = mmkv
}
