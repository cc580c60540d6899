package chat.bithouse.kachi.my.phonebind

import androidx.compose.runtime.Composable

/** Recomposition entry that re-invokes CodeInputRow with the captured arguments. */
internal class CodeInputRowLambda(
    private val code: String,
    private val length: Int,
    private val enabled: Boolean,
    private val focused: Boolean,
    private val onCodeChange: (String) -> Unit,
    private val onComplete: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are fixed at construction, so a changed code or focus needs a new instance to
        // reach CodeInputRow.
        CodeInputRow(code, length, enabled, focused, onCodeChange, onComplete)
    }
}
