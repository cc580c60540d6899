/*
 * Shows a Compose dialog that asks for a verification code before a phone number is unbound.
 * UnbindCodeDialog holds all state: the typed code, the wrong-code flag, a verifying guard and a
 * shared send-code state. It passes that state down to the stateless UnbindCard, which reports
 * edits and button clicks back through callbacks. A send request with scene "unbind" goes out once
 * when the dialog opens and again on each resend click. Once the code reaches six digits, a keyed
 * effect posts the confirm request and then either calls onSuccess or flags the code as wrong.
 */
package chat.bithouse.kachi.my.phonebind

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.my.phonebind.model.SendCodeData
import chat.bithouse.kachi.my.phonebind.request.ConfirmUnbindRequest
import chat.bithouse.kachi.my.phonebind.request.SendVerifyCodeRequest
import kotlinx.coroutines.launch

/**
 * Close button shown below the unbind card.
 */
@Composable
fun CloseButton(onClose: () -> Unit) {
    // contentDescription is null, so accessibility services get no label for this close image.
    Image(
        painter = painterResource(R.drawable.icon_dialog_close2),
        contentDescription = null,
        modifier = Modifier
            .size(32.dp)
            .clickable { onClose() },
    )
}

/**
 * Unbind verification card: code input, wrong-code hint and a
 * countdown button that resends the code once the countdown reaches 0.
 */
@Composable
private fun UnbindCard(
    countryCode: String,
    phone: String,
    code: String,
    wrong: Boolean,
    countdown: Int,
    onCodeChange: (String) -> Unit,
    onConfirm: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(PhoneBindColors.colorWhite)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.mobile_phone_unlink_verified),
            color = PhoneBindColors.colorBrand, fontSize = 17.sp, fontWeight = FontWeight.Bold, fontFamily = displayFontFamily,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
        )
        Spacer(Modifier.height(8.dp))
        // The formatted dial code and phone number fill the placeholder argument of the string
        // resource.
        Text(
            text = stringResource(
                R.string.mobile_phone_unlink_send,
                formatPhoneWithDialCode(countryCode, phone),
            ),
            modifier = Modifier.fillMaxWidth(),
            color = PhoneBindColors.colorAccent, fontSize = 13.sp, fontFamily = displayFontFamily,
        )
        Spacer(Modifier.height(4.dp))
        BasicTextField(
            value = code,
            onValueChange = onCodeChange,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(PhoneBindColors.colorShadow)
                .padding(horizontal = 14.dp, vertical = 14.dp),
            textStyle = mediumTextStyle().copy(fontWeight = FontWeight.Bold),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            cursorBrush = SolidColor(PhoneBindColors.colorBrand),
            decorationBox = { inner ->
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
                    // The placeholder shows only while the code is empty, and inner() is drawn
                    // after it so the text field sits on top.
                    if (code.isEmpty()) {
                        Text(
                            text = stringResource(R.string.mobile_phone_entercode),
                            modifier = Modifier.fillMaxWidth(),
                            style = regularTextStyle(),
                        )
                    }
                    inner()
                }
            },
        )
        // The hint stays visible only until the next edit, because onCodeChange resets wrong to
        // false.
        if (wrong) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.mobile_phone_entercode_wrong),
                modifier = Modifier.fillMaxWidth(),
                color = PhoneBindColors.colorWarning, fontSize = 13.sp, fontFamily = displayFontFamily,
            )
        }
        Spacer(Modifier.height(24.dp))
        // The button serves as both countdown and resend control: with 42 seconds left it reads
        // "42s" and is disabled, and at 0 it shows the resend text and becomes clickable.
        GradientButton(
            text = if (countdown > 0) "${countdown}s"
            else stringResource(R.string.app_language_kpr6u2wvlt),
            modifier = Modifier.fillMaxWidth().width(263.dp).height(45.dp),
            enabled = countdown == 0,
            onClick = onConfirm,
        )
    }
}

/**
 * Dialog asking for the 6-digit code that confirms unbinding the phone.
 * The code is sent on open; [onSuccess] runs once the unbind is confirmed.
 */
@Composable
fun UnbindCodeDialog(
    countryCode: String,
    phone: String,
    onDismiss: () -> Unit,
    onSuccess: () -> Unit,
) {
    // Coroutines launched from this scope, such as resend requests, are cancelled when the dialog
    // leaves composition.
    val scope = rememberCoroutineScope()
    var code by remember { mutableStateOf("") }
    var wrong by remember { mutableStateOf(false) }
    var verifying by remember { mutableStateOf(false) }
    // The same send state backs both the initial send and resends, so its secondsLeft drives the
    // countdown on the button.
    val sendState = rememberOptimisticSendCodeState()

    // This effect is keyed on wrong, so it fires each time the flag turns true. Because every edit
    // resets the flag, each failed attempt is tracked once.
    LaunchedEffect(wrong) {
        if (wrong) AccountPhoneTrack.trackLinkCodeWrongExposure(false)
    }

    // Keyed on Unit, this runs once when the dialog enters composition and not on later
    // recompositions.
    LaunchedEffect(Unit) {
        sendCodeOptimistically(sendState) {
            PhoneBindRepository.awaitPostJson<SendCodeData>(
                SendVerifyCodeRequest().also { it.scene = "unbind" },
            )
        }
    }

    // Confirm the unbind as soon as 6 digits are entered.
    LaunchedEffect(code) {
        // Partial input such as "12345" returns here, while "123456" goes on to submit. The
        // verifying flag blocks a second submission while one is still in flight.
        if (verifying || code.length != 6) return@LaunchedEffect
        verifying = true
        val result = try {
            PhoneBindRepository.awaitPostJson<Any>(
                ConfirmUnbindRequest().also { it.verifyCode = code },
            )
        } finally {
            // verifying is cleared before the result is handled, and also when the effect is
            // cancelled, so the next code change can submit again.
            verifying = false
        }
        // On error the code is not cleared, so the user has to edit it, which hides the hint,
        // before a new six-digit value triggers another attempt.
        when (result) {
            is ApiResult.Success -> onSuccess()
            is ApiResult.Error -> {
                wrong = true
                // A null message shows no toast, and the wrong-code hint alone signals the
                // failure.
                result.message?.let { ToastUtils.showText(it) }
            }
        }
    }

    // Dialog calls onDismiss on a back press or an outside tap. The caller must remove this
    // composable for the dialog to actually close.
    Dialog(onDismissRequest = onDismiss) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Input is reduced to at most six digits, so "12a3-456789" becomes "123456". Each edit
            // also clears the wrong flag.
            UnbindCard(
                countryCode = countryCode,
                phone = phone,
                code = code,
                wrong = wrong,
                countdown = sendState.secondsLeft.intValue,
                onCodeChange = {
                    code = it.filter(Char::isDigit).take(6)
                    wrong = false
                },
                onConfirm = {
                    // Resend the unbind verification code.
                    AccountPhoneTrack.trackEvent(
                        "phone_unlink_resend_code_click",
                        "1100489",
                    )
                    scope.launch {
                        // The request runs in scope.launch because onClick is not a suspend
                        // function. The button is disabled while secondsLeft is above 0, so a
                        // resend can only start after the countdown ends.
                        sendCodeOptimistically(sendState) {
                            PhoneBindRepository.awaitPostJson<SendCodeData>(
                                SendVerifyCodeRequest().also { it.scene = "unbind" },
                            )
                        }
                    }
                },
            )
            Spacer(Modifier.height(24.dp))
            // The close button calls the same onDismiss callback as the dialog's own dismiss
            // request.
            CloseButton(onDismiss)
        }
    }
}
