/*
 * Supplies the images for the mix slots of a shared-surface entry animation. Each slot is sized
 * from its source rectangle scaled by device density. Its tag picks the avatar, a rendered
 * nickname or welcome line, the source bitmap scaled to the slot, or an empty ARGB bitmap. The
 * lease tracks each bitmap built here. On release, the player's resource bitmaps are recycled
 * before that lease is closed.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.room.utils.recycleBitmap
import android.graphics.Bitmap
import chat.bithouse.kachi.biz.base.data.user.ResourceInfo
import chat.bithouse.kachi.biz.base.utils.SizeUtils
import chat.bithouse.kachi.biz.base.utils.getLocalizedText
import chat.bithouse.kachi.room.data.RoomMemberJoinInfo
import chat.bithouse.kachi.room.utils.createTextBitmap
import chat.bithouse.kachi.room.utils.getDensityScale
import chat.bithouse.kachi.room.utils.scaleBitmapToHeight
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.mix.Resource

class SharedSurfaceFetcher(
    private val manager: RoomEffectManager,
    private val bitmapLease: BitmapLease,
    private val sourceBitmap: Bitmap?,
    private val joinInfo: RoomMemberJoinInfo,
    private val textColor: Int,
    private val resourceInfo: ResourceInfo?,
    private val avatarBitmap: Bitmap?
) : IFetchResource {
    // Supplies the bitmap for each mix slot of the effect, chosen by the slot's tag
    override fun fetchImage(resource: Resource, callback: (Bitmap?) -> Unit) {
        // Without a source rectangle the method returns early and the callback is never invoked
        // for that slot.
        val src = resource.src ?: return
        val scale = manager.context.getDensityScale()
        // The product is truncated after multiplying. With w = 100 and scale 2.75 the target is 275
        // px, matching the 275f the text slots receive as their maximum.
        val targetWidth = (src.w * scale).toInt()
        val targetHeight = (src.h * scale).toInt()
        // Only the avatar bypasses the lease. Text is truncated only when resourceInfo is null.
        // Unknown tags get a blank bitmap, which needs both target sizes to be at least 1 px. For
        // example, h = 0.3 at scale 2 truncates to 0, and Bitmap.createBitmap refuses that.
        val image = when (resource.tag) {
            "avatar" -> avatarBitmap
            "name" -> bitmapLease.track(
                createTextBitmap(
                    text = joinInfo.nickname.orEmpty(),
                    fontSizePx = SizeUtils.dp2px(24f).toFloat(),
                    color = textColor,
                    maxWidth = src.w * scale,
                    maxHeight = src.h * scale,
                    truncate = resourceInfo == null
                )
            )
            "tag1" -> bitmapLease.track(
                scaleBitmapToHeight(sourceBitmap, targetWidth, targetHeight)
            )
            "welcome" -> bitmapLease.track(
                createTextBitmap(
                    text = joinInfo.roomEntryText?.getLocalizedText().orEmpty(),
                    fontSizePx = SizeUtils.dp2px(24f).toFloat(),
                    color = textColor,
                    maxWidth = src.w * scale,
                    maxHeight = src.h * scale,
                    truncate = resourceInfo == null
                )
            )
            else -> bitmapLease.track(
                Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
            )
        }
        callback(image)
    }

    /**
     * Text slots always receive an empty string, because the visible text is already rendered as
     * bitmaps in fetchImage.
     */
    override fun fetchText(resource: Resource, callback: (String?) -> Unit) {
        callback("")
    }

    /**
     * Recycling comes first: each bitmap the player returns is recycled. Only after that is the
     * lease closed, which covers the bitmaps created in fetchImage.
     */
    override fun releaseResource(resources: List<Resource>) {
        resources.forEach { it.bitmap.recycleBitmap() }
        bitmapLease.close()
    }
}
