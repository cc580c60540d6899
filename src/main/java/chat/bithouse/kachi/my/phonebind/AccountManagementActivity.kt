/*
 * Shows an account-management page in Compose, with a phone-binding row and a logoff link. The
 * activity keeps the bound-phone info in a Compose state that onResume refills from an
 * account-config request, and the stateless screen recomposes from it. Tapping the phone row
 * records an event and opens PhoneBindActivity. Tapping logoff shows a loading dialog and fetches
 * a deletion description. From the result it either opens the logoff web page at once or first
 * shows a tip dialog that may dispatch elsewhere. openLogoffPage in the companion is the shared
 * route into that page.
 */
package chat.bithouse.kachi.my.phonebind

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.JumpUtils.H5Inner
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.dispatch.GlobalDispatchManager
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.my.model.DelAccountDescBean
import chat.bithouse.kachi.my.phonebind.model.AccountConfigInfo
import chat.bithouse.kachi.my.phonebind.model.BoundInfo
import chat.bithouse.kachi.my.phonebind.request.AccountConfigInfoRequest
import chat.bithouse.kachi.my.request.DelAccountDescRequest
import com.galbedex.widget.RLoadingDialog
import kotlinx.coroutines.launch

class AccountManagementActivity : BizBaseActivity() {

    /**
     * Null stands both for "not loaded yet" and for "load failed". Because setContent reads this
     * state, every write in onResume recomposes the card.
     */
    private val boundInfoState = mutableStateOf<BoundInfo?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupEdgeToEdge(this)
        setContent {
            // The screen reads boundInfoState.value on each composition. The phone-click tracker
            // sends is_link "2" only when bound is true, so a null state counts as unlinked ("1").
            // Every logoff tap starts a fresh DelAccountDescRequest behind a loading dialog, which
            // each callback path cancels first.
            AccountManagementScreen(
                info = boundInfoState.value,
                title = StringUtils.getString(R.string.setting_account_manage),
                onBack = {
                    finish()
                },
                onPhoneClick = {
                    AccountPhoneTrack.trackEvent(
                        eventName = "setting_phone_link_click",
                        standardId = "1100483",
                        params = *arrayOf(
                            "is_link" to if (boundInfoState.value?.bound == true) "2" else "1"
                        )
                    )
                    startActivity(Intent(this, PhoneBindActivity::class.java))
                },
                onLogoffClick = {
                    AccountPhoneTrack.trackEvent(
                        eventName = "setting_delete_click",
                        standardId = "1100433"
                    )
                    RLoadingDialog.show(this, true)
                    val request = DelAccountDescRequest()
                    request.setListener(object : SimpleModelRequestListener<DelAccountDescBean>() {
                        // A failed description request does not block logoff: this dialog's onSure
                        // still calls openLogoffPage, while onCancel does nothing.
                        override fun onError(code: Int, msg: String, info: BizInfo<*>) {
                            RLoadingDialog.cancel()
                            val tipDialogBuilder = TipDialogBuilder.create(this@AccountManagementActivity)
                            tipDialogBuilder.setTitle(StringUtils.getString(R.string.tishi))
                            tipDialogBuilder.setContent(StringUtils.getString(R.string.xinxi_shibai_toas))
                            tipDialogBuilder.setRightBtnTxt(StringUtils.getString(R.string.setting_account_logoff))
                            tipDialogBuilder.setLeftBtnTxt(StringUtils.getString(R.string.zhuce_kefu_haode))
                            tipDialogBuilder.setOnDialogListener(object : TipDialogListener {
                                override fun onSure(dialog: TipDialog) {
                                    openLogoffPage()
                                }

                                override fun onCancel(dialog: TipDialog) {}
                            })
                            tipDialogBuilder.show()
                        }

                        // The payload is cast to a nullable DelAccountDescBean. If it is null, the
                        // run block is skipped, so only the loading dialog closes and nothing else
                        // happens.
                        override fun onData(info: BizInfo<*>) {
                            RLoadingDialog.cancel()
                            (info.data as DelAccountDescBean?)?.run {
                                // Only showAlert == 0 skips the warning. Any other value, for
                                // example 1, goes through the tip dialog built from the server's
                                // hint, button text and goto.
                                if (showAlert == 0) {
                                    openLogoffPage()
                                } else {
                                    val tipDialogBuilder =
                                        TipDialogBuilder.create(this@AccountManagementActivity)
                                    tipDialogBuilder.setTitle(StringUtils.getString(R.string.tishi))
                                    tipDialogBuilder.setContent(hint)
                                    // The button labels here are the reverse of the error
                                    // dialog's. The logoff label is on the left, and reaching the
                                    // logoff page goes through onCancel, not onSure.
                                    tipDialogBuilder.setLeftBtnTxt(StringUtils.getString(R.string.setting_account_logoff))
                                    tipDialogBuilder.setRightBtnTxt(confirmBtnText)
                                    tipDialogBuilder.setOnDialogListener(object :
                                        TipDialogListener {
                                        // Confirming records click_name "2" and dispatches the
                                        // server-supplied goto instead of logging off.
                                        override fun onSure(dialog: TipDialog) {
                                            EventAgentWrapper.track(
                                                "delete_attention_click",
                                                "click_name" to "2"
                                            )
                                            GlobalDispatchManager.dispatchUri(this@AccountManagementActivity, `goto`)
                                        }

                                        // Cancelling records click_name "1" and still continues to
                                        // the logoff page.
                                        override fun onCancel(dialog: TipDialog) {
                                            EventAgentWrapper.track(
                                                "delete_attention_click",
                                                "click_name" to "1"
                                            )
                                            openLogoffPage()
                                        }
                                    })
                                    tipDialogBuilder.show()

                                    // The exposure event is sent right after show(), carrying
                                    // attentionType as a string.
                                    EventAgentWrapper.track(
                                        "delete_attention_expo",
                                        "attention_type" to this.attentionType.toString()
                                    )
                                }
                            }
                        }
                    })
                    request.execute()
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Reload the phone binding state each time the page becomes visible
        lifecycleScope.launch {
            // Because this runs on every resume, returning from PhoneBindActivity shows the
            // updated binding. A Success whose data is null and an Error both set the state to
            // null, so the card falls back to its unbound text. The coroutine lives in
            // lifecycleScope, so it is cancelled if the activity is destroyed.
            when (val result = PhoneBindRepository.awaitGet<AccountConfigInfo>(AccountConfigInfoRequest())) {
                is ApiResult.Success -> {
                    boundInfoState.value = result.data?.boundInfo
                }

                is ApiResult.Error -> {
                    boundInfoState.value = null
                }
            }
        }
    }

    companion object {
        /**
         * It sits in the companion, so it holds no activity reference, and start is called with
         * null instead of a context.
         */
        private fun openLogoffPage() {
            H5Inner.ofUrl(StringUtils.getString(R.string.h5_logoff_url)).apply {
                setDart(false)
            }.start(null)
        }
    }
}

/**
 * The screen is stateless: the title and the binding info come in as parameters, and every action
 * goes out through callbacks. That lets it render in previews without the activity.
 */
@Composable
internal fun AccountManagementScreen(
    info: BoundInfo?,
    title: String,
    onBack: () -> Unit,
    onPhoneClick: () -> Unit,
    onLogoffClick: () -> Unit,
) {
    // The Box lets the logoff text overlay the Column and pin itself to the bottom, whatever the
    // column's height.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(PhoneBindColors.colorBackground)
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SolidTopBar(title = title, onBack = onBack)
            PhoneNumberCard(info = info, onClick = onPhoneClick)
        }

        // navigationBarsPadding comes before the 40dp bottom padding. This keeps the text 40dp
        // above the system navigation bar instead of sitting under it in edge-to-edge mode.
        Text(
            text = stringResource(R.string.setting_account_logoff),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(bottom = 40.dp)
                .clickable(onClick = onLogoffClick),
            color = PhoneBindColors.colorHint,
            fontSize = 15.sp,
            fontFamily = displayFontFamily,
        )
    }
}

/**
 * A single clickable row shows the phone label on the left and, on the right, the bound number or
 * an unbound prompt followed by an arrow.
 */
@Composable
private fun PhoneNumberCard(
    info: BoundInfo?,
    onClick: () -> Unit,
) {
    val inspectionMode = LocalInspectionMode.current
    // Only bound == true shows the number, built from the dial code and the masked mobile. Null
    // info, bound false or bound null all show the placeholder string.
    val phoneText = if (info?.bound == true) {
        formatPhoneWithDialCode(info.dialCode, info.mobileMasked)
    } else {
        stringResource(R.string.app_language_ef25hifkcw)
    }
    // The modifier order sets the layout. The first 12dp padding acts as an outer margin. clip and
    // background then draw the white rounded card inside it, and clickable after clip keeps the
    // ripple inside the rounded corners. The last padding spaces the content within the card.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 12.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(PhoneBindColors.colorWhite)
            .clickable(onClick = onClick)
            .padding(start = 12.dp, top = 21.dp, end = 12.dp, bottom = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) takes all the leftover width, which pushes the number and the arrow to the
        // right edge.
        Text(
            text = stringResource(R.string.app_language_5gmvoddrew),
            modifier = Modifier.weight(1f),
            color = PhoneBindColors.colorText,
            fontSize = 16.sp,
            fontFamily = displayFontFamily,
        )
        Text(
            text = phoneText,
            color = PhoneBindColors.colorAccent,
            fontSize = 13.sp,
            fontFamily = displayFontFamily,
        )
        // Drawable resources are not rendered in inspection mode, so a text arrow stands in
        if (inspectionMode) {
            Text(
                text = ">",
                modifier = Modifier.padding(start = 6.dp),
                color = PhoneBindColors.colorAccent,
                fontSize = 16.sp,
                fontFamily = displayFontFamily,
            )
        } else {
            // A null contentDescription marks the arrow as decorative for accessibility services.
            Image(
                painter = painterResource(R.drawable.list_icon_arrow),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 6.dp)
                    .size(16.dp),
            )
        }
    }
}
