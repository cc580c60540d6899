/*
 * Describes a 34 dp, visible, unscaled cover and works out where it sits over the chat's self or
 * other avatar. Without parent bounds the global rect is returned; with them, the rect is made
 * relative to the parent's top and mirrored horizontally in right-to-left layouts.
 */
package chat.bithouse.kachi.biz.im

import android.graphics.Rect
import android.view.View
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.gift.smallgift.IProomVideoCover

class AvatarCoverProvider(private val fragment: BizIMChatFragment1) : IProomVideoCover {
    override fun getWidth(): Int {
        return dpToPxInt(34)
    }

    override fun getVisibility(): Int {
        return View.VISIBLE
    }

    override fun getScaleTo(): Float {
        return 1f
    }

    override fun calcCoverPosition(parentBounds: Rect?, userId: String?): Pair<Rect, Int?> {
        // With the round_top_bar argument set, an empty rect with size 0 is returned before any
        // view lookup.
        if (fragment.arguments?.getBoolean("round_top_bar") == true) {
            return Pair(Rect(), 0)
        }
        val rect = Rect()
        val userIdSafe = userId.orEmpty()
        val binding = fragment.binding
        // A userId equal to BizUtils.getUid() picks selfAvatarIV and any other id picks
        // otherAvatarIV; a null binding returns an empty rect with the normal 34 dp size.
        val view = when {
            binding == null -> null
            BizUtils.getUid() == userIdSafe -> binding.selfAvatarIV
            else -> binding.otherAvatarIV
        } ?: return Pair(Rect(), dpToPxInt(34))
        view.getGlobalVisibleRect(rect)
        return if (parentBounds == null) {
            Pair(rect, dpToPxInt(34))
        } else {
            // Example: parent width 1080 and a global rect spanning 100 to 200 mirror to 880 to
            // 980.
            if (BizUtils.isRtl()) {
                // Mirror horizontally inside the parent for right-to-left layouts
                val left = parentBounds.width() - rect.right
                val right = parentBounds.width() - rect.left
                rect.set(left, rect.top - parentBounds.top, right, rect.bottom - parentBounds.top)
            } else {
                // Left and right stay global here; only the top offset is removed, so a global top
                // of 300 under a parent top of 100 becomes 200.
                rect.top -= parentBounds.top
                rect.bottom -= parentBounds.top
            }
            Pair(rect, dpToPxInt(34))
        }
    }
}
