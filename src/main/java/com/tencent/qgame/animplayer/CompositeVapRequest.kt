package com.tencent.qgame.animplayer

import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.inter.IFetchResource
import java.io.File

/**
 * 合成模式单条播放请求。
 *
 * @property file 合成 .mp4 文件
 * @property layer 合成图层
 * @property layout 容器布局
 * @property fetchResource 资源解析器，可为 null
 * @property listener 播放回调
 * @property volume 音量（默认 75）
 */
data class CompositeVapRequest(
    val file: File,
    val layer: CompositeVapLayer,
    val layout: CompositeVapLayout,
    val fetchResource: IFetchResource? = null,
    val listener: IAnimListener,
    val volume: Float = 75f,
    /**
     * 非空时附带滑入 / 滑出参数
     */
    val slide: CompositeVapSlide? = null,
)
