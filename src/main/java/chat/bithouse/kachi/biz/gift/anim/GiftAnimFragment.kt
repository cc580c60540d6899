/*
 * Full-screen overlay fragment that plays the gift animations queued in AnimManager, one after
 * another. In onResume it posts the pending file and its key to a main-looper handler through
 * DispatchRunnable3. When an animation ends or fails, playNext drops the finished head of the
 * queue, starts the next .mp4 file and lays the view out again for that entry's key. When the
 * queue runs out, it clears its views and calls onDestroy, which removes the fragment.
 */
package chat.bithouse.kachi.biz.gift.anim

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.gift.calculate.Auto169
import chat.bithouse.kachi.biz.gift.calculate.ICalculateSize

import com.gyf.immersionbar.ImmersionBar
import com.tencent.qgame.animplayer.AnimView

import java.io.File

import unnamed.DispatchRunnable3

class GiftAnimFragment : Fragment() {
    /**
     * Gives the pixel width and height for an animation key, and AnimManager replaces it on every
     * show.
     */
    var sizeCalculator: ICalculateSize = Auto169()
    var heightRatio = 75f
    /**
     * Set before the fragment is added, and consumed in onResume.
     */
    var pendingFile: File? = null
    var animKey: String = ""
    var animView: AnimView? = null
    var container: FrameLayout? = null
    var shadowView: View? = null
    var shadowVisible = true

    val handler = Handler(Looper.getMainLooper())

    /**
     * Gets the width and height for the key and pins the view to the bottom of the frame, lifted
     * above the navigation bar. animView must already be set, or the !! throws.
     */
    fun layoutAnimView(animView: AnimView?, animKey: String?) {
        val (w, h) = sizeCalculator.calculateSize(animKey)
        //确定把他放在底部  计算宽度 再拿底部就行
        animView!!.updateLayoutParams<FrameLayout.LayoutParams> {
            gravity = Gravity.BOTTOM
            width = w
            height = h
            bottomMargin = ImmersionBar.getNavigationBarHeight(this@GiftAnimFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.biz_gift_anim_fragment, container, false)
        this.container = view.findViewById(R.id.container)
        this.shadowView = view.findViewById(R.id.v_shadow)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // When this is the current fragment, this clears the shared queue and the reference, so
        // the next show call builds a new fragment.
        if (AnimManager.currentFragment === this) {
            AnimManager.files.clear()
            AnimManager.keys.clear()
            AnimManager.currentFragment = null
        }
        // Removal uses commitAllowingStateLoss so it can still commit after state is saved. This
        // transaction is what detaches the fragment when playNext calls onDestroy directly.
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            remove(this@GiftAnimFragment)
        }?.commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        // The shadow visibility is applied on every resume, so a value changed by AnimManager.show
        // while the fragment is paused shows on the next resume.
        shadowView?.isVisible = shadowVisible
        val file = pendingFile
        val key = animKey
        // A file is only posted when one is pending and the container view exists.
        if (file != null) {
            synchronized(this) {
                container?.let {
                    handler?.post(DispatchRunnable3(this, key, file, 8))
                }
            }
            // Clearing pendingFile keeps a later resume from posting the same file again.
            pendingFile = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // shadowVisible also decides whether the status bar uses dark icons.
        ImmersionBar.with(this, false).run{
            transparentBar()
            fitsSystemWindows(false)
            statusBarDarkFont(shadowVisible)
            init()
        }


    }

    /**
     * The head of AnimManager's lists is the animation that just finished, so it is removed first,
     * and the new head, if any, plays next. For example, with [a, b] queued, finishing a leaves
     * [b], starts b and lays it out with b's key.
     */
    fun playNext() {
        // If the queue is already empty, nothing is removed, and the overlay is cleared and torn
        // down.
        if (AnimManager.files.isEmpty()) {
            //播放结束了
            animView = null
            container?.removeAllViews()
            onDestroy()
            return
        }
        AnimManager.files.removeAt(0)
        AnimManager.keys.removeAt(0)
        if (AnimManager.files.isNotEmpty()) {
            val file = AnimManager.files.get(0)
            // Only a head whose file name ends in .mp4 is started, but the layout is updated for
            // every head.
            if (file.name.endsWith(".mp4")) {
                animView?.startPlay(file)
            }
            layoutAnimView(animView, AnimManager.keys[0])
            return
        }
        animView = null
        container?.removeAllViews()
        onDestroy()
    }
}
