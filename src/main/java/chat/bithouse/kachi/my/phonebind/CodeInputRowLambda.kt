package chat.bithouse.kachi.my.phonebind

import androidx.compose.runtime.Composable

/** Recomposition entry that re-invokes CodeInputRow with the captured arguments. */
internal class CodeInputRowLambda(
    private val code: String,
    private val secondsLeft: Int,
    private val firstSend: Boolean,
    private val enabled: Boolean,
    private val onCodeChange: (String) -> Unit,
    private val onSendCode: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are fixed at construction, so a changed code or countdown needs a new instance to
        // reach CodeInputRow.
        CodeInputRow(code, secondsLeft, firstSend, enabled, onCodeChange, onSendCode)
    }
}
