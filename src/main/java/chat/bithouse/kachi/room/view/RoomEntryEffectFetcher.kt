/*
 * Feeds the mix slots of a room entry animation with bitmaps. Each slot's size comes from its
 * source rectangle times the device density scale, and its tag chooses the content: the avatar,
 * the nickname or welcome text rendered as an image, the scaled source bitmap, or a blank bitmap.
 * Every bitmap created here is tracked by the lease. releaseResource recycles the resources'
 * bitmaps and then closes that lease.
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

class RoomEntryEffectFetcher(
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
        // A slot without a source rectangle returns before calling the callback, so the player
        // gets no answer for it.
        val src = resource.src ?: return
        val scale = manager.context.getDensityScale()
        // The product is truncated to whole pixels. With w = 100 and scale 2.75 the result is
        // 275 px, matching the 275f the text slots get.
        val widthPx = (src.w * scale).toInt()
        val heightPx = (src.h * scale).toInt()
        // The avatar is passed as is and is not tracked by the lease. Text slots are only cut
        // short when resourceInfo is null. Any other tag gets a blank bitmap, so both scaled sizes
        // must be at least 1 px. With h = 0.3 and scale 2, for example, the height truncates to 0,
        // which Bitmap.createBitmap rejects.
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
                scaleBitmapToHeight(sourceBitmap, widthPx, heightPx)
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
                Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888)
            )
        }
        callback(image)
    }

    /**
     * Always answers with an empty string. The nickname and welcome text are drawn into bitmaps in
     * fetchImage instead.
     */
    override fun fetchText(resource: Resource, callback: (String?) -> Unit) {
        callback("")
    }

    /**
     * Runs the two steps in order: first it recycles each bitmap the player hands back, then it
     * closes the lease that tracked the bitmaps made in fetchImage.
     */
    override fun releaseResource(resources: List<Resource>) {
        resources.forEach { it.bitmap.recycleBitmap() }
        bitmapLease.close()
    }
}
