package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.im.utils.IMUtils
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

private class LoadProfileCardBlock(private val viewModel: BizIMChatViewModel1) {
    suspend operator fun invoke() {
        val uiState = viewModel.uiState
        // A null or blank userId becomes an empty string and is still requested.
        val peerId = uiState.value.targetUser.userId?.takeIf { it.isNotBlank() } ?: ""
        // A missing card returns before any state change.
        val profileCard = viewModel.repository.awaitProfileCard(peerId) ?: return
        val current = uiState.value

        // A nickname failing this check against peerId is replaced by the current nickname if that
        // passes, otherwise by an empty string, which then wins over user.nickName below.
        if (!IMUtils.isNonBlankAndDifferent(profileCard.nickName, peerId)) {
            profileCard.nickName = current.targetUser.nickName
                ?.takeIf { IMUtils.isNonBlankAndDifferent(it, peerId) }
                .orEmpty()
        }

        // signature has no fallback, so a null clears it; profileVersion rises on every loaded
        // card.
        uiState.updateAndGet { state ->
            val user = state.targetUser
            state.copy(
                targetUser = BizIMChatViewModel1.copyUserInfo(
                    source = user,
                    nickName = profileCard.nickName ?: user.nickName,
                    avatar = profileCard.avatar ?: user.avatar,
                    signature = profileCard.signature,
                    gender = profileCard.gender ?: user.gender,
                    verified = profileCard.verified ?: user.verified,
                ),
                profileVersion = state.profileVersion + 1,
                profileCard = profileCard,
            )
        }

        // Quick replies load only when own gender is "F" and differs from the peer's; otherwise
        // they are cleared and hidden.
        if (BizUtils.userGender == "F" && BizUtils.userGender != profileCard.gender) {
            // A blank viewModel.peerId skips loading without clearing the current list.
            viewModel.peerId.takeIf { it.isNotBlank() }?.let { textContent ->
                viewModel.launchInViewModel {
                    LoadQuickRepliesBlock(viewModel, textContent).invoke()
                }
            }
        } else {
            uiState.update { state ->
                state.copy(
                    quickReplyList = emptyList(),
                    quickReplyVisible = false,
                )
            }
        }

        viewModel.updateProfileCard(profileCard)
    }
}
