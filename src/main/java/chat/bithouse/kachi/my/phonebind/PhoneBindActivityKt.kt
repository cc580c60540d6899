/*
 * Builds the phone-binding flow in Compose. PhoneBindScreen loads the account config, picks a
 * country and a phase (loading, intro, input or success), and renders the matching content.
 * InputContent owns the number and code entry: its effects check the number, hide the wrong-code
 * hint and confirm the code, then call back so the screen reloads the config. A country picked in
 * CountrySelectActivity comes back through an activity-result launcher and clears the typed
 * number. SuccessContent shows the masked number and opens an unbind dialog, whose confirm reloads
 * the config.
 */
package chat.bithouse.kachi.my.phonebind

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.my.phonebind.model.AccountConfigInfo
import chat.bithouse.kachi.my.phonebind.request.AccountConfigInfoRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Code field and send action side by side. The field takes the width left by the divider and
 * action through weight(1f). It does no filtering itself, so every edit goes straight to
 * onCodeChange and the caller decides what is kept.
 */
@Composable
fun CodeInputRow(code: String, secondsLeft: Int, firstSend: Boolean, enabled: Boolean, onCodeChange: (String) -> Unit, onSendCode: () -> Unit) {
    Row(roundedIconBoxModifier(), verticalAlignment = Alignment.CenterVertically) {
        BasicTextField(value = code, onValueChange = onCodeChange, modifier = Modifier.weight(1f),
            textStyle = mediumTextStyle(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true, cursorBrush = SolidColor(PhoneBindColors.colorText),
            decorationBox = { innerTextField -> Box(contentAlignment = Alignment.CenterStart) { innerTextField() } })
        PhoneBindFieldDivider(Modifier.padding(horizontal = 12.dp))
        SendCodeAction(secondsLeft, firstSend, enabled, onSendCode)
    }
}

@Composable
fun InputContent(
    country: Country, phone: String, onPhoneChange: (String) -> Unit,
    onPickCountry: () -> Unit, onBound: () -> Unit
) {
    // The scope is tied to this composition, so a send still running is cancelled if InputContent
    // leaves the screen.
    val scope = rememberCoroutineScope(); val dialCode = country.dialCode
    // These remember calls have no keys, so the typed code and the hint flag stay put when the
    // parent passes a new country to the same InputContent.
    val code = remember { mutableStateOf("") }; val wrongCode = remember { mutableStateOf(false) }
    val submitting = remember { mutableStateOf(false) }
    val phoneReady = remember { mutableStateOf(false) }
    // secondsLeft is read through a delegate, so every change to the countdown recomposes the send
    // action.
    val countdown = rememberOptimisticSendCodeState(); val secondsLeft by countdown.secondsLeft
    // Minimum phone length for the dial code's digits, 7 when no rule exists
    val minLength = PhoneNumberLengthRules.lengthByCountryCode[dialCode.filter { it.isDigit() }] ?: 7
    // The dial code is reduced to digits before the lookup, so "+1-684" looks up "1684". With no
    // rule, a six-digit number fails the length check and a seven-digit one passes.
    val lengthOk = phone.length >= minLength
    // Checks the number's format with the server whenever the country or number changes (once it
    // is long enough), so a failed check or send only blocks sending until the user edits the
    // number or picks another country.
    LaunchedEffect(country.iso, dialCode, phone, block = ValidatePhoneFormatBlock(lengthOk, country, phone, phoneReady))
    // Keyed on the flag, so setting it to false, for example by typing, cancels a pending delay.
    // The hint otherwise hides itself after two seconds.
    LaunchedEffect(wrongCode.value) { if (wrongCode.value) { delay(2000L); wrongCode.value = false } }
    // Keyed on the code text; the code is checked once, when all six digits are typed. Success
    // hands control to the parent, which reloads the config to reach the bound state.
    LaunchedEffect(code.value, block = ConfirmCodeBlock(countdown, country, phone, onBound, submitting, code, wrongCode))
    Column(Modifier.padding(horizontal = 16.dp)) {
        Spacer(Modifier.height(8.dp))
        PhoneBindPageTitle(stringResource(R.string.app_language_ef25hifkcw))
        Spacer(Modifier.height(8.dp))
        // The first argument becomes the tappable dial-code label and the second is the editable
        // number. Number edits pass through PhoneInputFilter before they reach the parent.
        PhoneInputRow(country.dialCodeDisplay, phone, PhoneInputFilter(onPhoneChange), onPickCountry)
        Spacer(Modifier.height(8.dp))
        // Sending needs all three: the minimum length, a passed format check and no failed send for
        // this number, and no countdown running.
        val filter = remember { CodeDigitsFilter(code, submitting) }
        // The returned content is invoked at once. Any code edit also clears the wrong-code hint
        // right away.
        CodeInputRowLambda(code.value, secondsLeft, countdown.firstSend.value, lengthOk && phoneReady.value && secondsLeft == 0, {
            filter(it); wrongCode.value = false
        }, {
            // phoneReady takes the send result, so a failed send keeps the action disabled until
            // the format effect runs again for a new number or country.
            scope.launch { phoneReady.value = countdown.sendCode(country, phone) }
        })()
        // The error line appears under the code row only while wrongCode is true.
        if (wrongCode.value) { Spacer(Modifier.height(6.dp))
            Text(stringResource(R.string.mobile_phone_entercode_wrong), color = PhoneBindColors.colorError, fontSize = 13.sp, fontFamily = displayFontFamily) }
    }
}

/**
 * Intro page with an icon, an explanation and a button whose click calls onNext. In inspection
 * mode a labelled circle is drawn instead of the drawable.
 */
@Composable fun IntroContent(onNext: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(horizontal = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(13.dp))
        if (LocalInspectionMode.current) PhoneBindPreviewIcon("SAFE")
        else Image(painterResource(R.drawable.ic_phone_bind_shield), null, Modifier.size(100.dp))
        Spacer(Modifier.height(6.dp))
        Text(stringResource(R.string.app_language_rw7d4jahpy), color = PhoneBindColors.colorAccent, fontSize = 14.sp, fontFamily = displayFontFamily, textAlign = TextAlign.Center, lineHeight = 20.sp)
        Spacer(Modifier.height(27.dp))
        GradientButton(stringResource(R.string.mobile_phone_linknow), Modifier.fillMaxWidth().padding(horizontal = 12.dp).width(320.dp).height(50.dp), onClick = onNext)
    }
}

@Composable fun LoadingContent() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = PhoneBindColors.colorBrand) }
}
/**
 * A 100dp circle with a bold label, drawn in inspection mode where the intro and success pages
 * would show drawables.
 */
@Composable fun PhoneBindPreviewIcon(text: String) {
    Box(Modifier.size(100.dp).clip(RoundedCornerShape(50.dp)).background(PhoneBindColors.colorShadow, RectangleShape), contentAlignment = Alignment.Center) {
        Text(text, color = PhoneBindColors.colorBrand, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = displayFontFamily)
    }
}

/**
 * Screen controller. It keeps the phase, the chosen country, the typed number and the bound dial
 * code and masked number. loadConfig turns each config response into one of these states. The
 * first load runs silently, and a silent load that fails closes the screen through onDone. INTRO
 * leads to INPUT, a confirmed code triggers a non-silent reload, and an unbind triggers a silent
 * reload.
 */
@Composable
fun PhoneBindScreen(onDone: () -> Unit) {
    // "activity" is the composition's Context. It is used for the telephony service and for the
    // country-picker Intent.
    val activity = LocalContext.current; val scope = rememberCoroutineScope()
    var phase by remember { mutableStateOf(BindPhase.LOADING) }
    var selectedCountry by remember { mutableStateOf<Country?>(null) }
    var phone by remember { mutableStateOf("") }
    var dialCode by remember { mutableStateOf("") }
    var mobile by remember { mutableStateOf("") }
    // silent decides two outcomes. An unbound result moves to INTRO only when silent, so a reload
    // from INPUT stays on INPUT. An error calls onDone only when silent, so a non-silent failure
    // just shows the toast.
    suspend fun loadConfig(silent: Boolean) {
        when (val result = PhoneBindRepository.awaitGet<AccountConfigInfo>(AccountConfigInfoRequest())) {
            is ApiResult.Success -> {
                val cfg = result.data
                // The country cache is replaced only when the response has a list. An empty
                // dialCodeDisplay falls back to dialCode, so "" with "+62" shows "+62".
                cfg?.countries?.let { list -> PhoneBindConfigHolder.cachedCountries = list.map { Country(it.nameEn, it.countryCode, it.nationalFlag, it.dialCode, it.dialCodeDisplay.ifEmpty { it.dialCode }) } }
                val bound = cfg?.boundInfo
                // A bound account skips country selection and goes straight to SUCCESS with the
                // masked number.
                if (bound != null && bound.bound) { dialCode = bound.dialCode; mobile = bound.mobileMasked; phase = BindPhase.SUCCESS }
                else {
                    // A country is chosen only when none is set yet, so a reload keeps the user's
                    // pick.
                    if (selectedCountry == null) {
                        val defaultCountry = cfg?.defaultCountry
                        val matched = PhoneBindConfigHolder.countries
                        selectedCountry = if (defaultCountry != null && defaultCountry.countryCode.isNotEmpty()) {
                            // The server default is matched to a cached country by ISO code,
                            // ignoring case. When no match is found, a Country is built that uses
                            // the code as both name and ISO and the dial code as its display.
                            matched.firstOrNull { it.iso.equals(defaultCountry.countryCode, ignoreCase = true) }
                                ?: Country(defaultCountry.countryCode, defaultCountry.countryCode, dialCode = defaultCountry.dialCode, dialCodeDisplay = defaultCountry.dialCode)
                        } else {
                            val tm = activity.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                            // Lookup order is SIM country, then network country, then locale
                            // country. A blank SIM value like "" falls through to the network
                            // value, "id" is uppercased to "ID", and any code with no entry picks
                            // the "ID" entry.
                            val deviceCode = tm?.simCountryIso?.takeIf { it.isNotBlank() }
                                ?: tm?.networkCountryIso?.takeIf { it.isNotBlank() }
                                ?: Locale.getDefault().country
                            CountryData.allCountries.firstOrNull { it.iso.equals(deviceCode.uppercase(Locale.US), ignoreCase = true) }
                                ?: CountryData.allCountries.first { it.iso == "ID" }
                        }
                    }
                    if (silent) phase = BindPhase.INTRO
                }
            }
            is ApiResult.Error -> {
                // A null message falls back to a resource string.
                val msg = result.message ?: StringUtils.getString(R.string.wangluo_wu_toast)
                ToastUtils.showText(msg)
                if (silent) onDone()
            }
        }
    }
    // Runs once per entry into the composition, starting in LOADING.
    LaunchedEffect(Unit) { loadConfig(silent = true) }
    val countryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Name and ISO are required, and a result missing either is ignored. Flag, dial code
            // and display default to "".
            val data = result.data ?: return@rememberLauncherForActivityResult
            val picked = data.getStringExtra(CountrySelectActivityResultSelected) ?: return@rememberLauncherForActivityResult
            val iso = data.getStringExtra(CountrySelectActivityResultSelectedIso) ?: return@rememberLauncherForActivityResult
            selectedCountry = Country(picked, iso, data.getStringExtra(CountrySelectActivityResultFlag) ?: "", data.getStringExtra(CountrySelectActivityResultDial) ?: "", data.getStringExtra(CountrySelectActivityResultDialDisplay) ?: "")
            // The old number is cleared so it is not checked against the newly picked country.
            phone = ""
        }
    }
    Column(Modifier.fillMaxSize().background(PhoneBindColors.colorBackground, RectangleShape)) {
        val title = stringResource(R.string.app_language_ef25hifkcw)
        // The bar title is blank in INPUT because InputContent draws the same string as its page
        // title.
        PhoneBindTopBar(title = if (phase == BindPhase.INPUT) {
            ""
        } else {
            title
        }, onClick = onDone)
        when (phase) {
            BindPhase.LOADING -> LoadingContent()
            BindPhase.INTRO -> IntroContent { phase = BindPhase.INPUT }
            // Until a country is chosen, INPUT shows the loading spinner.
            BindPhase.INPUT -> selectedCountry?.let { country ->
                InputContent(country, phone, { phone = it }, {
                    countryLauncher.launch(Intent(activity, CountrySelectActivity::class.java))
                }, {
                    // A non-silent reload moves to SUCCESS if the config now reports the account
                    // as bound. Otherwise it stays on INPUT.
                    scope.launch { loadConfig(silent = false) }
                })
            } ?: LoadingContent()
            // After an unbind the number is cleared and a silent reload runs. It shows INTRO when
            // the account is unbound and leaves the screen on error.
            BindPhase.SUCCESS -> SuccessContent(dialCode, mobile) {
                phone = ""
                scope.launch { loadConfig(silent = true) }
            }
            else -> {}
        }
    }
}

/**
 * value is the dial-code label and hint is the typed number. Tapping the label calls onClickDial.
 */
@Composable
fun PhoneInputRow(value: String, hint: String, onValueChange: (String) -> Unit, onClickDial: () -> Unit) {
    Row(roundedIconBoxModifier(), verticalAlignment = Alignment.CenterVertically) {
        Row(Modifier.clickable { onClickDial() }, verticalAlignment = Alignment.CenterVertically) {
            Text(value, color = PhoneBindColors.colorText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = displayFontFamily)
            Image(painterResource(R.drawable.ic_phone_bind_dial_arrow), null, Modifier.padding(start = 2.dp).size(8.dp))
        }
        PhoneBindFieldDivider(Modifier.padding(horizontal = 12.dp))
        BasicTextField(value = hint, onValueChange = onValueChange, modifier = Modifier.weight(1f), textStyle = mediumTextStyle(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true, cursorBrush = SolidColor(PhoneBindColors.colorText),
            decorationBox = { innerTextField -> Box(contentAlignment = Alignment.CenterStart) { innerTextField() } })
        // The clear button appears only while a number is typed, and it clears by sending ""
        // through onValueChange.
        if (hint.isNotEmpty()) {
            PhoneBindFieldDivider(Modifier.padding(start = 8.dp, end = 8.dp))
            PhoneBindClearButton(onClick = { onValueChange("") })
        }
    }
}

/**
 * While secondsLeft is above zero, only a "(Ns)" text is shown, with no click handling. At zero
 * the label switches between first-send and resend text. A disabled label keeps the hint colour
 * and ignores clicks.
 */
@Composable
fun SendCodeAction(secondsLeft: Int, firstSend: Boolean, enabled: Boolean, onClick: () -> Unit) {
    when {
        secondsLeft > 0 -> Text("(${secondsLeft}s)", color = PhoneBindColors.colorDisabled, fontSize = 14.sp, fontFamily = displayFontFamily)
        else -> {
            val tip = stringResource(if (firstSend) R.string.app_language_kpr6u2wvlt else R.string.mobile_phone_resent)
            Text(tip, color = if (enabled) PhoneBindColors.colorBrand else PhoneBindColors.colorHint, fontSize = 14.sp, fontFamily = displayFontFamily,
                modifier = Modifier.clickable(enabled = enabled) { onClick() })
        }
    }
}

/**
 * Shows the bound number formatted with its dial code; the text is recomputed only when either
 * value changes. The unlink text sits at the bottom above the navigation bar and opens
 * UnbindCodeDialog. The dialog's confirm closes the dialog before calling onUnbind.
 */
@Composable fun SuccessContent(dialCode: String, mobile: String, onUnbind: () -> Unit) {
    val context = LocalContext.current
    val inPreview = LocalInspectionMode.current
    var showUnbindDialog by remember { mutableStateOf(false) }
    val phoneText = remember(dialCode, mobile) { formatPhoneWithDialCode(dialCode, mobile) }
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().padding(horizontal = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(Modifier.height(13.dp))
            if (inPreview) PhoneBindPreviewIcon("OK")
            else Image(painterResource(R.drawable.ic_phone_bind_success), null, Modifier.size(100.dp))
            Spacer(Modifier.height(6.dp))
            Text(stringResource(R.string.mobile_phone_linksucc_tips), color = PhoneBindColors.colorAccent, fontSize = 14.sp, fontFamily = displayFontFamily, textAlign = TextAlign.Center)
            Spacer(Modifier.height(2.dp))
            Text(phoneText, color = PhoneBindColors.colorAccent, fontSize = 14.sp, fontFamily = displayFontFamily, textAlign = TextAlign.Center)
        }
        Text(stringResource(R.string.mobile_phone_unlinkphone), color = PhoneBindColors.colorBrand, fontSize = 15.sp, fontFamily = displayFontFamily,
            modifier = Modifier.align(Alignment.BottomCenter).navigationBarsPadding().padding(bottom = 40.dp).clickable { showUnbindDialog = true })
    }
    if (showUnbindDialog) UnbindCodeDialog(dialCode, mobile, { showUnbindDialog = false }, { showUnbindDialog = false; onUnbind() })
}
