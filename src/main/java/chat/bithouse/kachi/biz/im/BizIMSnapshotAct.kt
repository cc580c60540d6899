/*
 * Shows a view-once image whose snapshot id and destroy flag arrive as intent extras. The screen
 * opens on either a tap-to-view prompt or the destroyed view. A tap asks ImSnapshotVM for the
 * image, and a collector on its state drives the screen. Success shows the image with a countdown
 * ring. Fail closes the screen with a toast, and Destroy shows the destroyed view. When the
 * countdown ends, the destroyed view replaces the image and the image is removed from Coil's
 * memory and disk caches. hideAllViews runs before every state change so that only one state's
 * views are visible.
 */
package chat.bithouse.kachi.biz.im

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.dpToPx
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.im.databinding.BizImSnapshotBinding
import chat.bithouse.kachi.biz.im.vm.ImSnapshotVM
import chat.bithouse.kachi.biz.im.vm.SnapshotImageState
import com.gyf.immersionbar.ImmersionBar
import coil.Coil
import coil.load
import coil.memory.MemoryCache
import coil.request.ImageRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

class BizIMSnapshotAct : BizBaseActivity() {

    companion object {
        /**
         * Last countdown value: the countdown loop emits it without waiting after it, then stops.
         */
        const val DEFAULT_INDEX = 0
    }

    private var snapshotId: String? = null
    /**
     * When true, the screen starts on the destroyed view and no fetch is offered.
     */
    private var destroyMode = false

    /**
     * Every use goes through binding?.run, so nothing is drawn or bound while it is null.
     */
    private var binding: BizImSnapshotBinding? = null

    private val viewModel by lazy {
        ViewModelProvider(this).get(ImSnapshotVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BizImSnapshotBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays while the
        // image is visible.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        // A missing id stays null, and the tap handler then sends an empty string to
        // getSnapshotImage.
        snapshotId = intent?.extras?.getString("snapshot_id")
        destroyMode = intent?.extras?.getBoolean("snapshot_destroy") ?: false
        binding?.run {
            ImmersionBar.with(this@BizIMSnapshotAct, false).run {
                transparentBar()
                statusBarDarkFont(false)
                init()
            }
            // The same layout params object is kept, and each insets callback sets its height to
            // the top inset so content sits below the transparent status bar.
            val params = spaceTopPlaceholder.layoutParams as ConstraintLayout.LayoutParams
            clRoot.setWindowInsetsListener {
                params.height = it.top
            }
            pbShow.run {
                // The white progress ring is 3dp wide, and the translucent background ring drawn
                // behind it is 5dp wide.
                var px = 3f.dpToPx()
                val color = getColor(R.color.color_white_ffffff)
                progressPaint.strokeWidth = px
                progressPaint.color = color
                progressStrokeWidth = px
                invalidate()
                px = 5f.dpToPx()
                backgroundPaint.strokeWidth = px
                backgroundPaint.color = getColor(R.color.color_black_505f70_alpha20)
                backgroundStrokeWidth = px
                invalidate()
                setInnerBackground(getColor(R.color.color_000000_alpha20))
            }

            if (destroyMode) {
                displayDestroy()
            } else {
                hideAllViews()
                ivShow.visibility = View.VISIBLE
                ivClickShow.visibility = View.VISIBLE
                tvClickShowMsg.visibility = View.VISIBLE
            }
        }

        binding?.run {
            // Shows the loading spinner and text, then starts the fetch, whose result comes back
            // through viewModel.state below.
            ivShow.setSingleClickListener {
                hideAllViews()
                ivShow.visibility = View.VISIBLE
                pbLoading.visibility = View.VISIBLE
                tvLoadingMsg.visibility = View.VISIBLE
                viewModel.getSnapshotImage(snapshotId ?: "")
            }

            this@BizIMSnapshotAct.launch({
                // Handles every state emission, so a later emission replaces whatever the previous
                // one showed.
                viewModel.state.collect {
                    when (it) {
                        is SnapshotImageState.Success -> {
                            val snapshotBean = it.snapshotBean
                            binding?.run {
                                hideAllViews()
                                // A null viewTime falls back to 5 seconds, and the ring's max is
                                // set to the same value used for the countdown.
                                val viewTime = snapshotBean.viewTime ?: 5
                                pbShow.max = viewTime
                                ivImage.visibility = View.VISIBLE
                                vImageBg.visibility = View.VISIBLE
                                pbShow.visibility = View.VISIBLE
                                tvProgress.visibility = View.VISIBLE
                                ivImage.load(snapshotBean.viewUrl) {
                                    allowHardware(false)
                                }
                                // Tapping the image closes the screen at once, without waiting for
                                // the countdown.
                                ivImage.setOnViewTapListener { _, _, _ ->
                                    finish()
                                }
                                this@BizIMSnapshotAct.launch({
                                    flow {
                                        // Counts down from viewTime to DEFAULT_INDEX inclusive.
                                        // For viewTime 3 it emits 3, 2, 1, 0 with a one-second
                                        // wait after each value but the last, so it lasts about 3
                                        // seconds.
                                        var currentSecond = viewTime
                                        while (currentSecond >= DEFAULT_INDEX) {
                                            emit(currentSecond)
                                            if (currentSecond > DEFAULT_INDEX) {
                                                delay(1000)
                                            }
                                            currentSecond -= 1
                                        }
                                    }
                                        .onCompletion {
                                            // onCompletion also runs if the flow is cancelled or
                                            // throws, so any end of the countdown leads to the
                                            // destroyed view and the cache removal.
                                            displayDestroy()
                                            // 清除该图片在 Coil 内存和磁盘中的缓存
                                            val url = snapshotBean.viewUrl ?: ""
                                            val imageLoader = Coil.imageLoader(ivImage.context)
                                            // The request is built for the same url only to read
                                            // its cache keys. Where a key is null, the url itself
                                            // is used as the key.
                                            val request = ImageRequest.Builder(ivImage.context)
                                                .data(url)
                                                .build()
                                            imageLoader.memoryCache?.remove(
                                                request.memoryCacheKey ?: MemoryCache.Key(url)
                                            )
                                            imageLoader.diskCache?.remove(request.diskCacheKey ?: url)
                                        }
                                        .collect {
                                            // The ring fills as the seconds drop. With viewTime 3,
                                            // emissions 3, 2, 1, 0 give progress 0, 1, 2, 3, so it
                                            // is full at zero.
                                            pbShow.setProgress(viewTime - it)
                                            tvProgress.text = it.toString()
                                        }
                                }, null)
                            }
                        }
                        is SnapshotImageState.Fail -> {
                            // The screen is closed first, then the failure message is shown as a
                            // toast.
                            finish()
                            showToastMessage(it.message)
                        }
                        is SnapshotImageState.Destroy -> {
                            displayDestroy()
                        }
                    }
                }
            }, null)
        }
    }

    /**
     * 展示已销毁的界面
     */
    private fun displayDestroy() {
        binding?.run {
            hideAllViews()
            // The full-screen destroyed overlay gets a click handler below, so tapping anywhere on
            // it closes the screen.
            vDestroy.visibility = View.VISIBLE
            ivDestroyIcon.visibility = View.VISIBLE
            tvDestroyMsg.visibility = View.VISIBLE
            vDestroy.setSingleClickListener {
                finish()
            }
        }
    }

    /**
     * 隐藏所有界面
     */
    private fun hideAllViews() {
        binding?.run {
            // Hides all twelve views that any state can show. Callers then make only their own
            // views visible.
            ivShow.visibility = View.GONE
            ivClickShow.visibility = View.GONE
            tvClickShowMsg.visibility = View.GONE
            pbLoading.visibility = View.GONE
            tvLoadingMsg.visibility = View.GONE
            ivImage.visibility = View.GONE
            vImageBg.visibility = View.GONE
            pbShow.visibility = View.GONE
            tvProgress.visibility = View.GONE
            vDestroy.visibility = View.GONE
            ivDestroyIcon.visibility = View.GONE
            tvDestroyMsg.visibility = View.GONE
        }
    }

}
