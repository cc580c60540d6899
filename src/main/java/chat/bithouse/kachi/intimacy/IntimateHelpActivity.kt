/*
 * Displays a help page with a three-image banner and an explanation text whose two values come
 * from a FAQ config held in IntimateHelpVM. onCreate inflates the layout, wraps flContent in a
 * LoadingManager, makes the system bars transparent, configures the banner, starts collecting
 * faqFlow and then requests the config. Each result either fills the text or shows the error state
 * with a toast. onRetry asks the view model again, so the same collector receives the new result,
 * and onDestroy releases the LoadingManager.
 */
package chat.bithouse.kachi.intimacy

import android.os.Bundle
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.LoadingManager
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView
import chat.bithouse.kachi.databinding.ActivityIntimateHelpBinding
import chat.bithouse.kachi.intimacy.vm.IntimateHelpVM

import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class IntimateHelpActivity : BizBaseActivity(), LoadingManager.LoadingRetryCallback {
    private lateinit var binding: ActivityIntimateHelpBinding
    /**
     * Page keys for the banner: bindData maps 1 and 2 to their own drawables and any other value
     * to the third one.
     */
    private val bannerPages = arrayListOf(1, 2, 3)

    private val bannerAdapter by lazy {
        object : BaseBannerAdapter<Int>() {
            override fun bindData(holder: BaseViewHolder<Int>?, data: Int?, position: Int) {
                val iconIv = holder?.findViewById<RoundRectImageView>(R.id.iconIV)
                iconIv?.setImageResource(
                    when (data) {
                        1 -> {
                            R.drawable.icon_intimate_help_banner1
                        }

                        2 -> {
                            R.drawable.icon_intimate_help_banner2
                        }

                        else -> {
                            R.drawable.icon_intimate_help_banner3
                        }
                    }
                )
            }

            override fun getLayoutId(): Int {
                return R.layout.item_intimate_help_banner
            }
        }
    }

    private var loadingManager: LoadingManager? = null
    /**
     * Invoked through the LoadingManager this activity is passed to as callback; it shows loading
     * again and reissues the request, whose result arrives through the faqFlow collector started
     * in onCreate.
     */
    override fun onRetry() {
        loadingManager?.showLoading()
        intimateHelpVM.getFAQConfig()
    }

    private val intimateHelpVM by lazy {
        // ViewModelProvider scopes the view model to this activity, so onCreate and onRetry use
        // the same instance and it outlives configuration changes.
        ViewModelProvider(this).get(IntimateHelpVM::class.java)
    }

    /**
     * A null coin or unit falls back to "1", the same values shown before the config arrives.
     */
    private fun showUnits(coin: String?, unitOfIntimacy: String?) {
        binding.content1TV.text = getString(
            R.string.qinmi_shuoming_wenan2,
            coin ?: "1",
            unitOfIntimacy ?: "1",
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntimateHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadingManager?.release()
        loadingManager = LoadingManager(binding.flContent, this)
        loadingManager?.loadingContainer?.setBackgroundColor(getColor(R.color.color_white_ffffff))
        // Fills the text with default values so it is not empty while the request is in flight.
        showUnits("1", "1")
        // 状态栏和导航栏工具
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.transparentStatusBar()
        immersionBar.statusBarDarkFont(true)
        if (ImmersionBar.hasNavigationBar(this)) {
            //导航栏全透明
            immersionBar.fitsSystemWindows(false)
            immersionBar.transparentNavigationBar()
        }
        // init applies the options set above; the earlier calls only configure them.
        immersionBar.init()

        // With a transparent status bar the top bar is pushed down by the status bar height so it
        // is not drawn under it.
        binding.topBar.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                ImmersionBar.getStatusBarHeight(this@IntimateHelpActivity)
            setTitle(getString(R.string.qinmi_shuoming_biaoti))
        }

        binding.banner.apply {
            setAdapter(bannerAdapter)
            setLifecycleRegistry(lifecycle)
            setIndicatorStyle(3)
            setIndicatorSliderGap(SmartUtil.dp2px(6f))
            val sliderWidth = SmartUtil.dp2px(6f)
            setIndicatorSliderWidth(sliderWidth)
            setInterval(800)
            setIndicatorSliderColor(
                context.getColor(R.color.color_f0f5f5_alpha70),
                context.getColor(R.color.color_f0f5f5)
            )
            setIndicatorHeight(SmartUtil.dp2px(4f))
            // create comes after the adapter, lifecycle and indicator settings and receives the
            // page list.
            create(bannerPages)
        }
        launch({
            // Collection starts before the first getFAQConfig call below, and the same collector
            // also handles results requested by onRetry.
            intimateHelpVM.faqFlow.collect { result ->
                result.onSuccess {
                    loadingManager?.hideLoadingContainer()
                    showUnits(it.unitOfCoin, it.unitOfIntimacy)
                }.onFailure {
                    // Failure shows the error state and a toast with the exception message, or the
                    // fallback string when the message is null.
                    loadingManager?.showError()
                    showToastMessage(
                        it.message ?: getString(R.string.wangluo_wu_toast)
                    )
                }
            }
        }, null)
        loadingManager?.showLoading()
        intimateHelpVM.getFAQConfig()
    }

    override fun onDestroy() {
        // Released and nulled before super.onDestroy, so a later onRetry finds null and does
        // nothing.
        loadingManager?.release()
        loadingManager = null
        super.onDestroy()
    }
}
