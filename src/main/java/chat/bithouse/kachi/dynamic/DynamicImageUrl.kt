package chat.bithouse.kachi.dynamic

import chat.bithouse.kachi.biz.base.data.dynamic.DynamicResourceBean
import chat.bithouse.kachi.biz.baseui.kt.appendQueryParamForCdn
import chat.bithouse.kachi.biz.baseui.kt.getLargeResizedUrl

/**
 * Picks an image URL for a dynamic resource, using the cover for videos and the thumbnail
 * otherwise, and appends a CDN resize query chosen by the image's shape and whether a big photo is
 * wanted.
 */
fun resolveImageUrl(bean: DynamicResourceBean, bigPhoto: Boolean): String? {
    val rawUrl = if (bean.isVideo()) {
        bean.cover
    } else {
        bean.thumb
    }

    // A shape counts as extreme only when both sides are positive: 300×900 gives 900/300 = 3.0 >
    // 2.8, and 1000×300 gives 1000/300 ≈ 3.33 > 3.2.
    val isAnomalousAspectRatio = bean.height > 0
        && bean.width > 0
        && (bean.height.toDouble() / bean.width > 2.8 || bean.width.toDouble() / bean.height > 3.2)

    if (isAnomalousAspectRatio) {
        if (bigPhoto) {
            // Big extreme-shaped photos go through getLargeResizedUrl, which receives rawUrl even
            // when it is null or blank.
            return rawUrl.getLargeResizedUrl()
        }
        if (rawUrl == null) {
            return null
        }
        // A blank URL is returned unchanged, with no query appended.
        if (rawUrl.isBlank()) {
            return rawUrl
        }
        return rawUrl.appendQueryParamForCdn("resize=p_3,w_400,h_400")
    }

    if (rawUrl == null) {
        return null
    }
    if (rawUrl.isBlank()) {
        return rawUrl
    }
    // Normally shaped images get an 800 box when big and a 600 box otherwise.
    return if (bigPhoto) {
        rawUrl.appendQueryParamForCdn("resize=p_4,w_800,h_800")
    } else {
        rawUrl.appendQueryParamForCdn("resize=p_4,w_600,h_600")
    }
}
