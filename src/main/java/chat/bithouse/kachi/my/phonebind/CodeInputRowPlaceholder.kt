package chat.bithouse.kachi.my.phonebind

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import chat.bithouse.kachi.R

/** Decoration for the code field: shows the hint while no code is entered, then the field itself. */
internal class CodeInputRowPlaceholder(private val code: String) : @Composable (@Composable () -> Unit) -> Unit {
    /**
     * Content is always called even while the hint shows, so the text field stays composed whether
     * or not code is empty.
     */
    @Composable
    override fun invoke(content: @Composable () -> Unit) {
        if (code.isEmpty()) Text(text = stringResource(R.string.mobile_phone_entercode), style = regularTextStyle())
        content()
    }
}
