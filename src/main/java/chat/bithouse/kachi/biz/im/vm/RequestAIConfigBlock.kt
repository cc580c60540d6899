/*
 * Fetches the assistant config, clears the AI-requesting flag, then emits either a limit toast or
 * an open-dialog effect.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.im.BizIMChatEffect
import kotlinx.coroutines.flow.update

internal class RequestAIConfigBlock(
    private val viewModel: BizIMChatViewModel1,
) {
    suspend operator fun invoke() {
        val uiState = viewModel.uiState
        val config = viewModel.repository.loadAssistantConfig()
        // The flag is cleared before branching, so it resets whatever the config holds, including
        // null.
        uiState.update { state ->
            state.copy(
                isAIRequesting = false,
            )
        }

        // A null config counts as zero remaining, so it also shows the toast.
        if ((config?.remainCount ?: 0) <= 0) {
            viewModel.effects.emit(
                BizIMChatEffect.ShowToast(
                    StringUtils.getString(R.string.ai_xiaoshi_shangxian),
                ),
            )
        } else {
            // A null userId becomes an empty targetUid.
            val current = uiState.value
            viewModel.effects.emit(
                BizIMChatEffect.OpenAIDialog(
                    targetUid = current.targetUser.userId.orEmpty(),
                    canSound = current.intimacyInfo.canSound(),
                ),
            )
        }
    }
}
