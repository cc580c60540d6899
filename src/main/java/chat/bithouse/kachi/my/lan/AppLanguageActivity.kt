/*
 * Shows a list of seven app languages, marks the one matching the current app locale, and asks for
 * confirmation before switching to another one. AppLanguageScreen works out which row is selected,
 * and AppLanguageItemRow draws each row. A tap goes back to the activity, which opens a TipDialog.
 * On confirm, the activity clears AppLanguageManager's pending marker and counters and applies the
 * normalized tag through AppCompatDelegate. It then stops two foreground services, finishes every
 * activity and calls AppExitManager.killProcess after 400 ms.
 */
package chat.bithouse.kachi.my.lan

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.LocaleListCompat
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.utils.AppLanguageManager
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.biz.link.service.BizLinkForegroundService
import chat.bithouse.kachi.biz.link.service.BizVideoForegroundService
import chat.bithouse.kachi.compose.CommonTopBar
import chat.bithouse.kachi.compose.plainTextStyle
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.manager.AppExitManager
import chat.bithouse.kachi.my.phonebind.setupEdgeToEdge
import java.util.Locale

class AppLanguageActivity : BizBaseActivity() {

    /**
     * Tracks the page exposure once per creation and hosts the screen; back only finishes this
     * activity and changes nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventAgentWrapper.track("language_select_page_expo")
        setupEdgeToEdge(this)
        setContent {
            AppLanguageScreen(
                onBack = { finish() },
                onItemClick = { item ->
                    if (!item.selected) {
                        // The row for the selected language is already disabled in
                        // AppLanguageItemRow. This check also keeps the dialog from opening if the
                        // callback is called for the current language.
                        EventAgentWrapper.track(
                            "language_select_click",
                            "click_language" to item.code
                        )
                        // Only onSure changes anything; cancelling or dismissing leaves the locale
                        // as it is and only onCancel records an event.
                        TipDialogBuilder.create(this@AppLanguageActivity).apply {
                            title = StringUtils.getString(R.string.language_change_confirm_title)
                            text = StringUtils.getString(R.string.language_change_confirm_desc)
                            cancelText = StringUtils.getString(R.string.common_cancel)
                            confirmText = StringUtils.getString(R.string.common_confirm)
                            listener = object : TipDialogListener {
                                override fun onCancel(dialog: TipDialog) {
                                    // The same event name is used for both buttons, with "2" for
                                    // cancel here and "1" for confirm below.
                                    EventAgentWrapper.track(
                                        "language_change_confirm_pop_click",
                                        "click_name" to "2"
                                    )
                                }

                                override fun onSure(dialog: TipDialog) {
                                    EventAgentWrapper.track(
                                        "language_change_confirm_pop_click",
                                        "click_name" to "1"
                                    )

                                    // item.code is one of the seven two-letter tags built in
                                    // AppLanguageScreen, such as "th".
                                    val currentLanguageTag =
                                        item.code
                                    val currentApplicationLocales =
                                        AppCompatDelegate.getApplicationLocales()
                                    // This value is read before the change and is used only in the
                                    // log line; it is an empty string while the app follows the
                                    // system locale.
                                    val previousLanguageTag =
                                        currentApplicationLocales.toLanguageTags()
                                    // The marker is read before it is removed so that the log can
                                    // say whether one was pending; it is removed in both cases.
                                    val hadPendingLocaleResetMarker =
                                        PreferenceHelper.getBoolean("app_language_pending_locale_reset", false)
                                    PreferenceHelper.remove("app_language_pending_locale_reset")
                                    // The stored change timestamp and counter go back to zero
                                    // together with the marker, so AppLanguageManager starts from
                                    // zero after this change.
                                    AppLanguageManager.lastChangeMillis = 0L
                                    AppLanguageManager.changeCount = 0
                                    if (hadPendingLocaleResetMarker) {
                                        Zlog.write(
                                            "AppLanguageManager",
                                            "changeLanguage: cleared pending locale-reset marker"
                                        )
                                    }
                                    // If normalization returns null for the tag, English is
                                    // applied; for example, a tag it rejects still gives the list
                                    // [en].
                                    val target = AppLanguageManager.normalizeLanguageTag(
                                        currentLanguageTag
                                    ) ?: "en"
                                    Zlog.write(
                                        "AppLanguageManager",
                                        "changeLanguage: previous=$previousLanguageTag, target=$target"
                                    )
                                    // A one-entry list is set, so target "pt" becomes the
                                    // application locale list [pt] with no fallback locales.
                                    AppCompatDelegate.setApplicationLocales(
                                        LocaleListCompat.forLanguageTags(
                                            target
                                        )
                                    )

                                    // 使用 AppExitManager 的 CAS 标志，保证退出流程只执行一次。
                                    if (!AppExitManager.exitFlag.compareAndSet(false, true)) return
                                    // The services are stopped through the application context
                                    // because this activity is finished in the next steps.
                                    this@AppLanguageActivity.applicationContext.apply {
                                        stopService(
                                            android.content.Intent(
                                                this,
                                                BizLinkForegroundService::class.java
                                            )
                                        )
                                        stopService(
                                            android.content.Intent(
                                                this,
                                                BizVideoForegroundService::class.java
                                            )
                                        )
                                    }
                                    // Removes this activity's task from recents;
                                    // finishAllActivities then closes any activities still on the
                                    // stack.
                                    finishAndRemoveTask()
                                    com.blankj.utilcode.util.ActivityUtils.finishAllActivities()
                                    // The kill is posted on the main handler with a 400 ms delay,
                                    // so the finish and stop work already queued on the main
                                    // thread runs first.
                                    AppExitManager.mainHandler.postDelayed({
                                        AppExitManager.killProcess()
                                    }, 400L)
                                }
                            }
                            // Shows the dialog; nothing above runs until the user presses a
                            // button.
                            show()
                        }
                    }
                }
            )
        }
    }
}

/**
 * Draws one language row at least 58dp high, with the label on the left and a 20dp check icon on
 * the right. The whole row is clickable without a ripple and is disabled while the row is
 * selected. Selection is shown by a green label and the selected icon.
 */
@Composable
fun AppLanguageItemRow(
    item: AppLanguageItem,
    modifier: Modifier,
    onClick: () -> Unit
) {
    val textPrimary = colorResource(R.color.color_black_d9151d15)
    val green = colorResource(R.color.color_green_d97edd18)
    Row(

        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 58.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = !item.selected,
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets a long label take the free width and wrap, so the icon keeps its fixed
        // 20dp size.
        Text(
            text = item.label,
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp, top = 4.dp, bottom = 4.dp),
            color = if (item.selected) green else textPrimary,
            fontSize = 15.sp,
            fontFamily = FontFamily(Font(R.font.display_medium)),
            style = plainTextStyle()
        )
        // contentDescription is null, so the selected state is shown only by the icon and the
        // label color.
        Image(
            painter = painterResource(if (item.selected) R.drawable.icon_report_selected else R.drawable.icon_report_unselected),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }
}

/**
 * Builds the full page: a white card with the top bar, an 8dp gray gap and the seven rows, then
 * gray filler below it. It works out the current language on every composition.
 */
@Composable
fun AppLanguageScreen(
    onBack: () -> Unit,
    onItemClick: (AppLanguageItem) -> Unit
) {
    // This value is not remembered, so each recomposition reads the current application locales
    // again.
    val currentLocales = AppCompatDelegate.getApplicationLocales()
    // Multiple locales arrive as one comma-joined string, such as "ms,en", and are passed to
    // normalizeLanguageTag as they are. An empty list uses the JVM default locale instead. A null
    // result selects no row.
    val currentLanguage = currentLocales.toLanguageTags().let {
        if (it.isNotBlank()) {
            AppLanguageManager.normalizeLanguageTag(it)
        } else {
            AppLanguageManager.normalizeLanguageTag(Locale.getDefault().toLanguageTag())
        }
    }
    // A row is selected only on an exact match, so a normalized value such as "en-US" or "in"
    // marks nothing. The list order fixes the order on screen.
    val items = listOf(
        AppLanguageItem(stringResource(R.string.app_language_english), "en", currentLanguage == "en"),
        AppLanguageItem(stringResource(R.string.app_language_indonesian), "id", currentLanguage == "id"),
        AppLanguageItem(stringResource(R.string.app_language_malay), "ms", currentLanguage == "ms"),
        AppLanguageItem(stringResource(R.string.app_language_thai), "th", currentLanguage == "th"),
        AppLanguageItem(stringResource(R.string.app_language_arabic), "ar", currentLanguage == "ar"),
        AppLanguageItem(stringResource(R.string.app_language_portuguese), "pt", currentLanguage == "pt"),
        AppLanguageItem(stringResource(R.string.app_language_2ab355atc3), "vi", currentLanguage == "vi")
    )

    val bgGray = colorResource(R.color.color_f1f9fc)
    val cardWhite = colorResource(R.color.color_white_ffffff)
    val textPrimary = colorResource(R.color.color_black_151d15)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .background(bgGray)
    ) {
        // Only this card has the white background, so the rows stay white while the area below
        // them is gray.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(cardWhite)
        ) {
            CommonTopBar(
                title = stringResource(R.string.setting_app_language),
                bgColor = cardWhite,
                fgColor = textPrimary,
                onBack = onBack,
                modifier = Modifier
                    .statusBarsPadding()
                    .background(cardWhite)
            )
            // An 8dp gray strip separates the top bar from the first row.
            Spacer(Modifier.fillMaxWidth().height(8.dp).background(bgGray))
            items.forEach { item ->
                AppLanguageItemRow(
                    item = item,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    onClick = { onItemClick(item) }
                )
            }
        }
        // weight(1f) fills the remaining height with gray, so the white card ends right after the
        // last row.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(bgGray)
        )
    }

}
