/*
 * Draws a family of Jetpack Compose dialog cards, choosing the layout by Style3DialogType and
 * filling it from Style3DialogData. Style3DialogContent is the entry point: it hands
 * CHAT_CARD_REWARD and CHAT_CARD_BALANCE to their own layouts and draws every other type with one
 * shared template whose header art, sizes and button gradient change with the type. All three
 * layouts reuse the same pieces: the pill button, the secondary link, the Style3Image fallback
 * chain, the font family, the colours and style3TextStyle. Nothing here keeps state: each
 * composition decides what is visible from the data alone, and every tap goes to a lambda the
 * caller passes in. Two factory functions at the end build Style3DialogCallbacks objects that set
 * only the primary tap.
 */
package chat.bithouse.kachi.biz.baseui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.utils.playSvga
import coil.compose.AsyncImage
import com.opensource.svgaplayer.SVGAImageView
import unnamed.MiscHelpers

/**
 * Each weight the dialogs ask for maps to its own font file, and Bold resolves to the heavy file.
 * Texts in this file use Normal (when no fontWeight is given), Medium, SemiBold and Bold, so every
 * request finds a declared font.
 */
val displayFontFamily = FontFamily(
    Font(R.font.display_regular, FontWeight.Normal),
    Font(R.font.display_medium, FontWeight.Medium),
    Font(R.font.display_semibold, FontWeight.SemiBold),
    Font(R.font.display_heavy, FontWeight.Bold)
)
/**
 * Main text colour for titles, values and descriptions, and the outline and text colour of an
 * outlined button.
 */
val primaryColor = Color(0xFF505F70)
/**
 * Text colour of a filled (non-outlined) action button, drawn over the gradient.
 */
val secondaryColor = Color(0xFF151D15)
/**
 * Fill of the primary button in both chat-card layouts and in most template types;
 * Style3DialogContent chooses between this and highlightGradient per type.
 */
val accentGradient = Brush.horizontalGradient(
    listOf(Color(0xFFFCF54C), Color(0xFF98E744))
)
/**
 * Primary-button fill for the template types that are not listed in the accent branch of
 * Style3DialogContent's brush choice.
 */
val highlightGradient = Brush.horizontalGradient(
    listOf(
        Color(0xFF83FBC7),
        Color(0xFFFF4CEAF1),
        Color(0xFFFF389FFF)
    )
)

/**
 * Pill-shaped button shared by all three layouts. The caller's modifier sets size and outer
 * padding, and this function adds the clip, the fill or outline, the disabled fade and the click
 * handler on top.
 */
@Composable
fun Style3ActionButton(
    text: String,
    enabled: Boolean,
    outlined: Boolean,
    brush: Brush,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The radius is larger than half of any height used here (45dp), and Compose clamps corner
    // sizes to half the smaller side, so the button ends up fully rounded at both ends.
    val shape = RoundedCornerShape(100.dp)
    // Order matters: the caller's modifier comes first, so its padding sits outside the clip. Clip
    // then bounds the background or border. Alpha fades both fill and text to 45% when disabled.
    // clickable(enabled = false) then drops taps, so onClick never fires on a disabled button.
    val actionModifier = modifier
        .clip(shape)
        .then(
            if (outlined) {
                // An outlined button has no fill, so the brush argument is ignored on this branch.
                Modifier.border(1.dp, SolidColor(primaryColor), shape)
            } else {
                Modifier.background(brush)
            }
        )
        .alpha(if (enabled) 1f else 0.45f)
        .clickable(enabled = enabled, onClick = onClick)
    // The Box fills whatever size the caller's modifier gives it, and the label is centred in it.
    Box(
        contentAlignment = Alignment.Center,
        modifier = actionModifier
    ) {
            // The text colour follows the outlined flag, so it stays readable: primaryColor on the
            // bare outline, secondaryColor on the gradient.
            Text(
                text = text,
                fontFamily = displayFontFamily,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                color = if (outlined) primaryColor else secondaryColor,
                style = style3TextStyle()
            )
    }
}

/**
 * Blue text link followed by a right arrow, used below the main button in the two chat-card
 * layouts.
 */
@Composable
fun Style3SecondaryAction(
    text: String?,
    onClick: () -> Unit
) {
    // A null or blank text makes the function return before emitting anything, so no empty,
    // tappable row takes up space.
    val spec = text?.takeIf { it.isNotBlank() } ?: return
    // clickable comes after both paddings, so only the text and arrow respond to taps. The 16dp
    // gaps on the sides and top are not clickable.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp)
            .clickable(onClick = onClick)
    ) {
        Text(
            text = spec,
            fontFamily = displayFontFamily,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            color = Color(0xFF3AB4F8),
            textAlign = TextAlign.Center,
            style = style3TextStyle()
        )
        // The arrow is decorative (no content description) and sits in the same clickable Row as
        // the text.
        Image(
            painter = painterResource(id = R.drawable.ic_diamonds_desc_right_arrow),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }
}

// Shows the remote image if there is one, else the local resource, else a placeholder
@Composable
fun Style3Image(
    imageUrl: String?,
    imageRes: Int,
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.Fit
) {
    // The branches are checked in order, so a non-blank URL wins even when a resource id is also
    // given. A resource id of 0 counts as absent, and a URL made only of spaces falls through to
    // the resource.
    when {
            // Coil loads the URL asynchronously, so the slot can be empty until the image arrives.
            !imageUrl.isNullOrBlank() -> {
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = modifier,
                    contentScale = contentScale
                )
            }

            // For example, imageUrl = null with imageRes = R.drawable.x draws x; imageUrl = ""
            // with imageRes = 0 reaches the default icon.
            imageRes != 0 -> {
                Image(
                    painter = painterResource(imageRes),
                    contentDescription = null,
                    modifier = modifier,
                    contentScale = contentScale
                )
            }

            else -> {
                Image(
                    painter = painterResource(R.drawable.icon_pic_def),
                    contentDescription = null,
                    modifier = modifier,
                    contentScale = contentScale
                )
            }
        }
}

/**
 * Entry point for every dialog type. It returns early for the two chat-card types; the rest share
 * one template of header art, image or animation, title, value row, description, primary button,
 * secondary link, help icon and close icon. Each part is emitted only when its data is present.
 */
@Composable
fun Style3DialogContent(
    type: Style3DialogType,
    data: Style3DialogData,
    onClose: () -> Unit,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onHelpClick: () -> Unit
) {
    // The chat-card types return right after delegating, so none of the template code below runs
    // for them.
    if (type == Style3DialogType.CHAT_CARD_REWARD) {
        Style3ChatCardRewardContent(
            data = data,
            onClose = onClose,
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
            onHelpClick = onHelpClick
        )
        return
    }
    if (type == Style3DialogType.CHAT_CARD_BALANCE) {
        Style3ChatCardBalanceContent(
            data = data,
            onClose = onClose,
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
            onHelpClick = onHelpClick
        )
        return
    }
    val contentShape = RoundedCornerShape(
        if (type == Style3DialogType.CHAT_CARD_BALANCE) 32.dp else 24.dp
    )
    // Height of the header artwork stretched across the card top. For example, WEALTH_LIMIT gets a
    // 78dp band and TASK_CENTER_DESC 104dp; the others get 160dp.
    val topHeight = when (type) {
        Style3DialogType.WEALTH_LIMIT -> 78.dp
        Style3DialogType.TASK_CENTER_DESC -> 104.dp
        else -> 160.dp
    }
    // The image moves down when a top title is shown above it
    val imageTop = if (!data.topTitle.isNullOrBlank()) 48.dp else 16.dp
    // Over 160 characters the description switches to start alignment and becomes scrollable. A
    // 161-character text is left-aligned and scrolls, while a 160-character one stays centred.
    val isLongDesc = data.description.length > 160
    val descAlign = if (isLongDesc) TextAlign.Start else TextAlign.Center

    // The outer Column stacks the card and, below it, the close icon. That keeps the close icon
    // outside the card's alpha and clip.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // alpha comes after clip and background, so statusAlpha fades the white background and all
        // content together.
        Box(
            modifier = Modifier
                .width(295.dp)
                .clip(contentShape)
                .background(Color.White)
                .alpha(data.statusAlpha),
            contentAlignment = Alignment.TopStart
        ) {
                // The when below has no else, so it must cover every Style3DialogType; adding a
                // type means adding a header drawable here. The image is drawn first in the Box,
                // so the content Column paints over it.
                Image(
                    painter = painterResource(
                        when (type) {
                            Style3DialogType.LABEL_WEAR -> R.drawable.bg_label_desc_top
                            Style3DialogType.TAG_DESCRIPTION,
                            Style3DialogType.SVIP_LIMIT -> R.drawable.bg_room_no_reached_top
                            Style3DialogType.WEALTH_LIMIT -> R.drawable.bg_no_reached_wealth_top
                            Style3DialogType.MEDAL_DETAIL -> R.drawable.icon_dialog_medal_bg
                            Style3DialogType.VIDEO_COMPENSATION,
                            Style3DialogType.GIFT_WALL_DETAIL -> R.drawable.bkg_video_compensation
                            Style3DialogType.VIDEO_CARD_USAGE,
                            Style3DialogType.CHAT_CARD_BALANCE,
                            Style3DialogType.CHAT_CARD_REWARD -> R.drawable.bg_free_chat_card_top
                            Style3DialogType.NEW_USER_TASK_DESC -> R.drawable.bg_dialog_new_user_task_title
                            Style3DialogType.TASK_CENTER_DESC -> R.drawable.icon_dialog_task_center_desc_top
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                        .height(topHeight),
                    contentScale = ContentScale.FillBounds
                )

                // The content Column overlays the header art instead of sitting below it, so the
                // header image acts as a backdrop for the first 78–160dp.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp)
                ) {
                    // The slot is 100dp for the image plus imageTop. With a top title that is
                    // 148dp and the image starts 48dp down; without one it is 116dp and the image
                    // starts 16dp down.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(100.dp + imageTop),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The image and the animation share this modifier, so an animation lands
                        // exactly over the static image.
                        val imageModifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = imageTop)
                            .size(100.dp)
                        // The top title is drawn 16dp from the slot top, above where the image
                        // starts when imageTop is 48dp.
                        data.topTitle?.takeIf { it.isNotBlank() }?.let { title ->
                            Text(
                                text = title,
                                fontFamily = displayFontFamily,
                                fontSize = 22.sp,
                                fontWeight = FontWeight.Bold,
                                color = primaryColor,
                                modifier = Modifier
                                    .align(Alignment.TopCenter)
                                    .padding(top = 16.dp),
                                style = style3TextStyle()
                            )
                        }
                        // The image is always emitted, so with no URL and imageRes 0 the default
                        // icon still shows under any animation.
                        Style3Image(
                            imageUrl = data.imageUrl,
                            imageRes = data.imageRes,
                            modifier = imageModifier
                        )

                        // The SVGA view is drawn after Style3Image in the same Box, so it covers
                        // it. The factory makes the view once, and update runs after creation and
                        // again on recomposition, calling playSvga with the current URL.
                        data.animationUrl?.takeIf { it.isNotBlank() }?.let { animationUrl ->
                            AndroidView(
                                factory = { ctx -> SVGAImageView(ctx) },
                                update = { view ->
                                    view.playSvga(animationUrl, true, null)
                                },
                                modifier = imageModifier
                            )
                        }
                    }

                    // The title is skipped when blank, so the value row or description moves up
                    // into its place.
                    if (data.title.isNotBlank()) {
                        Text(
                            text = data.title,
                            fontFamily = displayFontFamily,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            color = primaryColor,
                            textAlign = TextAlign.Center,
                            style = style3TextStyle(),
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                        )
                    }
                    // The value row needs only a non-blank valueText. Without valueIconUrl and
                    // valueIconRes, the icon slot falls back to the default icon instead of
                    // disappearing.
                    data.valueText?.takeIf { it.isNotBlank() }?.let { valueText ->
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Center,
                            modifier = Modifier.padding(top = 2.dp)
                        ) {
                            // The 23dp icon sits left of the value text, which is offset 3dp after
                            // it.
                            Style3Image(
                                imageUrl = data.valueIconUrl,
                                imageRes = data.valueIconRes,
                                modifier = Modifier.size(23.dp)
                            )
                            Text(
                                text = valueText,
                                fontFamily = displayFontFamily,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                                color = primaryColor,
                                modifier = Modifier.padding(start = 3.dp),
                                style = style3TextStyle()
                            )
                        }
                    }

                    // For long text, weight(1f, fill = false) lets the description take no more
                    // than what is left after the other children, and verticalScroll scrolls the
                    // rest. Short text gets its natural height and no scrolling.
                    if (data.description.isNotBlank()) {
                        Text(
                            text = data.description,
                            fontFamily = displayFontFamily,
                            fontSize = 15.sp,
                            color = primaryColor,
                            textAlign = descAlign,
                            style = style3TextStyle(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 4.dp)
                                .then(
                                    if (isLongDesc) Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState())
                                    else Modifier
                                )
                        )
                    }

                    // A blank or null primaryText hides the button entirely. The brush only
                    // matters when primaryOutlined is false.
                    data.primaryText?.takeIf { it.isNotBlank() }?.let { primary ->
                        Style3ActionButton(
                            text = primary,
                            enabled = data.primaryEnabled,
                            outlined = data.primaryOutlined,
                            brush = when (type) {
                                // Among the types that reach this branch, NEW_USER_TASK_DESC and
                                // TASK_CENTER_DESC fall to else and get highlightGradient.
                                Style3DialogType.LABEL_WEAR,
                                Style3DialogType.TAG_DESCRIPTION,
                                Style3DialogType.SVIP_LIMIT,
                                Style3DialogType.WEALTH_LIMIT,
                                Style3DialogType.GIFT_WALL_DETAIL,
                                Style3DialogType.MEDAL_DETAIL,
                                Style3DialogType.VIDEO_COMPENSATION,
                                Style3DialogType.VIDEO_CARD_USAGE,
                                Style3DialogType.CHAT_CARD_BALANCE -> accentGradient
                                else -> highlightGradient
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = if (type == Style3DialogType.WEALTH_LIMIT) 60.dp else 16.dp,
                                    vertical = 0.dp
                                )
                                .padding(top = if (data.description.isBlank()) 24.dp else 20.dp)
                                .height(45.dp),
                            onClick = onPrimaryClick
                        )
                    }

                    // This link is inlined rather than using Style3SecondaryAction, so there is no
                    // arrow. clickable after padding limits taps to the text itself.
                    data.secondaryText?.takeIf { it.isNotBlank() }?.let { secondary ->
                        Text(
                            text = secondary,
                            fontFamily = displayFontFamily,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            color = Color(0xFF3AB4F8),
                            textAlign = TextAlign.Center,
                            style = style3TextStyle(),
                            modifier = Modifier
                                .padding(horizontal = 16.dp, vertical = 14.dp)
                                .clickable(onClick = onSecondaryClick)
                        )
                    }
                }

            // Emitted after the content Column, so the help icon draws on top at the card's
            // top-right corner and gets taps there first.
            if (data.showHelp) {
                Image(
                    painter = painterResource(R.drawable.icon_dialog_reward_faq),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(8.dp)
                        .size(24.dp)
                        .clickable(onClick = onHelpClick)
                )
            }
        }
        // The close icon sits below the card, so the card's clip and statusAlpha do not affect it.
        // MEDAL_DETAIL uses a 32dp gap and others 40dp.
        if (data.showClose) {
            Spacer(modifier = Modifier.height(if (type == Style3DialogType.MEDAL_DETAIL) 32.dp else 40.dp))
            Image(
                painter = painterResource(R.drawable.icon_dialog_close2),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clickable(onClick = onClose)
            )
        }
    }
}

/**
 * Fixed layout for CHAT_CARD_REWARD. A 47dp top image sits on a white body with rounded bottom
 * corners, holding one 74dp reward tile, the main button and a secondary link. The gradient top
 * title and help icon are overlaid on the card.
 */
@Composable
fun Style3ChatCardRewardContent(
    data: Style3DialogData,
    onClose: () -> Unit,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onHelpClick: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Box is neither clipped nor backgrounded. The card outline comes from the top image
        // and from the body's bottom-rounded background, and statusAlpha fades both.
        Box(
            modifier = Modifier
                .width(295.dp)
                .alpha(data.statusAlpha),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The top image is stretched to the card width at a fixed 47dp height, forming the
                // upper edge above the white body.
                Image(
                    painter = painterResource(R.drawable.icon_dialog_first_charge_success_top),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(47.dp),
                    contentScale = ContentScale.FillBounds
                )
                // The background is given its own shape with only the bottom corners rounded, so
                // the body joins the square bottom of the top image.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(bottomStart = 32.dp, bottomEnd = 32.dp))
                        .padding(bottom = 16.dp)
                ) {
                    // The description is not checked for blank here, unlike in the template, so an
                    // empty string still takes a text line.
                    Text(
                        text = data.description,
                        fontFamily = displayFontFamily,
                        fontSize = 16.sp,
                        color = primaryColor,
                        textAlign = TextAlign.Center,
                        style = style3TextStyle(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(top = 1.dp)
                    )
                    // The fixed 126dp height reserves the same space for the tile even if title or
                    // value text is short or empty.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 13.dp)
                            .height(126.dp),
                        contentAlignment = Alignment.TopCenter
                    ) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                            modifier = Modifier
                                .width(74.dp)
                                .padding(top = 3.dp)
                        ) {
                            // clip comes before background and border, so both follow the 8dp
                            // corners of the 74dp tile. The gradient runs top to bottom behind a
                            // 54dp reward image.
                            Box(
                                modifier = Modifier
                                    .size(74.dp)
                                    .clip(RoundedCornerShape(8.dp))
                                    .background(
                                        Brush.verticalGradient(
                                            listOf(
                                                Color(0xFFFFDAFE),
                                                Color.White
                                            )
                                        )
                                    )
                                    .border(
                                        width = 1.dp,
                                        brush = SolidColor(Color(0xFFFB64F6)),
                                        shape = RoundedCornerShape(8.dp)
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                Style3Image(
                                    imageUrl = data.imageUrl,
                                    imageRes = data.imageRes,
                                    modifier = Modifier.size(54.dp)
                                )
                            }
                            Text(
                                text = data.title,
                                fontFamily = displayFontFamily,
                                fontSize = 13.sp,
                                color = Color(0xFFC454DA),
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = style3TextStyle(),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 4.dp)
                            )
                            // A null valueText renders just "x". A valueText of "3" renders "x3",
                            // truncated with an ellipsis if wider than 74dp.
                            Text(
                                text = "x${data.valueText.orEmpty()}",
                                fontFamily = displayFontFamily,
                                fontSize = 13.sp,
                                color = Color(0xFFCF87DD),
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = style3TextStyle(),
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }

                    // The button here always uses accentGradient and sits 8dp under the reward
                    // tile.
                    data.primaryText?.takeIf { it.isNotBlank() }?.let { primary ->
                        Style3ActionButton(
                            text = primary,
                            enabled = data.primaryEnabled,
                            outlined = data.primaryOutlined,
                            brush = accentGradient,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .padding(top = 8.dp)
                                .height(45.dp),
                            onClick = onPrimaryClick
                        )
                    }
                    // Emits nothing when secondaryText is null or blank.
                    Style3SecondaryAction(
                        text = data.secondaryText,
                        onClick = onSecondaryClick
                    )
                }
            }
            // The top title is a later Box child, so it paints over the top image and body.
            // Copying style3TextStyle keeps the font padding off while adding a vertical gradient
            // brush to the text.
            data.topTitle?.takeIf { it.isNotBlank() }?.let { title ->
                Text(
                    text = title,
                    fontFamily = displayFontFamily,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = style3TextStyle().copy(
                        brush = Brush.verticalGradient(
                            listOf(
                                Color(0xFFFF55D7),
                                Color(0xFFA694FF)
                            )
                        )
                    ),
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp)
                )
            }
            // Same help icon as the template, drawn last so it sits above the overlaid title.
            if (data.showHelp) {
                Image(
                    painter = painterResource(R.drawable.icon_dialog_reward_faq),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 8.dp, end = 8.dp)
                        .size(24.dp)
                        .clickable(onClick = onHelpClick)
                )
            }
        }
        // The 60dp gap and this close drawable differ from the template's 40dp gap and close2
        // drawable.
        if (data.showClose) {
            Spacer(modifier = Modifier.height(60.dp))
            Image(
                painter = painterResource(R.drawable.icon_dialog_close),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clickable(onClick = onClose)
            )
        }
    }
}

/**
 * Fixed layout for CHAT_CARD_BALANCE: a 161dp header band behind a cropped 100dp image, title,
 * description, an accent-gradient button and a secondary link on a white card with 32dp corners.
 */
@Composable
fun Style3ChatCardBalanceContent(
    data: Style3DialogData,
    onClose: () -> Unit,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onHelpClick: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // clip before background gives the white fill 32dp corners. alpha after them fades the
        // whole card by statusAlpha.
        Box(
            modifier = Modifier
                .width(295.dp)
                .clip(RoundedCornerShape(32.dp))
                .background(Color.White)
                .alpha(data.statusAlpha),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn first in the Box, so the following Column paints over this header band.
            Image(
                painter = painterResource(R.drawable.bg_free_chat_card_top),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .height(161.dp),
                contentScale = ContentScale.FillBounds
            )
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
            ) {
                // ContentScale.Crop fills the 100dp square, cutting off overflow, while the
                // template uses Fit.
                Style3Image(
                    imageUrl = data.imageUrl,
                    imageRes = data.imageRes,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .size(100.dp),
                    contentScale = ContentScale.Crop
                )
                // Title and description are emitted even when blank, so their paddings and line
                // space remain.
                Text(
                    text = data.title,
                    fontFamily = displayFontFamily,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = primaryColor,
                    textAlign = TextAlign.Center,
                    style = style3TextStyle(),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 8.dp)
                )
                Text(
                    text = data.description,
                    fontFamily = displayFontFamily,
                    fontSize = 15.sp,
                    color = primaryColor,
                    textAlign = TextAlign.Center,
                    style = style3TextStyle(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 4.dp)
                )
                // The 24dp top gap matches the template's gap when there is no description, even
                // though a description is always emitted here.
                data.primaryText?.takeIf { it.isNotBlank() }?.let { primary ->
                    Style3ActionButton(
                        text = primary,
                        enabled = data.primaryEnabled,
                        outlined = data.primaryOutlined,
                        brush = accentGradient,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(top = 24.dp)
                            .height(45.dp),
                        onClick = onPrimaryClick
                    )
                }
                // The link with the arrow is emitted only for a non-blank secondaryText.
                Style3SecondaryAction(
                    text = data.secondaryText,
                    onClick = onSecondaryClick
                )
            }
            if (data.showHelp) {
                Image(
                    painter = painterResource(R.drawable.icon_dialog_reward_faq),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 8.dp, end = 8.dp)
                        .size(24.dp)
                        .clickable(onClick = onHelpClick)
                )
            }
        }
        // This close icon uses its own drawable and a 40dp gap, outside the card's alpha.
        if (data.showClose) {
            Spacer(modifier = Modifier.height(40.dp))
            Image(
                painter = painterResource(R.drawable.icon_closed_video),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clickable(onClick = onClose)
            )
        }
    }
}

/**
 * Builds callbacks for the SVIP-limit dialog with only the primary tap set: it opens the H5 link
 * held in a string resource, with an empty format-argument array.
 */
fun style3SvipLimitCallbacks(): Style3DialogCallbacks {
    return Style3DialogCallbacks(
        onPrimaryClick = {
            MiscHelpers.openH5Url(R.string.h5_svip_content_link, arrayOf<Any>(), null)
        }
    )
}

// Text style without the platform font padding
fun style3TextStyle(): TextStyle {
    // Each Text passes this as style but also sets font family, size, weight and colour as direct
    // arguments, which override the style's fields, so in practice this only turns off font
    // padding. A new TextStyle is built on each call.
    return TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
}

/**
 * Builds callbacks for the wealth-limit dialog with only the primary tap set. The tap builds a
 * JumpUtils.H5Inner from the level URL string resource, sets isDart to false on that builder, and
 * only then calls build(null).
 */
fun style3WealthLimitCallbacks(): Style3DialogCallbacks {
    return Style3DialogCallbacks(
        onPrimaryClick = {
            val inner = JumpUtils.H5Inner.forDart(StringUtils.getString(R.string.h5_level_url))
            inner.isDart = false
            inner.build(null)
        }
    )
}
