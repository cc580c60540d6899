// Stand-in for the VAP player core (com.tencent.qgame.animplayer.mask.MaskConfig, not served): a mask over the video.
package com.tencent.qgame.animplayer.mask

class MaskConfig
