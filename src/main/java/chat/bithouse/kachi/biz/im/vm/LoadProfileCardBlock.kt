/*
 * Refreshes the chat peer's profile from a fetched profile card. The card is dropped if the peer
 * changed during the fetch; otherwise it is merged into targetUser in uiState and then passed to
 * viewModel.updateProfileCard. Quick replies are then either loaded in a separate coroutine or
 * cleared.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.im.data.BizImProfileCardInfo
import chat.bithouse.kachi.biz.im.utils.IMUtils
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

internal class LoadProfileCardBlock(private val viewModel: BizIMChatViewModel1) {
    suspend operator fun invoke() {
        val uiState = viewModel.uiState
        val peerId = uiState.value.targetUser.userId?.takeIf { it.isNotBlank() } ?: ""
        // Returns with no state change when no card arrives.
        val profileCard = viewModel.repository.awaitProfileCard(peerId) as BizImProfileCardInfo? ?: return
        if (viewModel.peerId() != peerId) return
        val current = uiState.value

        // A nickname that fails the check against peerId is replaced by the current nickname if
        // that one passes, else by an empty string.
        if (!IMUtils.isNonBlankAndDifferent(profileCard.nickName, peerId)) {
            profileCard.nickName = current.targetUser.nickName
                ?.takeIf { IMUtils.isNonBlankAndDifferent(it, peerId) }
                .orEmpty()
        }

        // A null card nickname, avatar or gender keeps the current value, and profileVersion grows
        // by one per merge.
        uiState.updateAndGet { state ->
            val user = state.targetUser
            state.copy(
                targetUser = viewModel.copyUserInfo(
                    source = user,
                    nickname = profileCard.nickName ?: user.nickName,
                    avatar = profileCard.avatar ?: user.avatar,
                    tag = user.tag,
                    signature = profileCard.signature,
                ).apply { gender = profileCard.gender ?: user.gender },
                profileVersion = state.profileVersion + 1,
                profileInfo = profileCard,
            )
        }

        // Quick replies are loaded only when the local gender is "F" and differs from the card's
        // gender; in every other case they are cleared.
        if (BizUtils.userGender == "F" && BizUtils.userGender != profileCard.gender) {
            viewModel.peerId().takeIf { it.isNotBlank() }?.let { textContent ->
                viewModel.launchInViewModel {
                    LoadQuickRepliesBlock(viewModel, textContent).invoke()
                }
            }
        } else {
            uiState.update { state ->
                state.copy(quickReplies = emptyList())
            }
        }

        viewModel.updateProfileCard(profileCard)
    }
}
