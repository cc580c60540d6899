/*
 * Draws a rounded card with a blurred drop shadow painted through the platform canvas, then places
 * the content on top. The outer Box draws the shadowed rectangle behind itself and pads by
 * outerPadding. The inner Box fills that padded area and paints the same background and shape, so
 * it sits exactly over the drawn rectangle while the padding leaves room for the blur.
 */
package chat.bithouse.kachi.compose

import android.graphics.Paint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * 阴影容器中的示例内容
 */
val shadowContainerContent: @Composable BoxScope.() -> Unit = {
    Text(text = "Shadow container")
}

@Composable
fun ShadowContainer(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 16.dp,
    backgroundColor: Color = Color.White,
    shadowColor: Color = Color(0x1A112788),
    shadowBlurRadius: Dp = 10.dp,
    shadowOffsetX: Dp = 0.dp,
    shadowOffsetY: Dp = 2.dp,
    outerPadding: PaddingValues = PaddingValues(10.dp, 10.dp, 10.dp, 12.dp),
    clip: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: @Composable BoxScope.() -> Unit
) {
    // Read here because start and end padding depend on it, and it is a remember key so the
    // drawing is rebuilt when direction changes.
    val layoutDirection = LocalLayoutDirection.current

    val shape = RoundedCornerShape(cornerRadius)

    // With clip off, the background keeps its rounded shape but content may draw past the corners.
    val clipModifier = if (clip) {
        Modifier.clip(shape)
    } else {
        Modifier
    }

    // Draws the rounded background with a native shadow layer inside the outer padding
    val drawShadow: DrawScope.() -> Unit = remember(
        cornerRadius,
        shadowBlurRadius,
        shadowOffsetX,
        shadowOffsetY,
        outerPadding,
        layoutDirection,
        backgroundColor,
        shadowColor
    ) {
        // The label lets the size check return from this lambda alone.
        shadow@{
            val cr = cornerRadius.toPx()
            val blur = shadowBlurRadius.toPx()
            val offsetX = shadowOffsetX.toPx()
            val offsetY = shadowOffsetY.toPx()

            val start = outerPadding.calculateStartPadding(layoutDirection).toPx()
            val end = outerPadding.calculateEndPadding(layoutDirection).toPx()
            val top = outerPadding.calculateTopPadding().toPx()
            val bottom = outerPadding.calculateBottomPadding().toPx()

            // For a 200 by 100 box with the default padding of 10, 10, 10 and 12, the rectangle
            // spans 10 to 190 across and 10 to 88 down.
            val left = if (layoutDirection == LayoutDirection.Rtl) end else start
            val right = size.width - if (layoutDirection == LayoutDirection.Rtl) start else end
            val bottomEdge = size.height - bottom

            // Skips drawing when the padding uses up the whole width or height, which would
            // otherwise give an inverted rectangle.
            if (right <= left || bottomEdge <= top) return@shadow

            val paint = Paint().apply {
                isAntiAlias = true
                color = backgroundColor.toArgb()
                setShadowLayer(blur, offsetX, offsetY, shadowColor.toArgb())
            }

            // The native canvas is used because it takes the framework Paint that carries the
            // shadow layer.
            drawContext.canvas.nativeCanvas.drawRoundRect(
                left,
                top,
                right,
                bottomEdge,
                cr,
                cr,
                paint
            )
        }
    }

    // This is attached before padding, so size in the draw lambda is the full outer size, which is
    // why the lambda subtracts outerPadding itself.
    val shadowModifier = modifier.drawBehind(drawShadow)

    Box(modifier = shadowModifier.padding(outerPadding)) {
        // fillMaxSize fills the padded area, matching the bounds of the drawn rectangle.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .then(clipModifier)
                .background(color = backgroundColor, shape = shape)
                .padding(contentPadding),
            content = content
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5)
@Composable
private fun ShadowContainerPreview() {
    ShadowContainer(
        modifier = Modifier.padding(16.dp),
        cornerRadius = 16.dp,
        shadowColor = Color(0x1A112788),
        backgroundColor = Color.White,
        shadowBlurRadius = 10.dp,
        shadowOffsetY = 2.dp,
        contentPadding = PaddingValues(16.dp)
    ) {
        Text(text = "ShadowContainer")
    }
}
