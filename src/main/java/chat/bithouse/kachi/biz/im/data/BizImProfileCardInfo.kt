/*
 * Holds one user's profile-card data as mutable fields with defaults, plus four flags that are
 * computed from those fields on every read. The gender flags compare against the single-letter
 * codes in the companion object. The verification and broker flags read their own raw fields, so
 * setting a raw field changes its flag at once.
 */
package chat.bithouse.kachi.biz.im.data

import android.text.TextUtils
import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserTag
import chat.bithouse.kachi.biz.base.data.user.PhotoWallItem
import chat.bithouse.kachi.biz.base.data.user.UserResource

class BizImProfileCardInfo : BizDataInfo() {
    var nickName: String? = null
    var avatar: String? = null
    var avatarFrame: UserResource? = null
    var uid: String? = null
    var liveid: String? = null
    var city: String = ""
    var gender: String? = null
    var signature: String = ""
    var userMedal: List<UserResource>? = null
    var userTags: ArrayList<BizUserTag>? = null
    var ride: UserResource? = null
    var charmLevel = 0
    /**
     * Age defaults to 20, not 0, so a card whose age is never set reports 20.
     */
    var age = 20
    var astro: String? = null
    var followed = false
    var followed_me = false
    var blocked = false
    var weight = 0
    var wealthLevel = 0
    var wealthLevelPic: String? = null
    var charmLevelPic: String? = null
    var blocked_me = false
    var isForbidden = false
    var vipLevel = 0
    var vipLevelPic: String? = null
    var photoWall: List<PhotoWallItem>? = null
    var verified: String? = null
    var height = 0
    var chatBubble: UserResource? = null
    var profileBackground: UserResource? = null
    var relationRemark: String = ""
    var brokerLevel = 0

    /**
     * A missing value counts as verified: null or "1" gives true, while "0" or any other string
     * gives false.
     */
    val isVerified: Boolean
        get() = verified == null || verified == "1"

    /**
     * TextUtils.equals accepts null, so a null gender makes this flag and isMale both false; the
     * match is case-sensitive, so "f" matches neither.
     */
    val isFeMale: Boolean
        get() = TextUtils.equals(GENDER_FEMALE, gender)

    val isMale: Boolean
        get() = TextUtils.equals(GENDER_MALE, gender)

    /**
     * Any nonzero level counts, including a negative one.
     */
    val isBroker: Boolean
        get() = brokerLevel != 0

    var roomEntryEffect: UserResource? = null

    companion object {
        private const val GENDER_FEMALE = "F"
        private const val GENDER_MALE = "M"
    }
}
