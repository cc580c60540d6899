package chat.bithouse.kachi.my.phonebind

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Side effect: reports the tracking event while the observed flag is true; receiver: CoroutineScope. */
internal class ReportBindSuccessBlock(private val bindSuccess: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is read once per run; nothing is reported while it is false.
        if (bindSuccess.value) AccountPhoneTrack.trackLinkCodeWrongExposure(true)
    }
}
