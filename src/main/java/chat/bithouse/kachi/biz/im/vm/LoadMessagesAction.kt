/*
 * Loads one page of history for a peer and merges it into the chat list. The page comes from the
 * IM callback and has nulls dropped and its order reversed. It is then appended after the messages
 * already shown, skipping duplicates. On a first short page it gets gender-dependent tip rows, a
 * notice after the first deduction message, and a one-time profile card at the top. The result is
 * timed, written to state with bumped revisions, and the refresh is finished.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.localizedValue
import chat.bithouse.kachi.biz.im.BizIM
import chat.bithouse.kachi.biz.im.BizIMChatEffect
import chat.bithouse.kachi.biz.im.data.CloudCustomData
import chat.bithouse.kachi.biz.im.data.ProfileCardMessage
import chat.bithouse.kachi.biz.im.data.TipLinkMessage
import chat.bithouse.kachi.biz.im.data.XMessage
import chat.bithouse.kachi.lib.utils.JSONUtils
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class LoadMessagesAction(
    private val viewModel: BizIMChatViewModel1,
    private val userId: String,
    private val seq: Long,
) {
    suspend fun run() {
        // The suspension resumes with whatever list the history callback delivers.
        val messages = suspendCancellableCoroutine<ArrayList<XMessage?>> { cont ->
            BizIM.getInstance().loadHistoryMessages(userId, null, seq) {
                cont.resume(it)
            }
        }.filterNotNull().reversed()
        val currentMessages = viewModel.uiState.value.messages
        // On a first load the fetched page becomes the list; later pages are appended, skipping
        // any message equal to one already present.
        val merged = ArrayList<XMessage?>(
            if (currentMessages.isEmpty()) messages else currentMessages + messages.filterNot { it in currentMessages }
        )
        // A page under 15 messages marks the end of history; for example, 9 messages sets
        // historyEndReached.
        val newMessage = messages.size < 15
        if (newMessage && currentMessages.isEmpty()) {
            if (messages.isNotEmpty()) {
                val userInfo = viewModel.uiState.value.targetUser
                val peerGender = userInfo.gender
                val selfGender = BizUtils.getSelfGender()
                // Tips apply only between users of different gender. A female self who is not
                // verified gets the verification tip with link text. A non-female self facing a
                // certified peer gets the private-chat tip.
                if (selfGender != peerGender) {
                    val tip = if (selfGender == "F" && !PreferenceHelper.getBoolean("verified", false)) {
                        TipLinkMessage().apply {
                            type = 20
                            text = StringUtils.getString(R.string.zhaohu_nv_renzheng)
                            linkText = StringUtils.getString(R.string.zhaohu_nv_renzheng_gaoliang)
                        }
                    } else if (selfGender != "F" && userInfo.certified == "1") {
                        TipLinkMessage().apply {
                            type = 20
                            text = StringUtils.getString(R.string.siliao_nv_tishi)
                        }
                    } else {
                        null
                    }
                    if (tip != null) {
                        // The tip sits after the first message, or at index 0 if the list were
                        // empty.
                        merged.add(if (merged.isNotEmpty()) 1 else 0, tip)
                    }
                }
                if (!AppConfig.isReviewMode() && selfGender == "F" && selfGender != peerGender) {
                    // The notice goes right after the first message that carries deduction info
                    val index = merged.indexOfFirst { message ->
                        val cloudCustomData = message?.timMessage?.cloudCustomData.orEmpty()
                        // A message qualifies when its cloud custom data parses with deduction
                        // info and its type is not 194.
                        cloudCustomData.isNotEmpty() &&
                            JSONUtils.fromJson(CloudCustomData::class.java, cloudCustomData)?.deductionInfo != null &&
                            message?.type != 194
                    }
                    if (index >= 0) {
                        val notice = TipLinkMessage()
                        notice.type = 20
                        // The configured localized notice wins, with the bundled string as
                        // fallback.
                        notice.text = AppConfig.getConfig()?.noticeForFemale?.localizedValue()
                            ?: StringUtils.getString(R.string.doudi_kehuduan_ruowenzi)
                        merged.add(index + 1, notice)
                    }
                }
            }
            // This flag stops the card from being inserted again on later loads.
            if (!viewModel.profileCardAdded) {
                val card = ProfileCardMessage()
                card.isTop = true
                card.type = 102
                card.profileCard = viewModel.uiState.value.profileInfo
                merged.add(0, card)
                viewModel.profileCardAdded = true
            }
        }
        viewModel.updateMessageTimes(merged)
        viewModel.uiState.update {
            it.copy(
                messages = merged.toList(),
                messageRevision = it.messageRevision + 1,
                listRevision = it.listRevision + 1,
                changedMessageMsgIds = emptySet(),
                isLoadingHistory = false,
                historyEndReached = newMessage
            )
        }
        viewModel.effects.tryEmit(BizIMChatEffect.FinishHistoryRefresh)
        viewModel.uiState.value.profileInfo?.let {
            viewModel.updateProfileCard(it)
        }
    }
}
