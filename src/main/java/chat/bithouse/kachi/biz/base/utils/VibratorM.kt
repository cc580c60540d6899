/*
 * Two parallel eight-entry tables, durations and amplitudes, line up by index; the constructor's
 * context is not kept.
 */
package chat.bithouse.kachi.biz.base.utils

import android.content.Context

class VibratorM(context: Context) {

    /**
     * 振动持续时间
     */
    val durations = longArrayOf(
        60,
        120,
        150,
        180,
        210,
        240,
        600,
        1000
    )

    /**
     * 振动强度
     */
    val amplitudes = intArrayOf(
        60,
        90,
        120,
        150,
        180,
        210,
        240,
        0
    )

}
