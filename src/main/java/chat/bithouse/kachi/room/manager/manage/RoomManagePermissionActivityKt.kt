/*
 * Renders a screen for viewing and changing one room admin's permissions, which are saved together
 * as a batch. RoomManagePermissionScreen receives an immutable RoomManagerPermissionUiState and
 * sends user actions upward as RoomManagerPermissionIntent values through onIntent; back and the
 * top-bar icon have their own callbacks. The state's loading and error flags and its permissions
 * and originalPermissions lists decide whether a full-page loader, an error view or the toggle
 * list is shown, and whether Save is enabled. A global CenterLoading overlay follows the saving
 * and removing flags and is dismissed when the screen leaves composition.
 */
package chat.bithouse.kachi.room.manager.manage

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.utils.CenterLoading
import chat.bithouse.kachi.compose.LivoPageState
import chat.bithouse.kachi.compose.TopBarRightAction
import chat.bithouse.kachi.compose.displayRegularFontFamily
import chat.bithouse.kachi.compose.livoPageStateView
import chat.bithouse.kachi.compose.livoSwitch
import chat.bithouse.kachi.compose.livoTopBar
import chat.bithouse.kachi.compose.plainTextStyle
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.room.manager.manage.vm.RoomManagerAdminUi
import chat.bithouse.kachi.room.manager.manage.vm.RoomManagerPermissionIntent
import chat.bithouse.kachi.room.manager.manage.vm.RoomManagerPermissionUiItem
import chat.bithouse.kachi.room.manager.manage.vm.RoomManagerPermissionUiState
import coil.compose.AsyncImage

/**
 * Root of the screen, and the only helper here that reads the state object. Toggle and Save clicks
 * first record an analytics event and then send an intent. A switch only changes position when a
 * new state arrives with that item's enabled value changed.
 */
@Composable
fun RoomManagePermissionScreen(
    state: RoomManagerPermissionUiState,
    onBack: () -> Unit,
    onAction: () -> Unit,
    onIntent: (RoomManagerPermissionIntent) -> Unit
) {
    // Blocking loader while saving or removing the admin
    val isBlockingLoadingVisible = state.isSaving || state.isRemovingAdmin
    // Keyed on the combined flag, so this effect restarts only when it flips. The overlay is shown
    // once when saving or removing starts and dismissed once both are false. Going straight from
    // saving to removing keeps the overlay up without restarting the effect.
    LaunchedEffect(isBlockingLoadingVisible) {
        if (isBlockingLoadingVisible) {
            CenterLoading.showOnTopActivity()
        } else {
            CenterLoading.dismissAll()
        }
    }
    // The overlay is shown on the top activity, outside this Compose tree. If the screen is
    // removed while still saving, the effect above never reaches its dismiss branch, so this
    // disposal step dismisses the overlay.
    DisposableEffect(Unit) {
        onDispose {
            CenterLoading.dismissAll()
        }
    }

    // The full-page loader or error view is used only while no permissions are present. For
    // example, with isLoading true and three items already loaded, the page stays Content and the
    // list remains visible during the reload.
    val pageState = when {
        state.isLoading && state.permissions.isEmpty() -> LivoPageState.Loading()
        state.hasLoadError && state.permissions.isEmpty() -> LivoPageState.Error(
            text = state.loadErrorMessage,
            onButtonClick = { onIntent(RoomManagerPermissionIntent.RetryLoadPermissions) }
        )
        else -> LivoPageState.Content
    }
    // When the full-page error view is showing, the Save button is left out entirely.
    val isLoadFailed = pageState is LivoPageState.Error

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        TopBarSection(
            modifier = Modifier.statusBarsPadding(),
            onBack = onBack,
            onAction = onAction
        )
        AdminProfileCard(
            ui = state.adminInfo,
            modifier = Modifier
                .padding(start = 20.dp, top = 4.dp, end = 20.dp)
        )
        Text(
            text = stringResource(R.string.app_language_lmyjcuoegr),
            color = Color(0xFF1B94FF),
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.display_medium)),
            style = plainTextStyle(),
            modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 0.dp, bottom = 12.dp)
        )
        // weight(1f) gives the state view all the height left between the header and the Save
        // button, so the list scrolls inside it rather than pushing Save off screen.
        livoPageStateView(
            pageState,
            Modifier
                .fillMaxWidth()
                .weight(1f),
            Color.Transparent
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxWidth()
            ) {
                // LazyColumn keys must be distinct. A nonblank id is used directly, and a blank id
                // falls back to title plus position. For example, a blank id with title "Mute" at
                // index 2 gives "Mute-2".
                itemsIndexed(
                    items = state.permissions,
                    key = { index, item -> if (item.id.isBlank()) "${item.title}-$index" else item.id }
                ) { index, item ->
                    PermissionRow(
                        item = item,
                        topPadding = if (index == 0) 0f else 12f,
                        showDivider = index != state.permissions.lastIndex,
                        onToggle = { enabled ->
                            EventAgentWrapper.track(
                                "party_admin_perm_manage_click",
                                "to_user_id" to state.adminInfo.uid,
                                "perm_name" to item.id.ifBlank { item.title },
                                "switch_result" to if (enabled) "on" else "off"
                            )
                            onIntent(
                                RoomManagerPermissionIntent.TogglePermission(item.id, enabled)
                            )
                        }
                    )
                }
            }
        }
        // Save compares the current list with the original using list equality, element by
        // element. Toggling a switch off and back on makes the lists equal again and disables
        // Save. The perm_cnt value is the number of enabled items, so two of five on gives "2".
        if (!isLoadFailed) {
            SaveButton(
                enabled = state.permissions != state.originalPermissions && !state.isLoading,
                text = stringResource(R.string.app_language_t1or95yyf3),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 28.dp, top = 8.dp, end = 28.dp, bottom = 12.dp)
                    .navigationBarsPadding(),
                onClick = {
                    EventAgentWrapper.track(
                        "party_admin_perm_save_click",
                        "to_user_id" to state.adminInfo.uid,
                        "perm_cnt" to state.permissions.count { perm -> perm.enabled }.toString()
                    )
                    onIntent(RoomManagerPermissionIntent.SaveChanges)
                }
            )
        }
    }
}

/**
 * Top bar with a fixed title and a back arrow. Its more icon forwards to onAction, and the white
 * background sits under the caller's status-bar padding.
 */
@Composable
fun TopBarSection(
    modifier: Modifier,
    onBack: () -> Unit,
    onAction: () -> Unit
) {
    livoTopBar(
        title = stringResource(R.string.app_language_olymgvtb0j),
        modifier = modifier.background(Color.White),
        onBackClick = onBack,
        rightAction = TopBarRightAction.Icon(
            resId = R.drawable.nav_bar_icon_more_black,
            tint = Color.Black,
            onClick = onAction
        )
    )
}

/**
 * Card showing the admin's avatar, nickname and optional description. The border, background and
 * padding are applied after clipping to the 12dp shape, so the 12dp padding sits inside the
 * rounded border.
 */
@Composable
fun AdminProfileCard(
    ui: RoomManagerAdminUi,
    modifier: Modifier
) {
    val shape = RoundedCornerShape(12.dp)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clip(shape)
            .border(1.dp, Color(0x4D1B94FF), shape)
            .background(Color.White)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AvatarImage(
            imageUrl = ui.avatar,
            modifier = Modifier.size(54.dp)
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = ui.nickname,
                color = Color(0xFF151D15),
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.display_bold)),
                style = plainTextStyle()
            )
            // A blank description is dropped together with its 8dp top gap, so a nickname-only
            // card stays compact.
            ui.description.takeIf { it.isNotBlank() }?.let { description ->
                Text(
                    text = description,
                    color = Color(0xFF919DA7),
                    fontSize = 12.sp,
                    fontFamily = displayRegularFontFamily(),
                    style = plainTextStyle(),
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
        }
    }
}

/**
 * One permission: icon, title, description and a switch, plus an optional divider under it. The
 * caller passes topPadding as a Float that is turned into dp here. The first row gets 0 and later
 * rows get 12, and the last row has no divider.
 */
@Composable
fun PermissionRow(
    item: RoomManagerPermissionUiItem,
    topPadding: Float,
    showDivider: Boolean,
    onToggle: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = topPadding.dp, start = 20.dp, end = 20.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 35.dp)
        ) {
            // The icon is nudged down 1dp so it lines up with the first line of the title, which
            // is top-aligned in the row.
            PermissionIcon(
                iconUrl = item.iconUrl,
                modifier = Modifier
                    .padding(top = 1.dp)
                    .size(34.dp)
            )
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp, end = 16.dp)
            ) {
                Text(
                    text = item.title,
                    color = Color(0xFF505F70),
                    fontSize = 14.sp,
                    fontFamily = displayRegularFontFamily(),
                    style = plainTextStyle()
                )
                Text(
                    text = item.description,
                    color = Color(0xFFAAB7C4),
                    fontSize = 12.sp,
                    fontFamily = displayRegularFontFamily(),
                    style = plainTextStyle(),
                    modifier = Modifier.padding(top = 4.dp)
                )
            }
            // The switch is centered vertically on its own, while the icon and text stay
            // top-aligned. With a long description, the switch sits midway down the row.
            livoSwitch(
                checked = item.enabled,
                onCheckedChange = onToggle,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
        if (showDivider) {
            // The 1dp line is drawn by giving a Spacer a background. Its top padding puts 12dp
            // between the text and the line.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .height(1.dp)
                    .background(Color(0x1AAAB7C4))
            )
        }
    }
}

/**
 * Circular 34dp icon. The fixed size here overrides any size the caller adds after its own
 * modifiers. The same square default image is used both while loading and when the load fails.
 */
@Composable
fun PermissionIcon(
    iconUrl: String,
    modifier: Modifier
) {
    AsyncImage(
        model = iconUrl,
        contentDescription = null,
        modifier = modifier
            .size(34.dp)
            .clip(CircleShape),
        placeholder = painterResource(R.drawable.register_square_def),
        error = painterResource(R.drawable.register_square_def)
    )
}

/**
 * Circular avatar whose size comes from the caller. Crop fills the circle without distorting
 * non-square images, and the same round default image covers both loading and failure.
 */
@Composable
fun AvatarImage(
    imageUrl: String,
    modifier: Modifier
) {
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = modifier
            .clip(CircleShape),
        placeholder = painterResource(R.drawable.register_avatar_round_def_room),
        error = painterResource(R.drawable.register_avatar_round_def_room),
        contentScale = ContentScale.Crop
    )
}

/**
 * Pill-shaped button with no ripple, drawn in two looks. When enabled, it has a yellow-to-green
 * gradient and dark text. When disabled, it has a flat translucent grey fill, faded text and
 * ignores clicks.
 */
@Composable
fun SaveButton(
    enabled: Boolean,
    text: String,
    modifier: Modifier,
    onClick: () -> Unit
) {
    val backgroundBrush = if (enabled) {
        Brush.horizontalGradient(
            listOf(
                Color(0xFFFCF54C),
                Color(0xFF98E744)
            )
        )
    } else {
        null
    }
    // A null brush stands for the disabled look, so enabled alone chooses between the gradient and
    // the solid grey.
    val containerModifier = if (backgroundBrush != null) {
        Modifier.background(brush = backgroundBrush)
    } else {
        Modifier.background(Color(0x33AAB7C4))
    }
    val textColor = if (enabled) Color(0xFF151D15) else Color(0x33505F70)
    Box(
        modifier = modifier
            .height(50.dp)
            .clip(RoundedCornerShape(30.dp))
            .then(containerModifier)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = textColor,
            fontSize = 17.sp,
            fontFamily = FontFamily(Font(R.font.display_semibold)),
            style = plainTextStyle()
        )
    }
}
