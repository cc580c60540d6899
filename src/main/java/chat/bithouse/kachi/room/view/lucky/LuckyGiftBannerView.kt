/*
 * Draws a room's lucky-gift banner from a LuckyBannerState: a row of avatar, text and coin items
 * inside a stretched banner strip, with decorations that depend on the level and, above the base
 * level, a chest that shows the multiplier as digit bitmaps. All geometry is in dp. onDraw scales
 * the canvas by density, and effectBounds, buildForeground and buildRenderData each redo the same
 * width arithmetic from width / density, so their rectangles line up with what drawBanner paints.
 * buildItems builds and caches the item row and also sets contentWidth, which the later layout
 * steps read. The property setters clear that cache. buildRenderData splits the output into a
 * recorded background Picture plus bitmaps of the non-foreground items, and buildForeground
 * supplies the positions of the foreground texts and digits. One Paint is shared by every helper,
 * so each drawing step resets the fields it relies on.
 */
package chat.bithouse.kachi.room.view.lucky

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Picture
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.graphics.withSave

import chat.bithouse.kachi.R

import java.text.NumberFormat
import java.util.Locale

import unnamed.BannerDigitSlot
import unnamed.BannerForeground
import unnamed.BannerItem
import unnamed.BannerRenderData
import unnamed.BannerTextSlot
import unnamed.BannerTexture
import unnamed.BoundedCache
import unnamed.LuckyBannerAnimation
import unnamed.LuckyBannerState
import unnamed.LuckyLevel
import androidx.core.content.res.ResourcesCompat
import chat.bithouse.kachi.biz.base.utils.BizUtils

/**
 * The two-argument constructor is the one that layout inflation calls.
 */
internal class LuckyGiftBannerView constructor(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs) {

    /**
     * Clearing cachedItems makes the next buildItems call rebuild the row from the new state, and
     * invalidate schedules a redraw.
     */
    var state: LuckyBannerState? = null
        set(value) {
            field = value
            cachedItems = null
            invalidate()
        }

    /**
     * When it is above 0, this replaces state.multiple in the chest digits. It only invalidates,
     * because the digits are not part of the cached items.
     */
    var displayedMultiple: Long = 0L
        set(value) { field = value; invalidate() }

    /**
     * In drawBanner this keeps only items flagged isPrimaryForeground. It also skips the strip,
     * chest, badge and label, and draws the decorations for LuckyLevel.BASE instead of the state's
     * level.
     */
    var foregroundOnly: Boolean = false
    /**
     * Hides the primary foreground items and the chest digits, leaving everything else.
     */
    var hideForeground: Boolean = false
    /**
     * Incremented on each real rebuild in buildItems, so a caller can compare values to detect a
     * new item list.
     */
    internal var contentGenerations: Int = 0
        private set
    /**
     * The total that the coin item fades out from, and the text passed on to BannerForeground. The
     * cache is cleared only on an actual change, because the item width is measured with this
     * text.
     */
    var previousCoins: Long = 0L
        set(value) { if (field != value) { field = value; cachedItems = null } }

    /**
     * When not null, the coin item shows this total instead of the amount from the state.
     */
    var displayedCoins: Long? = null
        set(value) { if (field != value) { field = value; cachedItems = null } }

    // Set while the static background picture is recorded, so the items are left out.
    private var skipItems: Boolean = false

    /**
     * Resolved lazily and reset in onConfigurationChanged, so a configuration change picks up
     * newly localized strings.
     */
    private var receiverLabel: String? = null
    private var multipleLabel: String? = null

    /**
     * Maps an image URL to a loaded bitmap. Items are rebuilt on change because their texture keys
     * contain the bitmap found for each URL.
     */
    var images: Map<String, Bitmap> = emptyMap()
        set(value) {
            field = value
            cachedItems = null
            invalidate()
        }

    /**
     * Scales the chest digits around their centre point at (chest centre, 42 dp).
     */
    var numberScale: Float = 1f
    /**
     * Cross-fade position for the coin text, clamped to 0..1 when drawn. Any value of 1 or more
     * skips the fade.
     */
    var coinProgress: Float = 1f

    private val density = resources.displayMetrics.density
    /**
     * Shared by every helper. Style, color, alpha, typeface and alignment are changed in place, so
     * each step must set or restore what it needs.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val regularTypeface = ResourcesCompat.getFont(context, R.font.display_regular)
    internal val numberTypeface = ResourcesCompat.getFont(context, R.font.display_heavy_italic)
    private val boldTypeface = ResourcesCompat.getFont(context, R.font.display_bold)
    /**
     * Decoded resources kept by resource id for the life of the view.
     */
    private val bitmapCache = HashMap<Int, Bitmap>()
    /**
     * Static item bitmaps, keyed by the item's staticTextureKey together with the rtl flag.
     */
    private val textureCache = BoundedCache<List<Any?>, Bitmap>(32)
    /**
     * Recorded backgrounds, keyed by every input that changes their layout.
     */
    private val pictureCache = BoundedCache<List<Any>, Picture>(8)
    private val clipPath = Path()

    /**
     * Width of the view in dp. It stays at 375 until onDraw or one of the build methods sets it
     * from width / density.
     */
    private var layoutWidth = 375f
    private val labelCache = BoundedCache<Long, String>(32)
    /**
     * The language code that labelCache entries were formatted with.
     */
    private var cachedNumberLocale = BizUtils.getLanguageCode()

    private var cachedItems: List<BannerItem>? = null
    private var cachedItemsLocale: String? = null

    /**
     * Sum of the item widths in dp, unscaled. It is valid only after buildItems has run.
     */
    private var contentWidth = 0f

    internal val staticTextureGenerations: Int
        get() = textureCache.createdCount

    /**
     * Every mirrored coordinate in this class depends on this flag.
     */
    private val rtl get() = layoutDirection == View.LAYOUT_DIRECTION_RTL

    private val multipleLabelText: String
        get() {
            var label = multipleLabel
            if (label == null) {
                label = context.getString(R.string.send_gift_message_lucy_times)
                multipleLabel = label
            }
            return label
        }

    /**
     * Decodes each resource once, then serves it from bitmapCache.
     */
    private fun loadBitmap(resId: Int): Bitmap = bitmapCache.getOrPut(resId) {
        BitmapFactory.decodeResource(resources, resId)
    }

    /**
     * Resets shader, color and alpha for drawing bitmaps at full opacity. Style and typeface are
     * left as they are.
     */
    private fun opaquePaint(): Paint {
        paint.shader = null
        paint.color = android.graphics.Color.WHITE
        paint.alpha = 255
        return paint
    }

    /**
     * x is an LTR position in dp. mirrorX moves it to the opposite edge in RTL, and the flip runs
     * when horizontalFlip differs from rtl, so mirrored layouts also mirror the image. Example:
     * layoutWidth 375, x 0, width 80 in RTL gives start 295 with a flip.
     */
    private fun drawImage(
        canvas: Canvas,
        resId: Int,
        x: Float,
        y: Float,
        width: Float,
        height: Float,
        horizontalFlip: Boolean,
    ) {
        val start = mirrorX(x, width)
        canvas.withSave {
            if (horizontalFlip != rtl) {
                canvas.scale(-1f, 1f, start + width / 2, 0f)
            }
            canvas.drawBitmap(
                loadBitmap(resId),
                null,
                RectF(start, y, start + width, y + height),
                opaquePaint(),
            )
        }
    }

    /**
     * Paints the whole banner in dp, in this order: strip, decorations, items, chest, badge,
     * digits, label. Example: layoutWidth 375 with a chest gives availableWidth 279. A
     * contentWidth of 300 gives bannerWidth 279, bannerEnd 291 and a fit of (279 − 12) / 300 ≈
     * 0.89.
     */
    private fun drawBanner(canvas: Canvas, state: LuckyBannerState) {
        val rank = state.level
        val showChest = rank > LuckyLevel.BASE
        val content = buildItems(state)
        // 96 dp leaves room for the chest column and 24 dp only for the side margins. The result
        // is never below 30.
        val availableWidth = (layoutWidth - if (showChest) 96f else 24f).coerceAtLeast(30f)
        val bannerWidth = (contentWidth + 12f).coerceAtMost(availableWidth)
        val bannerEnd = bannerWidth + 12f
        // Ordinal 2 is GOLD, ordinal 3 the royal level.
        val bannerRes = when (rank.ordinal) {
            2 -> R.drawable.room_lucky_banner_gold
            3 -> R.drawable.room_lucky_banner_royal
            else -> R.drawable.room_lucky_banner_base
        }

        if (!foregroundOnly) {
            val source = loadBitmap(bannerRes)
            val startX = mirrorX(12f, bannerWidth)
            // The source is cut at half its shorter side. The cap is at most 15 dp and at most
            // half the banner, so the two caps never overlap.
            val inset = (source.height / 2).coerceAtMost(source.width / 2)
            val cap = 15f.coerceAtMost(bannerWidth / 2f)
            // Nine-patch style: fixed caps, stretched middle
            val slices = listOf(
                Pair(
                    Rect(0, 0, inset, source.height),
                    RectF(startX, 32f, startX + cap, 62f),
                ),
                Pair(
                    Rect(inset, 0, source.width - inset, source.height),
                    RectF(startX + cap, 32f, startX + bannerWidth - cap, 62f),
                ),
                Pair(
                    Rect(source.width - inset, 0, source.width, source.height),
                    RectF(startX + bannerWidth - cap, 32f, startX + bannerWidth, 62f),
                ),
            )
            canvas.withSave {
                // Mirrors the three slices as a whole about the banner's centre in RTL.
                if (rtl) canvas.scale(-1f, 1f, startX + bannerWidth / 2, 0f)
                for ((src, target) in slices) {
                    canvas.drawBitmap(source, src, target, opaquePaint())
                }
            }
        }

        val chestSet = rank.takeUnless { foregroundOnly } ?: LuckyLevel.BASE
        // The side pieces sit at 0 and bannerEnd − 68, and the top piece is centred over the
        // banner. With bannerWidth 279, the top starts at 12 + (279 − 129) / 2 = 87.
        if (chestSet.ordinal == 2) {
            drawImage(canvas, R.drawable.room_lucky_banner_gold_side, 0f, 24f, 80f, 45f, false)
            drawImage(canvas, R.drawable.room_lucky_banner_gold_side, bannerEnd - 68f, 24f, 80f, 45f, true)
            drawImage(canvas, R.drawable.room_lucky_banner_gold_top, 12f + (bannerWidth - 129f) / 2f, 12f, 129f, 25f, false)
        } else if (chestSet.ordinal == 3) {
            drawImage(canvas, R.drawable.room_lucky_banner_royal_side, 0f, 24f, 80f, 46f, false)
            drawImage(canvas, R.drawable.room_lucky_banner_royal_side, bannerEnd - 68f, 24f, 80f, 46f, true)
            val topX = 12f + (bannerWidth - 129f) / 2f
            drawImage(canvas, R.drawable.room_lucky_banner_royal_top, topX, 12f, 129f, 25f, false)
            drawImage(canvas, R.drawable.room_lucky_banner_royal_bottom, 12f + (bannerWidth - 85f) / 2f, 57f, 85f, 10f, false)
        }

        // Shrinks the items to fit inside the banner and never enlarges them. A contentWidth of 0
        // is treated as 1 to avoid dividing by zero.
        val fit = ((bannerWidth - 12f) / contentWidth.coerceAtLeast(1f)).coerceAtMost(1f)
        canvas.withSave {
            // The row's origin is 18 dp in from the start edge, and y 47 is the row's centre line,
            // because items draw around y 0.
            translate(if (rtl) layoutWidth - 18f else 18f, 47f)
            scale(fit, fit)
            var xOffset = 0f
            for (item in content) {
                // In RTL the row advances leftward, so drawX is the left edge of the item's slot.
                val drawX = if (rtl) -xOffset - item.width else xOffset
                // skipItems drops every item while the background is recorded. foregroundOnly and
                // hideForeground keep or drop only the items flagged isPrimaryForeground.
                if (!skipItems && (!foregroundOnly || item.isPrimaryForeground) && !(hideForeground && item.isPrimaryForeground)) {
                    item.draw(canvas, drawX)
                }
                // Advances for skipped items too, so every item keeps the same position in every
                // mode.
                xOffset += item.width
            }
        }

        // Everything below belongs to the chest column, which exists only above LuckyLevel.BASE.
        if (!showChest) return
        val chestX = bannerEnd + 12f
        val chestRes = when (rank.ordinal) {
            2 -> R.drawable.room_lucky_banner_chest_gold
            3 -> R.drawable.room_lucky_banner_chest_royal
            else -> R.drawable.room_lucky_banner_chest_small
        }
        if (!foregroundOnly) {
            // Levels up to SMALL get a 51.3 dp chest, moved 3 dp toward the end and 3.9 dp down
            // inside the 60 dp column.
            val isSmallChest = rank <= LuckyLevel.SMALL
            val chestSize = if (isSmallChest) 51.3f else 60f
            val chestY = if (isSmallChest) 15.9f else 12f
            val chestOffset = if (isSmallChest) 3f else 0f
            drawImage(canvas, chestRes, chestX + chestOffset, chestY, chestSize, chestSize, false)

            val badgeWidth = 48f
            // Centres the 48 dp badge under the 60 dp chest column, starting at chestX + 6.
            val badgeStart = chestX + (60f - badgeWidth) / 2f
            val badge = RectF(mirrorX(badgeStart, badgeWidth), 56f, mirrorX(badgeStart, badgeWidth) + badgeWidth, 68f)
            paint.color = when (rank.ordinal) {
                2 -> 0xFF701A08.toInt()
                3 -> 0xFF570026.toInt()
                else -> 0xFFCD00D0.toInt()
            }
            canvas.drawRoundRect(badge, 4f, 4f, paint)
            // Draws the outline over the fill, then restores FILL because the paint is shared.
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 0.5f
            paint.color = 0xFFFFFB67.toInt()
            canvas.drawRoundRect(badge, 4f, 4f, paint)
            paint.style = Paint.Style.FILL
        }

        // A displayedMultiple of 0 or less falls back to the state's multiple.
        val number = displayedMultiple.takeIf { it > 0L } ?: state.multiple
        if (!hideForeground) {
            val digits = if (rank >= LuckyLevel.GOLD) royalDigitIds else goldDigitIds
            // Each character of, for example, "12x" picks a glyph: a digit indexes 0–9 and 'x'
            // takes slot 10.
            val bitmaps = "${number}x".map { character ->
                loadBitmap(digits[if (character == 'x') 10 else character - '0'])
            }
            // Each glyph is scaled to 14 dp high, and sourceWidth is the row width at that height.
            // digitScale shrinks the row to 54 dp. Example: seven glyphs each 10 dp wide give 70
            // dp and a scale of 54 / 70 ≈ 0.77.
            val sourceWidth = bitmaps.sumOf { it.width * 14.0 / it.height }.toFloat()
            val digitScale = (54f / sourceWidth).coerceAtMost(1f)
            canvas.withSave {
                scale(numberScale, numberScale, mirrorX(chestX, 60f) + 30f, 42f)
                // Starts the row half its scaled width left of the chest centre, so the digits are
                // centred on it.
                var xOffset = mirrorX(chestX, 60f) + 30f - sourceWidth * digitScale / 2f
                for (digit in bitmaps) {
                    val width = (digit.width * 14f / digit.height) * digitScale
                    canvas.drawBitmap(digit, null, RectF(xOffset, 35f, xOffset + width, 35f + 14f * digitScale), opaquePaint())
                    xOffset += width
                }
            }
        }

        applyTextPaint(10f, 0xFFFFFB67.toInt(), bold = true)
        paint.textAlign = Paint.Align.CENTER
        // Subtracting the descent puts the bottom of the text at 68 dp, the badge's bottom edge.
        val labelY = 68f - paint.descent()
        if (!foregroundOnly) {
            canvas.drawText(multipleLabelText, mirrorX(chestX, 60f) + 30f, labelY, paint)
        }
        // Restored because applyTextPaint does not run before every later text draw.
        paint.textAlign = Paint.Align.LEFT
    }

    /**
     * Draws a 20 dp square starting at x and centred on y 0. It uses the loaded image for url, or
     * a round or square default when there is none.
     */
    private fun drawAvatar(canvas: Canvas, url: String?, x: Float, round: Boolean) {
        val bitmap = url?.let { images[it] } ?: loadBitmap(
            if (round) R.drawable.register_avatar_round_def_room
            else R.drawable.register_gift_square_def_dark,
        )
        val destination = RectF(x, -10f, x + 20f, 10f)
        canvas.withSave {
            if (round) {
                // clipPath is reused between calls, so it is reset before each new oval.
                clipPath.reset()
                clipPath.addOval(destination, Path.Direction.CW)
                canvas.clipPath(clipPath)
            }
            // Center-crop to a square
            val size = minOf(bitmap.width, bitmap.height)
            canvas.drawBitmap(
                bitmap,
                Rect((bitmap.width - size) / 2, (bitmap.height - size) / 2, (bitmap.width + size) / 2, (bitmap.height + size) / 2),
                destination,
                opaquePaint(),
            )
        }
        // Drawn after the clip is restored, so the whole outline stroke stays visible.
        if (round) {
            paint.style = Paint.Style.STROKE
            paint.color = android.graphics.Color.WHITE
            paint.strokeWidth = 0.5f
            canvas.drawOval(destination, paint)
            paint.style = Paint.Style.FILL
        }
    }

    /**
     * italic takes precedence over bold when both are set.
     */
    private fun applyTextPaint(size: Float, color: Int, italic: Boolean = false, bold: Boolean = false) {
        paint.shader = null
        paint.color = color
        paint.typeface = when {
            italic -> numberTypeface
            bold -> boldTypeface
            else -> regularTypeface
        }
        paint.textSize = size
        paint.textAlign = Paint.Align.LEFT
    }

    /**
     * The slot is 21 dp for a 20 dp image. The texture key holds the current bitmap for url, so a
     * newly loaded image gets a new texture.
     */
    private fun createImageItem(url: String?, round: Boolean): BannerItem =
        BannerItem(
            width = 21f,
            isPrimaryForeground = false,
            shadowText = null,
            canvasScale = 0f,
            isShadowItem = false,
            staticTextureKey = listOf("image", url, round, images[url]),
            draw = { canvas, x -> drawAvatar(canvas, url, x, round) },
        )

    /**
     * Measures with the shared paint at build time. The width is the largest of the label, the
     * shown text and, for the coin item, the previous total, so the cross-fade never draws past
     * the slot.
     */
    private fun createTextItem(
        text: String,
        size: Float,
        italic: Boolean = false,
        isShadowItem: Boolean = false,
    ): BannerItem {
        applyTextPaint(size, android.graphics.Color.WHITE, italic = italic)
        val coinTotal = displayedCoins
        // Only the coin item swaps in displayedCoins, and only when it is set.
        val shownText = if (isShadowItem && coinTotal != null) formatNumber(coinTotal) else text
        val previousText = if (isShadowItem) formatNumber(previousCoins) else ""
        val measuredWidth = maxOf(
            paint.measureText(text),
            paint.measureText(shownText),
            if (isShadowItem && displayedCoins != null) paint.measureText(previousText) else 0f,
        ) + 1f
        // Italic items count as primary foreground. They get no texture key because
        // buildRenderData never turns them into bitmaps.
        return BannerItem(
            width = measuredWidth,
            isPrimaryForeground = italic,
            shadowText = shownText,
            canvasScale = size,
            isShadowItem = isShadowItem,
            staticTextureKey = if (italic) null else listOf("text", text, size),
            draw = { canvas, x ->
                applyTextPaint(size, android.graphics.Color.WHITE, italic = italic)
                val baseline = -(paint.ascent() + paint.descent()) / 2f
                if (isShadowItem && coinProgress < 1f) {
                    // Cross-fade from the previous total to the shown one
                    val progress = coinProgress.coerceIn(0f, 1f)
                    // Example: progress 0.25 draws the old total at alpha 191 and the new one at
                    // alpha 63.
                    paint.alpha = ((1f - progress) * 255).toInt()
                    canvas.drawText(previousText, x, baseline, paint)
                    paint.alpha = (progress * 255).toInt()
                }
                canvas.drawText(shownText, x, baseline, paint)
                paint.alpha = 255
            },
        )
    }

    /**
     * Returns the cached row unless the language code has changed since it was built. The row is:
     * sender avatar, "to" label, receivers, gift icon, gift count, and, only when coins > 0, a
     * comma, the reward text, a coin dot and the coin amount.
     */
    private fun buildItems(state: LuckyBannerState): List<BannerItem> {
        val locale = BizUtils.getLanguageCode()
        cachedItems?.takeIf { cachedItemsLocale == locale }?.let { return it }
        val coins = state.coins.coerceAtLeast(0L)
        val receiver = state.message
        val items = buildList {
            add(createImageItem(receiver.senderAvatar, round = true))
            add(createTextItem(receiverLabel ?: context.getString(R.string.send_gift_message_to).also { receiverLabel = it }, 12f, false))
            // A count below 1 is treated as 1. More than one receiver widens the slot to 31 dp and
            // draws a second avatar 10 dp further along.
            val receiverCount = receiver.receiverCount.coerceAtLeast(1)
            add(
                BannerItem(
                    width = if (receiverCount > 1) 31f else 21f,
                    isPrimaryForeground = false,
                    shadowText = null,
                    canvasScale = 0f,
                    isShadowItem = false,
                    staticTextureKey = listOf(
                        "receivers",
                        receiverCount,
                        receiver.receiverAvatars.firstOrNull(),
                        images[receiver.receiverAvatars.firstOrNull()],
                    ),
                    draw = { canvas, x ->
                        // Several receivers: a default avatar peeks out behind the first one
                        if (receiverCount > 1) drawAvatar(canvas, null, x + 10f, true)
                        drawAvatar(canvas, receiver.receiverAvatars.firstOrNull(), x, true)
                    },
                ),
            )
            add(createImageItem(receiver.giftIcon, round = false))
            // With no coins at the base level, the gift count gets a larger 16 dp font.
            val compactText = coins == 0L && state.level <= LuckyLevel.BASE
            add(createTextItem("x${formatNumber(state.giftCount)}", if (compactText) 16f else 14f, true))
            if (coins > 0L) {
                add(createTextItem(",", 12f, false))
                add(createTextItem(state.rewardText, 12f, false))
                add(
                    BannerItem(
                        width = 21f,
                        isPrimaryForeground = false,
                        shadowText = null,
                        canvasScale = 0f,
                        isShadowItem = false,
                        staticTextureKey = "coin",
                        draw = { canvas, x ->
                            opaquePaint().color = 0xFFFFC83D.toInt()
                            canvas.drawCircle(x + 10f, 0f, 9f, paint)
                        },
                    ),
                )
                // This is the only shadow item, so displayedCoins, previousCoins and coinProgress
                // apply to it.
                add(createTextItem(formatNumber(state.coins), 14f, italic = true, isShadowItem = true))
            }
        }
        return items.also {
            cachedItems = it
            cachedItemsLocale = locale
            // Stored for drawBanner and the build methods, which call this method before reading
            // it.
            contentWidth = it.sumOf { item -> item.width.toDouble() }.toFloat()
            contentGenerations++
        }
    }

    /**
     * Example: layoutWidth 375, x 12 and width 279 in RTL give 84.
     */
    private fun mirrorX(x: Float, width: Float): Float =
        if (rtl) layoutWidth - x - width else x

    /**
     * The cache is cleared when the language code changes, so grouping separators follow the
     * current locale.
     */
    private fun formatNumber(value: Long): String {
        val currentLocale = BizUtils.getLanguageCode()
        if (cachedNumberLocale != currentLocale) {
            cachedNumberLocale = currentLocale
            labelCache.items.clear()
        }
        return labelCache.getOrCreate(value) {
            NumberFormat.getNumberInstance(Locale.forLanguageTag(cachedNumberLocale)).format(value)
        }
    }

    /**
     * Returns the area of a named effect in view pixels, using the same bannerEnd as drawBanner.
     * An unknown name gets the 84 dp square after the banner. Example: bannerEnd 291 gives "coins"
     * a range from 213 to 363 dp, before scaling by density.
     */
    fun effectBounds(effect: String): RectF {
        val state = state ?: return RectF()
        // Before layout, width is 0, so availableWidth falls to its floor of 30.
        layoutWidth = width / density
        val showChest = state.level > LuckyLevel.BASE
        buildItems(state)
        val contentEnd = contentWidth + 12f
        val availableWidth = (layoutWidth - if (showChest) 96f else 24f).coerceAtLeast(30f)
        val bannerEnd = (if (contentEnd > availableWidth) availableWidth else contentEnd) + 12f
        val bounds = when (effect) {
            "sparkle" -> RectF(12f, 20f, minOf(bannerEnd, 212f), 74f)
            "coins" -> RectF(bannerEnd - 78f, -16f, bannerEnd + 72f, 74f)
            else -> RectF(bannerEnd, 0f, bannerEnd + 84f, 84f)
        }
        if (rtl) {
            // Swaps the edges so the rectangle is mirrored about the view's width.
            bounds.set(layoutWidth - bounds.right, bounds.top, layoutWidth - bounds.left, bounds.bottom)
        }
        return RectF(bounds.left * density, bounds.top * density, bounds.right * density, bounds.bottom * density)
    }

    /**
     * Collects the positions of the foreground text and the chest digits, laid out the same way as
     * in drawBanner. Returns null when there is no state.
     */
    fun buildForeground(animation: LuckyBannerAnimation, startTime: Long, endTime: Long): BannerForeground? {
        val state = state ?: return null
        val rank = state.level
        layoutWidth = width / density
        val showChest = rank > LuckyLevel.BASE
        val items = buildItems(state)
        val availableWidth = (layoutWidth - if (showChest) 96f else 24f).coerceAtLeast(30f)
        val bannerWidth = (contentWidth + 12f).coerceAtMost(availableWidth)
        val fit = ((bannerWidth - 12f) / contentWidth.coerceAtLeast(1f)).coerceAtMost(1f)
        var xOffset = 0f
        var textSlot: BannerTextSlot? = null
        var coinSlot: BannerTextSlot? = null
        for (item in items) {
            val drawX = if (rtl) -xOffset - item.width else xOffset
            val text = item.shadowText
            // The coin item fills coinSlot and the other primary item fills textSlot. If several
            // items match, the last one wins.
            if (text != null && item.isPrimaryForeground) {
                val slot = BannerTextSlot(text, drawX, item.width, item.canvasScale)
                if (item.isShadowItem) {
                    coinSlot = slot
                } else {
                    textSlot = slot
                }
            }
            xOffset += item.width
        }
        // Equals drawBanner's chest centre: chestX is bannerEnd + 12, which is bannerWidth + 24,
        // plus half of the 60 dp column.
        val chestCenter = mirrorX(bannerWidth + 12f + 12f, 60f) + 30f
        val digitSlots = if (showChest) {
            val digits = if (rank >= LuckyLevel.GOLD) royalDigitIds else goldDigitIds
            val number = displayedMultiple.takeIf { it > 0L } ?: state.multiple
            val bitmaps = "${number}x".map { character ->
                loadBitmap(digits[if (character == 'x') 10 else character - '0'])
            }
            val sourceWidth = bitmaps.sumOf { it.width * 14.0 / it.height }.toFloat()
            val digitScale = (54f / sourceWidth).coerceAtMost(1f)
            // Same digit layout as drawBanner, without numberScale applied.
            var left = chestCenter - sourceWidth * digitScale / 2f
            bitmaps.map { digit ->
                val right = digit.width * 14f / digit.height * digitScale + left
                BannerDigitSlot(digit, RectF(left, 35f, right, 14f * digitScale + 35f)).also { left = right }
            }
        } else {
            emptyList()
        }
        val bannerX = if (rtl) layoutWidth - 18f else 18f
        val previousText = formatNumber(previousCoins)
        return BannerForeground(
            density,
            bannerX,
            fit,
            textSlot,
            coinSlot,
            previousText,
            animation,
            digitSlots,
            chestCenter,
            startTime,
            endTime,
        )
    }

    /**
     * Drops every label and cached string, texture, picture and item row, so text is measured and
     * drawn again for the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        receiverLabel = null
        multipleLabel = null
        labelCache.items.clear()
        textureCache.items.clear()
        pictureCache.items.clear()
        cachedItems = null
        invalidate()
    }

    /**
     * Takes the width from the spec size whatever its mode. The height is always 84 dp.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            (84f * density).toInt(),
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val state = state ?: return
        // The view's density: inside withSave the canvas's own would be read.
        val density = density
        canvas.withSave {
            scale(density, density)
            layoutWidth = this@LuckyGiftBannerView.width / density
            drawBanner(canvas, state)
        }
    }

    /**
     * Returns null until the view has been laid out with a non-zero size.
     */
    fun buildRenderData(): BannerRenderData? {
        val state = state ?: return null
        if (width <= 0 || height <= 0) return null
        val rank = state.level
        layoutWidth = width.toFloat() / density
        val showChest = rank > LuckyLevel.BASE
        val items = buildItems(state)
        val availableWidth = (layoutWidth - if (showChest) 96f else 24f).coerceAtLeast(30f)
        val bannerWidth = (contentWidth + 12f).coerceAtMost(availableWidth)
        val fit = ((bannerWidth - 12f) / contentWidth.coerceAtLeast(1f)).coerceAtMost(1f)
        val multipleLabel = multipleLabelText
        // The key lists every input that changes the background, so a matching key reuses the
        // recording.
        val picture = pictureCache.getOrCreate(
            listOf(rank, showChest, bannerWidth, layoutWidth, rtl, multipleLabel),
        ) {
            // Background only; the items are drawn separately
            val picture = Picture()
            val recording = picture.beginRecording(width, height)
            recording.scale(density, density)
            // Set only while recording, so drawBanner leaves the items out. It must be cleared
            // again before any later draw.
            skipItems = true
            drawBanner(recording, state)
            skipItems = false
            picture.endRecording()
            picture
        }
        // Textures are rendered at a scale of at least 3, or the screen density if that is higher.
        val sharpness = maxOf(3f, density)
        val textureItems = buildList {
            var xOffset = 0f
            for (item in items) {
                val drawX = if (rtl) -xOffset - item.width else xOffset
                if (!item.isPrimaryForeground) {
                    // Only non-primary items get a bitmap. The foreground items are positioned
                    // through buildForeground instead.
                    val bitmap = textureCache.getOrCreate(listOf(item.staticTextureKey, rtl)) {
                        Bitmap.createBitmap(
                            ((item.width + 2f) * sharpness).ceilToInt(),
                            (24f * sharpness).ceilToInt(),
                            Bitmap.Config.ARGB_8888,
                        ).also { bitmap ->
                            Canvas(bitmap).apply {
                                scale(sharpness, sharpness)
                                translate(1f, 12f)
                                item.draw(this, 0f)
                            }
                        }
                    }
                    add(
                        BannerTexture(
                            bitmap,
                            RectF(drawX - 1f, -12f, drawX - 1f + bitmap.width / sharpness, -12f + bitmap.height / sharpness),
                        ),
                    )
                }
                xOffset += item.width
            }
        }
        return BannerRenderData(
            picture,
            density,
            if (rtl) layoutWidth - 18f else 18f,
            fit,
            textureItems,
        )
    }

    companion object {
        private fun Float.ceilToInt(): Int = kotlin.math.ceil(this).toInt()

        /**
         * Indexed by digit value, with the 'x' glyph at index 10.
         */
        private val goldDigitIds = intArrayOf(
            R.drawable.room_lucky_banner_digit_gold_0,
            R.drawable.room_lucky_banner_digit_gold_1,
            R.drawable.room_lucky_banner_digit_gold_2,
            R.drawable.room_lucky_banner_digit_gold_3,
            R.drawable.room_lucky_banner_digit_gold_4,
            R.drawable.room_lucky_banner_digit_gold_5,
            R.drawable.room_lucky_banner_digit_gold_6,
            R.drawable.room_lucky_banner_digit_gold_7,
            R.drawable.room_lucky_banner_digit_gold_8,
            R.drawable.room_lucky_banner_digit_gold_9,
            R.drawable.room_lucky_banner_digit_gold_x,
        )

        private val royalDigitIds = intArrayOf(
            R.drawable.room_lucky_banner_digit_royal_0,
            R.drawable.room_lucky_banner_digit_royal_1,
            R.drawable.room_lucky_banner_digit_royal_2,
            R.drawable.room_lucky_banner_digit_royal_3,
            R.drawable.room_lucky_banner_digit_royal_4,
            R.drawable.room_lucky_banner_digit_royal_5,
            R.drawable.room_lucky_banner_digit_royal_6,
            R.drawable.room_lucky_banner_digit_royal_7,
            R.drawable.room_lucky_banner_digit_royal_8,
            R.drawable.room_lucky_banner_digit_royal_9,
            R.drawable.room_lucky_banner_digit_royal_x,
        )
    }
}
