/*
 * Draws a rounded card with a shadow behind Compose content. The outer Box paints the card and its
 * shadow in drawBehind, inset by the given padding, so the shadow can spread into that padding. It
 * then applies the padding, and the inner Box fills what remains. The inner Box clips to the same
 * 16dp shape, fills it with the same color, and insets the content by contentPadding.
 */
package chat.bithouse.kachi.compose

import android.graphics.Paint

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

@Composable
fun ShadowContainer(
    modifier: Modifier = Modifier,
    fillColor: Color,
    shadowColor: Color,
    shadowOffsetY: Dp,
    padding: PaddingValues,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: @Composable BoxScope.() -> Unit,
) {
    // Matches the 16dp shape below, so the drawn card and the clipped inner box line up.
    val cornerRadius = 16.dp

    val shape = RoundedCornerShape(16.dp)
    val direction = LocalLayoutDirection.current
    Box(
        modifier =
            modifier.drawBehind {
                val cornerRadiusPx = cornerRadius.toPx()
                // The card is the full size minus padding, and left and right follow layout
                // direction. Example: width 300px with 24px on each side spans 24 to 276.
                val rectLeft = padding.calculateLeftPadding(direction).toPx()
                val rectTop = padding.calculateTopPadding().toPx()
                val rectRight = size.width - padding.calculateRightPadding(direction).toPx()
                val rectBottom = size.height - padding.calculateBottomPadding().toPx()

                // Draws nothing when the padding leaves no positive width or height.
                if (rectRight <= rectLeft || rectBottom <= rectTop) {
                    return@drawBehind
                }

                val blurRadius = 10.dp.toPx()
                val offsetX = 0.dp.toPx()
                val offsetY = shadowOffsetY.toPx()

                // The shadow layer draws a blurred copy shifted only by shadowOffsetY, under the
                // card painted in fillColor.
                val paint =
                    Paint().apply {
                                isAntiAlias = true
                                color = fillColor.toArgb()
                            }
                            .apply { setShadowLayer(blurRadius, offsetX, offsetY, shadowColor.toArgb()) }

                // Drawn on the native canvas so the android.graphics Paint with its shadow layer
                // applies.
                drawContext.canvas.nativeCanvas.drawRoundRect(rectLeft, rectTop, rectRight, rectBottom, cornerRadiusPx, cornerRadiusPx, paint)
            }.padding(padding),
    ) {
        Box(
            modifier =
                Modifier.fillMaxSize().clip(shape).background(fillColor, shape).padding(contentPadding),
        ) { content() }
    }
}
