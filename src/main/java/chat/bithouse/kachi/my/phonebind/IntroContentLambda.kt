package chat.bithouse.kachi.my.phonebind

import androidx.compose.runtime.Composable

/** Recomposition entry that re-invokes IntroContent with the captured callback. */
internal class IntroContentLambda(private val onNext: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // onNext is captured once; the same callback serves every recomposition.
        IntroContent(onNext)
    }
}
