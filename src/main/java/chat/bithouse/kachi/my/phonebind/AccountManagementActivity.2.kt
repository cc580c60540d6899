package chat.bithouse.kachi.my.phonebind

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import chat.bithouse.kachi.R
import chat.bithouse.kachi.my.phonebind.model.BoundInfo

/**
 * Full-screen account page. A null info is allowed and shows the same placeholder as an unbound
 * phone.
 */
@Composable
internal fun AccountManagementScreen(
    info: BoundInfo?,
    title: String,
    onBack: () -> Unit,
    onPhoneClick: () -> Unit,
    onLogoffClick: () -> Unit,
) {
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

        // Placed in the Box, not the Column, so it stays pinned to the bottom whatever the card's
        // height. navigationBarsPadding comes first, so the 40dp gap is measured above the system
        // bar.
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

@Composable
private fun PhoneNumberCard(
    info: BoundInfo?,
    onClick: () -> Unit,
) {
    val inspectionMode = LocalInspectionMode.current
    // A null info and bound == false both fall to the placeholder; info is smart-cast to non-null
    // only inside this branch.
    val phoneText = if (info?.bound == true) {
        formatPhoneWithDialCode(info.dialCode, info.mobileMasked)
    } else {
        stringResource(R.string.app_language_ef25hifkcw)
    }
    // Modifier order matters here. The outer 12dp is a margin outside the card. Clipping comes
    // before background and clickable so both stay within the rounded corners. The last padding
    // insets the content inside the card.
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
        // weight(1f) takes the spare width, pushing the number and the arrow to the end.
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
