package unnamed

import android.graphics.Picture

/**
 * A lucky banner ready to render: its background [picture], and its line's static [textures]
 * placed from x [lineX] dp at scale [lineScale].
 */
class BannerRenderData(
    val picture: Picture,
    val density: Float,
    val lineX: Float,
    val lineScale: Float,
    val textures: List<BannerTexture>,
)
