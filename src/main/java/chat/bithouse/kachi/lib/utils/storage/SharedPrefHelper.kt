/*
 * Builds and caches the single BaseEditor that PreferenceHelper uses. The editor is backed by an
 * MMKV store opened by ID in multi-process mode. getEditor checks and fills cachedEditor without
 * locking; only the lazy instance is synchronized.
 */
package chat.bithouse.kachi.lib.utils.storage

import android.text.TextUtils
import com.tencent.mmkv.MMKV
import kotlin.LazyThreadSafetyMode

class SharedPrefHelper {
    companion object {
        /**
         * Setting this to null makes the next getEditor call build a fresh editor.
         */
        var cachedEditor: BaseEditor? = null

        /**
         * Creating the instance also creates the cached editor as a side effect.
         */
        val instance: SharedPrefHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getEditor()
            SharedPrefHelper()
        }

        // Creates the shared editor on first use and reuses it afterwards.
        fun getEditor(): BaseEditor {
            var editor = cachedEditor
            if (editor == null) {
                editor = BaseEditor()
                // The literal ID is not empty, so the mmkvWithID branch is the one taken.
                editor.mmkv = if (TextUtils.isEmpty("kachi_settings")) {
                    MMKV.defaultMMKV()
                } else {
                    MMKV.mmkvWithID("kachi_settings", MMKV.MULTI_PROCESS_MODE)
                }
                cachedEditor = editor
            }
            return editor
        }
    }
}
