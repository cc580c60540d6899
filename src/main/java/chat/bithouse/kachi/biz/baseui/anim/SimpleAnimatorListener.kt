package chat.bithouse.kachi.biz.baseui.anim

import android.animation.AnimatorListenerAdapter

/**
 * An animator listener whose callbacks all do nothing until overridden.
 */
typealias SimpleAnimatorListener = AnimatorListenerAdapter
