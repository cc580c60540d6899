package com.midazo.faceunity.beauty

/**
 * 美颜数据源：the beauty items (skin and face shape) and the filters, with their defaults.
 */
object FaceBeautySource {
    /** Skin items: key, title, default intensity and range. */
    fun buildSkinParams() = listOf(
        FaceBeautyBean("blurIntensity", "磨皮", 4.2, 6.0),
        FaceBeautyBean("colorIntensity", "美白", 0.3, 1.0),
        FaceBeautyBean("redIntensity", "红润", 0.3, 1.0),
        FaceBeautyBean("sharpenIntensity", "锐化", 0.2, 1.0),
        FaceBeautyBean("eyeBrightIntensity", "亮眼", 0.0, 1.0),
        FaceBeautyBean("toothIntensity", "美牙", 0.0, 1.0)
    )

    /** Face-shape items; the ones with a centre default (0.5) go both ways from the middle. */
    fun buildShapeParams() = listOf(
        FaceBeautyBean("cheekThinningIntensity", "瘦脸", 0.0, 1.0),
        FaceBeautyBean("cheekVIntensity", "V脸", 0.5, 1.0, stand = 0.0),
        FaceBeautyBean("cheekNarrowIntensity", "窄脸", 0.0, 1.0),
        FaceBeautyBean("cheekSmallIntensity", "小脸", 0.0, 1.0),
        FaceBeautyBean("eyeEnlargingIntensity", "大眼", 0.4, 1.0),
        FaceBeautyBean("chinIntensity", "下巴", 0.3, 1.0, stand = 0.5),
        FaceBeautyBean("foreHeadIntensity", "额头", 0.3, 1.0, stand = 0.5),
        FaceBeautyBean("noseIntensity", "瘦鼻", 0.5, 1.0),
        FaceBeautyBean("mouthIntensity", "嘴型", 0.4, 1.0, stand = 0.5)
    )

    /** Further face-shape items shown under the shape tab's second group. */
    fun buildShapeSubItems() = listOf(
        FaceBeautyBean("eyeCircleIntensity", "圆眼", 0.0, 1.0),
        FaceBeautyBean("canthusIntensity", "开眼角", 0.0, 1.0),
        FaceBeautyBean("eyeSpaceIntensity", "眼距", 0.5, 1.0, stand = 0.5),
        FaceBeautyBean("longNoseIntensity", "长鼻", 0.5, 1.0, stand = 0.5),
        FaceBeautyBean("philtrumIntensity", "人中", 0.5, 1.0, stand = 0.5),
        FaceBeautyBean("smileIntensity", "微笑嘴角", 0.0, 1.0)
    )

    /** Filters: key, title and default intensity; the first ("origin") is no filter. */
    fun buildFilters() = arrayListOf(
        FaceBeautyFilterBean("origin", "原图", 0.0),
        FaceBeautyFilterBean("ziran1", "自然1", 0.4),
        FaceBeautyFilterBean("ziran2", "自然2", 0.4),
        FaceBeautyFilterBean("zhiganhui1", "质感灰1", 0.4),
        FaceBeautyFilterBean("bailiang1", "白亮1", 0.4),
        FaceBeautyFilterBean("fennen1", "粉嫩1", 0.4),
        FaceBeautyFilterBean("lengsediao1", "冷色调1", 0.4)
    )
}

/** A beauty item: [value] in 0..[max]; [stand] is the value that means "unchanged". */
class FaceBeautyBean(val key: String, val title: String, val default: Double, val max: Double, val stand: Double = 0.0)

/** A filter and its intensity (0..1). */
class FaceBeautyFilterBean(val key: String, val title: String, var intensity: Double)
