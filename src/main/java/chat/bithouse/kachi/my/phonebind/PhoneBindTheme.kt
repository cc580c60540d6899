/*
 * Shared Compose pieces and styles for the phone-binding screens: a font family, a gradient action
 * button, a clear icon, a divider, a page title, two top bars, and text-style and modifier
 * helpers, all coloured from PhoneBindColors. Both top bars draw only their background and pass
 * the back control and title to TopBarContent, which pads for the status bar and adds a 44 dp row.
 * setupEdgeToEdge is meant to run on the hosting activity so content draws under a transparent
 * status bar, where that status bar padding then pushes the row down. In inspection mode,
 * drawables are swapped for a plain colour or a text arrow.
 */
package chat.bithouse.kachi.my.phonebind

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity

/**
 * Four weights map to four font resources; Compose picks the closest listed weight when a style
 * asks for one that is not here.
 */
val displayFontFamily = FontFamily(
    Font(R.font.display_regular, FontWeight.Normal),
    Font(R.font.display_medium, FontWeight.Medium),
    Font(R.font.display_semibold, FontWeight.SemiBold),
    Font(R.font.display_bold, FontWeight.Bold)
)

/**
 * Enabled draws a colorError-to-colorSuccess gradient with colorBrand text. Disabled draws flat
 * colorBorder with colorDisabled text and ignores taps. The Box only wraps its text, so the
 * caller's required modifier must give the button its size.
 */
@Composable
fun GradientButton(
    text: String,
    modifier: Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // A 27 dp radius makes fully round ends on a 54 dp high button; taller buttons get flat sides.
    val shape = RoundedCornerShape(27.dp)
    val background = if (enabled) {
        Modifier.background(
            brush = Brush.linearGradient(
                colors = listOf(
                    PhoneBindColors.colorError,
                    PhoneBindColors.colorSuccess
                )
            ),
            shape = shape
        )
    } else {
        Modifier.background(PhoneBindColors.colorBorder, shape)
    }

    // The shape is clipped before clickable so the press ripple stays inside the rounded outline.
    // The background comes after the caller's modifier, so any padding the caller adds lies
    // outside the painted area.
    Box(
        modifier = modifier
            .clip(shape)
            .then(background)
            .clickable(enabled = enabled) { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = if (enabled) PhoneBindColors.colorBrand else PhoneBindColors.colorDisabled,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = displayFontFamily
        )
    }
}

/**
 * A 20 dp tap target with a null content description, so accessibility services do not announce
 * it.
 */
@Composable
fun PhoneBindClearButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Image(
        painter = painterResource(id = R.drawable.ic_phone_bind_delete),
        contentDescription = null,
        modifier = modifier.size(20.dp).clickable { onClick() }
    )
}

/**
 * A full-width 14 dp strip in colorOverlay, used to separate groups of fields.
 */
@Composable
fun PhoneBindFieldDivider(modifier: Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(14.dp)
            .background(PhoneBindColors.colorOverlay)
    )
}

@Composable
fun PhoneBindPageTitle(
    title: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = title,
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        color = PhoneBindColors.colorBrand,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = displayFontFamily,
        textAlign = TextAlign.Center
    )
}

/**
 * The image uses matchParentSize, so it never sets the bar's size. The bar is exactly as tall as
 * TopBarContent: the status bar inset plus 44 dp. The image is cropped to that height.
 */
@Composable
fun PhoneBindTopBar(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val isPreview = LocalInspectionMode.current

    Box(modifier = modifier.fillMaxWidth()) {
        // Plain colour instead of the image while in inspection (preview) mode
        if (isPreview) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(PhoneBindColors.colorBackground)
            )
        } else {
            Image(
                painter = painterResource(id = R.drawable.bg_user_tab_top),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop
            )
        }
        TopBarContent(title = title, onClick = onClick)
    }
}

/**
 * It has the same layout as PhoneBindTopBar but a flat colour. The default colorBackground is the
 * same colour PhoneBindTopBar shows in preview.
 */
@Composable
fun SolidTopBar(
    title: String,
    onBack: () -> Unit,
    backgroundColor: Color = PhoneBindColors.colorBackground,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
    ) {
        TopBarContent(title = title, onClick = onBack)
    }
}

/**
 * The back control is pinned to the start with a 16 dp inset, and the title is centred in the full
 * width. The title's 50 dp side padding clears the 16 dp inset plus the 24 dp icon (40 dp), so
 * long titles wrap before they overlap it. The same padding on the right keeps the title visually
 * centred.
 */
@Composable
fun TopBarContent(title: String, onClick: () -> Unit) {
    val isPreview = LocalInspectionMode.current

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .height(44.dp),
        contentAlignment = Alignment.Center
    ) {
        // Text arrow instead of the icon while in inspection (preview) mode
        if (isPreview) {
            Text(
                text = "<",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 16.dp)
                    .clickable { onClick() },
                color = PhoneBindColors.colorBrand,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
        } else {
            Image(
                painter = painterResource(id = R.drawable.nav_bar_icon_back_black),
                contentDescription = "back",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 16.dp)
                    .size(24.dp)
                    .clickable { onClick() }
            )
        }

        // An empty title adds no Text, leaving only the back control.
        if (title.isNotEmpty()) {
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 50.dp),
                color = PhoneBindColors.colorBrand,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = displayFontFamily,
                textAlign = TextAlign.Center
            )
        }
    }
}

fun setupEdgeToEdge(activity: BizBaseActivity) {
    // With false, the window no longer insets content for system bars, so statusBarsPadding in
    // TopBarContent supplies the inset instead.
    WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    activity.window.statusBarColor = android.graphics.Color.TRANSPARENT
    // Light-status-bar appearance gives dark icons, meant to be read against the light bar
    // backgrounds drawn under them.
    WindowInsetsControllerCompat(activity.window, activity.window.decorView).setAppearanceLightStatusBars(true)
}

/**
 * A new TextStyle is built on each call. The regular style uses colorTextLight, while
 * mediumTextStyle below uses colorBrand.
 */
fun regularTextStyle(): TextStyle = TextStyle(
    color = PhoneBindColors.colorTextLight,
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = displayFontFamily
)

fun mediumTextStyle(): TextStyle = TextStyle(
    color = PhoneBindColors.colorBrand,
    fontSize = 14.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = displayFontFamily
)

/**
 * The clip comes before the background so the fill gets the 12 dp corners. The padding comes last,
 * so it insets only the content and not the fill.
 */
fun roundedIconBoxModifier(): Modifier = Modifier
    .fillMaxWidth()
    .height(50.dp)
    .clip(RoundedCornerShape(12.dp))
    .background(PhoneBindColors.colorShadow)
    .padding(horizontal = 14.dp)
