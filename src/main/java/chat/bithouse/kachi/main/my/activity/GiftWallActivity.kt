/*
 * Shows a user's gift wall as a three-column grid. It reads the uid and user name from the
 * launching intent, asks UserDetailVM for the board, and fills the adapter when the observed
 * result arrives. A LoadingManager wraps the root layout. It is set to loading at the end of
 * onCreate, hidden on every result and switched to an error view on failure. Its retry goes back
 * through onRetry, which requests the same uid again. The title and the tracking event depend on
 * whether that uid is the signed-in user's.
 */
package chat.bithouse.kachi.main.my.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.LoadingManager
import chat.bithouse.kachi.biz.baseui.kt.GrayScaleTransformation
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView
import chat.bithouse.kachi.databinding.ActivityGiftWallBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.my.data.GiftWallInfo
import chat.bithouse.kachi.main.my.vm.UserDetailVM
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import coil.Coil
import coil.request.ImageRequest

class GiftWallActivity : BizBaseActivity(), LoadingManager.LoadingRetryCallback {

    private var binding: ActivityGiftWallBinding? = null
    private var viewModel: UserDetailVM? = null
    private var loadingManager: LoadingManager? = null
    /**
     * Empty when the extra is missing. It is kept in a field so that onRetry and the tracking
     * event use the uid the screen was opened with.
     */
    private var uid: String = ""

    private val adapter = object : BaseQuickAdapter<GiftWallInfo.Info, BaseViewHolder>(R.layout.item_gift_wall) {

        override fun convert(holder: BaseViewHolder, item: GiftWallInfo.Info) {
            val giftCount = holder.getView<GradientTextView>(R.id.tv_gift_count)
            val giftCount0 = holder.getView<AppCompatTextView>(R.id.tv_gift_count_0)
            val giftName = holder.getView<AppCompatTextView>(R.id.tv_gift_name)
            val giftIcon = holder.getView<AppCompatImageView>(R.id.iv_gift_icon)

            giftName.text = item.gift_name

            val giftNum = item.gift_num
            val giftIconUrl = item.gift_icon

            val imageLoader = Coil.imageLoader(giftIcon.context)
            val request = ImageRequest.Builder(giftIcon.context)
                .data(giftIconUrl)
                .target(giftIcon).apply {
                    // Gifts not received yet are shown in grayscale
                    if (giftNum <= 0) {
                        transformations(GrayScaleTransformation())
                    }
                }
                .build()
            imageLoader.enqueue(request)

            val gradientColor = intArrayOf(
                context.getColor(R.color.color_blue_3de2ff),
                context.getColor(R.color.color_blue_2f8dff)
            )

            // A count of exactly 0 shows the plain zero label and hides the gradient count. It
            // also dims the name and sets the icon to 0.25 alpha. Each branch sets visibility,
            // colour and alpha, because recycled holders would otherwise keep the previous item's
            // state.
            if (giftNum == 0) {
                giftCount0.isVisible = true
                giftCount.isVisible = false
                giftName.setTextColor(context.getColor(R.color.color_gray_33505f70_alpha20))
                giftIcon.alpha = 0.25F
            } else {
                giftCount0.isVisible = false
                giftCount.isVisible = true
                giftCount.text = buildString {
                    append("x ")
                    // Counts above 10000 are shown in thousands using integer division. For
                    // example, 12345 becomes "x 12k", while 10000 itself stays "x 10000".
                    if (giftNum > 10000) {
                        append(giftNum / 1000)
                        append("k")
                    } else {
                        append(giftNum.toString())
                    }
                }
                giftCount.setGradient(gradientColor, GradientTextView.GradientDirection.Vertical)

                giftName.setTextColor(context.getColor(R.color.color_gray_505f70))
                giftIcon.alpha = 1F
            }
        }
    }.apply {
        setOnItemClickListener { adapter, view, position ->
        }
    }

    /**
     * Sends the request again. The result comes back through the observer registered in onCreate,
     * which hides or re-shows the error view.
     */
    override fun onRetry() {
        viewModel?.getGiftWallBoard(uid)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this, false)
            .transparentBar()
            .statusBarDarkFont(true)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGiftWallBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // A missing uid or user name becomes an empty string.
        uid = intent.getStringExtra("key_uid") ?: ""
        val userName = intent.getStringExtra("key_user_name") ?: ""

        binding?.apply {
            var layoutParams = vTopPlaceholder.layoutParams
            // The bottom inset becomes padding on the root layout. The top inset sets the
            // placeholder's height, so content starts below the transparent status bar.
            setWindowInsetsListener(clRoot) { insets ->
                clRoot.setPadding(0, 0, 0, insets.bottom)
                layoutParams = layoutParams?.also { lp ->
                    lp.height = insets.top
                }
                vTopPlaceholder.layoutParams = layoutParams
            }

            val clRootView = clRoot
            // Any earlier manager is released before a new one is bound to the root layout and to
            // this activity as the retry callback.
            loadingManager?.release()
            loadingManager = LoadingManager(clRootView, this@GiftWallActivity)

            // Picks the title. Only another user's title is formatted with their name.
            val isSelf = (uid == BizUtils.getUid())

            val title = if (isSelf) {
                StringUtils.getString(R.string.liwuqiang_jiemian_biaoti1)
            } else {
                StringUtils.getString(R.string.liwuqiang_jiemian_biaoti2, userName)
            }
            topBar.setTitle(title)

            rvGiftWall.layoutManager = GridLayoutManager(this@GiftWallActivity, 3)
            rvGiftWall.adapter = adapter
        }

        viewModel = ViewModelProvider(this).get(UserDetailVM::class.java).apply {
            // Every result, success or failure, first hides the loading container.
            giftWallBoardEventRef.observe(this@GiftWallActivity) { result ->
                loadingManager?.hideContainer()
                if (result.isSuccess) {
                    // On success the value is read with a non-null assertion. Missing now or all
                    // values are tracked as empty strings, together with the viewed uid.
                    val info = result.getOrNull()!!
                    binding?.apply {
                        val litGifts = info.now.orEmpty()
                        val totalGifts = info.all.orEmpty()
                        EventAgentWrapper.track(
                            "gift_wall_expo",
                            "lit_gifts" to litGifts,
                            "total_gifts" to totalGifts,
                            "to_user_id" to uid
                        )
                        tvSchedule.text = info.collect
                        adapter.setList(info.list)
                    }
                }
                // A failed result shows the error view, from which the user can retry.
                if (result.exceptionOrNull() != null) {
                    loadingManager?.showError()
                }
            }

            // The first request is sent only after the observer is registered.
            getGiftWallBoard(uid)
        }

        // The loading state is set last in onCreate. The observer's hideContainer call clears it
        // once a result arrives.
        loadingManager?.showLoading()
    }

    override fun onDestroy() {
        // Releasing and dropping the manager means no later retry or result callback reaches it.
        loadingManager?.release()
        loadingManager = null
        super.onDestroy()
    }

    companion object {
        /**
         * The user name may be null. onCreate then reads it as an empty string.
         */
        fun start(context: Context, uid: String, userName: String?) {
            val starter = Intent(context, GiftWallActivity::class.java)
                .putExtra("key_uid", uid)
                .putExtra("key_user_name", userName)
            context.startActivity(starter)
        }
    }

    /**
     * Left empty so the base class does not colour the status bar over the transparent bar set in
     * initImmersionBar.
     */
    override fun setStatusBarColorResource(resId: Int) {
        // The status bar is left transparent, see initImmersionBar
    }
}
