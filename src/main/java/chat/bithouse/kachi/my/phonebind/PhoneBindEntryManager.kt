/*
 * Fetches whether the phone-binding entry should show. It caches the server's value per user and
 * falls back to the cached value when the request fails.
 */
package chat.bithouse.kachi.my.phonebind

import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.my.phonebind.model.AccountEntryInfo
import chat.bithouse.kachi.my.phonebind.request.AccountEntryInfoRequest

object PhoneBindEntryManager {
    /**
     * The key includes the uid, so accounts on one device keep separate values.
     */
    private fun getEntryCacheKey(): String {
        val uid = BizUtils.getUid()
        return "key_phone_bind_show_entry_$uid"
    }

    suspend fun refresh(): Int {
        val result = PhoneBindRepository.bridge<AccountEntryInfo>(AccountEntryInfoRequest(), AwaitGetLambda)
        return when (result) {
            is ApiResult.Success -> {
                // Null data or a null showEntry counts as 0 and is cached like a real answer.
                val entry = result.data?.showEntry ?: 0
                PreferenceHelper.putInt(entry, getEntryCacheKey())
                entry
            }

            else -> {
                // Any ApiResult other than Success returns the last cached value for this user, or
                // 0 if none was stored.
                PreferenceHelper.getInt(getEntryCacheKey(), 0)
            }
        }
    }
}
