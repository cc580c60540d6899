/*
 * Compose building blocks for the app's screens: a text style without font padding, a regular
 * display font, a top bar, a switch and a page-state wrapper. CommonTopBar adds a background
 * colour and hands everything else to livoTopBar. livoPageStateView draws the caller's content
 * only for LivoPageState.Content; any other state draws a centred column instead.
 */
package chat.bithouse.kachi.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import chat.bithouse.kachi.R

/** Text without the font's extra top and bottom padding. */
fun plainTextStyle(): TextStyle = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))

/**
 * Builds a new FontFamily from the display_regular resource on each call; the top bar's title
 * builds its own bold family inline instead.
 */
fun displayRegularFontFamily(): FontFamily = FontFamily(Font(R.font.display_regular))

/**
 * A 48 dp bar with a back arrow at the start, the title centred and an optional action at the end.
 */
@Composable
fun livoTopBar(
    title: String,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    rightAction: TopBarRightAction = TopBarRightAction.None,
    fgColor: Color = Color(0xFF151D15),
) {
    // The children are placed by align inside this fixed 48 dp box, so the title stays centred
    // whether or not the back or action icons are there.
    Box(modifier.fillMaxWidth().height(48.dp)) {
        // The back icon has no content description and is clickable over its 24 dp size, with 12
        // dp of inset from the start.
        Icon(
            painterResource(R.drawable.nav_bar_icon_back_black), null, tint = fgColor,
            modifier = Modifier.align(Alignment.CenterStart).padding(start = 12.dp).size(24.dp).clickable(onClick = onBackClick)
        )
        Text(
            title, color = fgColor, fontSize = 18.sp, fontFamily = FontFamily(Font(R.font.display_bold)),
            style = plainTextStyle(), modifier = Modifier.align(Alignment.Center)
        )
        // Only the Icon variant draws anything; None leaves the end of the bar empty.
        if (rightAction is TopBarRightAction.Icon) {
            Icon(
                painterResource(rightAction.resId), rightAction.contentDescription, tint = rightAction.tint,
                modifier = Modifier.align(Alignment.CenterEnd).padding(end = 12.dp).size(24.dp).clickable(onClick = rightAction.onClick)
            )
        }
    }
}

/**
 * The background is applied to the modifier before it reaches livoTopBar, and no right action can
 * be passed, so it stays None.
 */
@Composable
fun CommonTopBar(title: String, bgColor: Color, fgColor: Color, onBack: () -> Unit, modifier: Modifier = Modifier) =
    livoTopBar(title, modifier.background(bgColor), onBack, fgColor = fgColor)

/**
 * Material3 Switch with its default colours; only the state, the callback and the modifier are
 * passed through.
 */
@Composable
fun livoSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier) =
    Switch(checked = checked, onCheckedChange = onCheckedChange, modifier = modifier)

/**
 * The content for [LivoPageState.Content]; else a centred spinner with its text, or the error's
 * icon, text and optional button, on [backgroundColor].
 */
@Composable
fun livoPageStateView(
    pageState: LivoPageState,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Transparent,
    content: @Composable () -> Unit,
) {
    // Content returns early inside a Box that has only the caller's modifier, so backgroundColor
    // is not drawn for it.
    if (pageState is LivoPageState.Content) return Box(modifier) { content() }
    // The column takes its size only from the caller's modifier, so the centring happens within
    // whatever size the caller gives.
    Column(
        modifier.background(backgroundColor), verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Content cannot reach this point; any state other than Loading or Error draws an empty
        // column on the background.
        when (pageState) {
            is LivoPageState.Loading -> {
                CircularProgressIndicator()
                // With a null text the spinner shows alone.
                pageState.text?.let { Text(it, modifier = Modifier.padding(top = 12.dp), style = plainTextStyle()) }
            }
            is LivoPageState.Error -> {
                Image(painterResource(pageState.iconResId), null, Modifier.size(120.dp))
                pageState.text?.let { Text(it, color = Color(0xFF919DA7), modifier = Modifier.padding(top = 12.dp), style = plainTextStyle()) }
                // The button is shown only when buttonText is set; with no onButtonClick, tapping
                // it does nothing.
                pageState.buttonText?.let { text ->
                    Text(
                        text, color = Color(0xFF1B94FF), style = plainTextStyle(),
                        modifier = Modifier.padding(top = 16.dp).clickable { pageState.onButtonClick?.invoke() }
                    )
                }
            }
            else -> {}
        }
    }
}
