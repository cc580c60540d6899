/*
 * Wraps an IM SDK conversation as a mutable list row. The constructor copies ids, name, avatar,
 * unread count, pin state and order key from the optional V2TIMConversation, builds a one-line
 * preview of the last message, and reads a type and param2 from the conversation's custom JSON.
 * Fields that have no SDK source start at defaults until assigned. copy() rebuilds a row from the
 * same SDK object and then carries every field over. equals and hashCode compare the row's field
 * values, while compareTo orders rows pinned-first, then by descending orderKey.
 */
package chat.bithouse.kachi.biz.im.data

import android.text.TextUtils
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.getLocalizedText
import chat.bithouse.kachi.biz.im.BizNotify
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMMessage
import org.json.JSONObject

/**
 * _conversation may be null, in which case every SDK-derived field falls back to null, an empty
 * string, 0 or false, and lastMessageText becomes an empty string. Because of Comparable<Any>,
 * compareTo accepts any object but casts it to TConversation.
 */
class TConversation(val _selfFlag: Boolean, val _conversation: V2TIMConversation?) :
    Comparable<Any> {
    /**
     * Null when there is no conversation or the conversation has no last message.
     */
    var lastMessageTime: Long? = _conversation?.lastMessage?.timestamp
    var faceUrl: String? = _conversation?.faceUrl
    var showName: String? = _conversation?.showName
    /**
     * A null last message gives an empty string. Otherwise a non-blank listTxt in the message's
     * cloud custom JSON takes priority over everything else. Only without it does the element type
     * pick either the message's own text or a fixed string resource.
     */
    var lastMessageText: String? =
        _conversation?.lastMessage.let { it ->
            if (it == null) return@let ""
            val cloudJson = it.cloudCustomData ?: ""
            if (cloudJson.isNotEmpty()) {
                // Malformed JSON is swallowed, so the preview falls through to the element-type
                // branch below.
                try {
                    val json = org.json.JSONObject(cloudJson)
                    if (json.has("listTxt")) {
                        val listTxt = json.optString("listTxt")
                        if (listTxt.isNotBlank()) {
                            return@let listTxt
                        }
                    }
                } catch (e: Exception) {
                }
            }
            when (it.elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> it.textElem.text
                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                    // Messages from the notify accounts are parsed as NotifyMessage and show
                    // localized text when available, or else its content. If parsing yields null,
                    // the preview is empty.
                    if (it.userID in BizNotify.userIds || it.userID in BizNotify.userIds) {
                        NotifyMessage.parseV2TIMMessage(it)?.let {
                            it.languages?.getLocalizedText() ?: it.content
                        } ?: ""
                    } else {
                        // Other custom messages are decoded into an XMessage, and ones that cannot
                        // be decoded show the generic fallback string.
                        val msg = XMessage.fromTimMessage(it)
                        if (msg == null) {
                            StringUtils.getString(R.string.doudi_fasong_xiaoxi)
                        } else {
                            // Some branches cast msg to the class their type number is expected to
                            // produce, so a type that decodes to another class throws
                            // ClassCastException here. Types not listed fall to the generic
                            // string.
                            when (msg.type) {
                                1 -> {
                                    (msg as TextMessage).text
                                }
                                3 -> {
                                    StringUtils.getString(R.string.xiaoxi_tupian_tishi)
                                }
                                20 -> {
                                    StringUtils.getString(R.string.biz_im_chat_msg_tip_newmsg)
                                }
                                21 -> {
                                    (msg as TipErrorMessage).tipText
                                }
                                23 -> {
                                    (msg as TipErrorMessage).tipText
                                }
                                101 -> {
                                    StringUtils.getString(R.string.biz_im_chat_msg_tip_newmsg)
                                }
                                194 -> {
                                    StringUtils.getString(R.string.xiaoxi_liwu_liebiao)
                                }
                                257 -> {
                                    StringUtils.getString(R.string.dongtai_chat_dianzan)
                                }
                                263 -> {
                                    StringUtils.getString(R.string.xiaoxi_gif_liebiao)
                                }
                                500, 501, 502, 503 -> {
                                    StringUtils.getString(R.string.xiaoxi_shiping_liebiao)
                                }
                                505 -> {
                                    StringUtils.getString(R.string.biz_im_chat_msg_tip_newmsg)
                                }
                                507 -> StringUtils.getString(R.string.gonghui_chat_wenan)
                                508 -> StringUtils.getString(R.string.fenxiang_fangjian_chat)
                                509 -> StringUtils.getString(R.string.siliao_shipingtonghua_liebiaomingcheng)
                                510,
                                511, 512, 513 -> {
                                    StringUtils.getString(R.string.siliao_chat_yuying)
                                }
                                515 -> {
                                    // Type 515 shows one of two strings depending on whether the
                                    // current user sent the message.
                                    if (msg.selfSend) {
                                        StringUtils.getString(R.string.zijichehuifang_chehuixiaoxi_tishiyu)
                                    } else StringUtils.getString(R.string.duifangchehuifang_chehuixiaoxi_tishiyu)
                                }
                                516 -> {
                                    StringUtils.getString(R.string.xiaoxi_tupian_tishi)
                                }
                                520 -> StringUtils.getString(R.string.biaobai_chat_qingshu)
                                521 -> StringUtils.getString(R.string.biaobai_chat_wenan)
                                522 -> StringUtils.getString(R.string.biaobai_chat_qingshu)
                                524 -> (msg as PrivateCardMessage).listText
                                702 -> StringUtils.getString(R.string.im_source_dynamic)
                                else -> StringUtils.getString(R.string.doudi_fasong_xiaoxi)
                            }
                        }
                    }
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> StringUtils.getString(R.string.xiaoxi_tupian_tishi)
                V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> StringUtils.getString(R.string.xiaoxi_yuyin_liebiao)
                // Group tip elements show the tip text only when decoding yields a
                // TipErrorMessage. Any other result, including null, shows the new-message string.
                V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS -> {
                    val msg = XMessage.fromTimMessage(it)
                    if (msg is TipErrorMessage) {
                        msg.tipText
                    } else {
                        StringUtils.getString(R.string.biz_im_chat_msg_tip_newmsg)
                    }
                }
                else -> {
                    StringUtils.getString(R.string.doudi_fasong_xiaoxi)
                }
            }
        }
    /**
     * userId and groupId are empty strings rather than null when the SDK gives no value.
     */
    var userId: String = _conversation?.userID ?: ""
    var groupId: String = _conversation?.groupID ?: ""
    /**
     * Uses the user id and falls back to the group id only when userID is null. With both absent
     * the result is an empty string.
     */
    var targetId: String = _conversation?.userID?:_conversation?.groupID ?: ""
    var conversationId: String = _conversation?.conversationID ?: ""
    var unreadCount: Int = _conversation?.unreadCount ?: 0
    /**
     * Read from the conversation's customData JSON. Empty customData or unparsable JSON gives 1,
     * while valid JSON without a type key gives 0 from optInt; for example {"type":3} gives 3 and
     * {} gives 0.
     */
    var type: Int = if (TextUtils.isEmpty(_conversation?.customData.orEmpty())) 1 else try {
        org.json.JSONObject(_conversation?.customData.orEmpty()).optInt("type")
    } catch (e: Exception) {
        e.toString()
        1
    }
    /**
     * Null when customData is empty or not valid JSON. Valid JSON without param2 gives an empty
     * string from optString, not null.
     */
    var param2: String? = if (TextUtils.isEmpty(_conversation?.customData.orEmpty())) null else try {
        org.json.JSONObject(_conversation?.customData.orEmpty()).optString("param2")
    } catch (e: Exception) {
        e.toString()
        null
    }
    /**
     * From here on, fields other than pinned and orderKey have no source in the SDK object and
     * keep these defaults until assigned. copy() carries them across.
     */
    var mentionCount: Int = 0
    var draftFlag: Int = 0
    var draftText: String = ""
    var remark: String = ""
    var sortWeight: Int = 0
    var extraText: String? = null
    var extraTag: String? = null
    var pinned: Boolean = _conversation?.isPinned ?: false
    /**
     * orderKey drives only compareTo, since equals and hashCode ignore it.
     */
    var orderKey: Long = _conversation?.orderKey ?: 0L
    /**
     * The peer's state from `/userInfo/batchGetUserOnlineStatus` (UserOnline); defaults until set.
     */
    var onlineState: Int = 0
    var inLive: Int = 0
    var liveId: String = ""
    var relationRemark: String = ""
    var hasPhotoWall: Int = 0
    var verified: String? = null
    var gender: String? = null
    /**
     * Builds a fresh instance from the same _selfFlag and SDK object reference, which re-runs
     * every initializer including the preview parsing. It then overwrites each mutable field with
     * this instance's value, so later assignments on either object do not touch the other.
     */
    fun copy(): TConversation {
        return TConversation(_selfFlag, _conversation).also {
            it.lastMessageTime = this.lastMessageTime
            it.faceUrl = this.faceUrl
            it.showName = this.showName
            it.lastMessageText = this.lastMessageText
            it.userId = this.userId
            it.groupId = this.groupId
            it.targetId = this.targetId
            it.conversationId = this.conversationId
            it.unreadCount = this.unreadCount
            it.type = this.type
            it.param2 = this.param2
            it.mentionCount = this.mentionCount
            it.draftFlag = this.draftFlag
            it.draftText = this.draftText
            it.remark = this.remark
            it.sortWeight = this.sortWeight
            it.extraText = this.extraText
            it.extraTag = this.extraTag
            it.pinned = this.pinned
            it.orderKey = this.orderKey
            it.onlineState = this.onlineState
            it.inLive = this.inLive
            it.liveId = this.liveId
            it.relationRemark = this.relationRemark
            it.hasPhotoWall = this.hasPhotoWall
            it.verified = this.verified
            it.gender = this.gender
        }
    }
    /**
     * Compares _selfFlag and every mutable field except orderKey. The wrapped SDK object itself is
     * not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TConversation

        if (_selfFlag != other._selfFlag) return false
        if (lastMessageTime != other.lastMessageTime) return false
        if (faceUrl != other.faceUrl) return false
        if (showName != other.showName) return false
        if (lastMessageText != other.lastMessageText) return false
        if (userId != other.userId) return false
        if (groupId != other.groupId) return false
        if (targetId != other.targetId) return false
        if (conversationId != other.conversationId) return false
        if (unreadCount != other.unreadCount) return false
        if (type != other.type) return false
        if (param2 != other.param2) return false
        if (mentionCount != other.mentionCount) return false
        if (draftFlag != other.draftFlag) return false
        if (draftText != other.draftText) return false
        if (remark != other.remark) return false
        if (sortWeight != other.sortWeight) return false
        if (extraText != other.extraText) return false
        if (extraTag != other.extraTag) return false
        if (pinned != other.pinned) return false
        if (onlineState != other.onlineState || inLive != other.inLive || liveId != other.liveId) return false
        if (relationRemark != other.relationRemark || hasPhotoWall != other.hasPhotoWall) return false
        if (verified != other.verified || gender != other.gender) return false

        return true
    }

    /**
     * Mixes only a subset of the fields that equals checks, leaving out relationRemark,
     * hasPhotoWall, verified and gender. Objects that are equal under equals therefore still share
     * a hash code.
     */
    override fun hashCode(): Int {
        var result = _selfFlag.hashCode()
        result = 31 * result + (lastMessageTime?.hashCode() ?: 0)
        result = 31 * result + (faceUrl?.hashCode() ?: 0)
        result = 31 * result + (showName?.hashCode() ?: 0)
        result = 31 * result + (lastMessageText?.hashCode() ?: 0)
        result = 31 * result + userId.hashCode()
        result = 31 * result + groupId.hashCode()
        result = 31 * result + targetId.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + unreadCount
        result = 31 * result + type
        result = 31 * result + (param2?.hashCode() ?: 0)
        result = 31 * result + mentionCount
        result = 31 * result + draftFlag
        result = 31 * result + draftText.hashCode()
        result = 31 * result + remark.hashCode()
        result = 31 * result + sortWeight
        result = 31 * result + (extraText?.hashCode() ?: 0)
        result = 31 * result + (extraTag?.hashCode() ?: 0)
        result = 31 * result + pinned.hashCode()
        result = 31 * result + onlineState
        result = 31 * result + inLive
        result = 31 * result + liveId.hashCode()
        return result
    }

    /**
     * other must be a TConversation or the cast throws. A pinned row precedes any unpinned one
     * whatever its orderKey. For two unpinned rows with orderKey 200 and 100, the 200 row gets -1
     * and sorts first.
     */
    override fun compareTo(other: Any): Int {
        other as TConversation
        // 置顶的会话排在前面
        if (pinned && !other.pinned) return -1
        if (!pinned && other.pinned) return 1
        return if (orderKey > other.orderKey) -1 else if (orderKey == other.orderKey) 0 else 1
    }
}
