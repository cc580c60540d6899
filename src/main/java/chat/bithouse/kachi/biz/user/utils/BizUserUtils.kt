/*
 * Builds a BizUserInfo from the profile values cached in BizUtils, reading some of them from
 * preferences.
 */
package chat.bithouse.kachi.biz.user.utils

import android.text.TextUtils

import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper

object BizUserUtils {

    fun buildUserInfo(): BizUserInfo {
        BizUserInfo().apply {
            uid = BizUtils.uid
            avatar = BizUtils.avatar
            nickname = BizUtils.nickname
            // When the cached birthday is empty, the stored preference is read and written back
            // into BizUtils, so a non-empty stored value is reused on later calls; signature works
            // the same way.
            birthday =
                if (TextUtils.isEmpty(BizUtils.birthday)) {
                    BizUtils.birthday = PreferenceHelper.getString("birthday", "")
                    BizUtils.birthday
                } else {
                    BizUtils.birthday
                }
            height = BizUtils.height
            weight = BizUtils.weight
            gender = BizUtils.userGender
            signature =
                if (TextUtils.isEmpty(BizUtils.signature)) {
                    BizUtils.signature = PreferenceHelper.getString("signature", "")
                    BizUtils.signature
                } else {
                    BizUtils.signature
                }
            // Read from preferences on every call, giving 1 when nothing is stored.
            authServiceVersion = PreferenceHelper.getInt("user_auth_service_version", 1)
            area = BizUtils.area
            // Returns from buildUserInfo itself, inside apply, handing back the filled object.
            return this
        }
    }
}
