/*
 * Holds the fixed Compose colors of the phone-binding screens as shared constants. Each value is a
 * packed ARGB number whose top byte sets opacity, so the entries beginning 0xFF are fully opaque.
 */
package chat.bithouse.kachi.my.phonebind

import androidx.compose.ui.graphics.Color

object PhoneBindColors {
    val colorBrand = Color(0xFF151D15)
    val colorAccent = Color(0xFF919DA7)
    val colorText = Color(0xFF505F70)
    val colorTextLight = Color(0x80919DA7)
    val colorHint = Color(0xFF3AB4F8)
    val colorDivider = Color(0x803AB4F8)
    val colorWarning = Color(0xFFFF3C5F)
    val colorShadow = Color(0x1A919DA7)
    val colorOverlay = Color(0x33AAB7C4)
    val colorBackground = Color(0xFFF1F9FC)
    val colorWhite = Color(0xFFFFFFFF)
    val colorError = Color(0xFFFCF54C)
    val colorSuccess = Color(0xFF98E744)
    val colorBorder = Color(0xFFE3E6EA)
    val colorDisabled = Color(0xFFB6BEC7)
}
