/*
 * Builds a diamond billing screen whose ViewPager tabs come from two parallel lists, titles and
 * fragments, which are handed to a BasePagerAdapter and bound to the tab layout. Two
 * DiamondBillingFragment tabs are always created, with type 0 and type 1. A collector on the view
 * model's transferState can append a third DiamondBillingTransferFragment tab later. That
 * collector is launched before receiveTransferRecords(true) is called.
 */
package chat.bithouse.kachi.main.my.wallet

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.baseui.BasePagerAdapter
import chat.bithouse.kachi.databinding.ActivityBillingBinding
import chat.bithouse.kachi.main.my.wallet.vm.DiamondBillingVM
import chat.bithouse.kachi.main.my.wallet.vm.TransferState
import com.gyf.immersionbar.ImmersionBar

class DiamondBillingActivity : BizBaseActivity() {
    override fun initImmersionBar() {
        ImmersionBar
            .with(this, false)
            .transparentBar()
            .statusBarDarkFont(true)
            .init()
    }

    /**
     * The body is empty, so calls to this method from the base class have no effect; the bars are
     * configured only in initImmersionBar.
     */
    override fun setStatusBarColorResource(color: Int) {
    }

    private lateinit var binding: ActivityBillingBinding
    /**
     * titles and fragments are parallel: titles[i] is the tab label for fragments[i], so any new
     * tab must be added to both lists before the adapter is notified.
     */
    val titles = ArrayList<String>()
    val fragments = ArrayList<Fragment>()
    private var pagerAdapter: BasePagerAdapter? = null
    private val viewModel by lazy {
        ViewModelProvider(this)[DiamondBillingVM::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With a transparent status bar, the top bar's top margin is set to the inset's top value
        // so the bar is drawn below the status bar.
        binding.clRoot.setWindowInsetsListener {
            (binding.topBar.layoutParams as ViewGroup.MarginLayoutParams).topMargin = it.top
        }
        binding.topBar.setTitle(R.string.zuanshi_biaoti_zhangdan)
        pagerAdapter = BasePagerAdapter(supportFragmentManager)
        titles.add(StringUtils.getString(R.string.zuanshi_zhangdan_shouru))
        // Type 0 makes the fragment send its request with billType false.
        fragments.add(DiamondBillingFragment.newInstance(0))
        titles.add(StringUtils.getString(R.string.zuanshi_zhangdan_zhichu))
        // Type 1 makes the fragment send its request with billType true.
        fragments.add(DiamondBillingFragment.newInstance(1))
        pagerAdapter?.titles = titles
        pagerAdapter?.fragments = fragments
        binding.mViewPager.adapter = pagerAdapter
        binding.mTabLayout.setTypeface(ResourcesCompat.getFont(this, R.font.display_regular))
        binding.mTabLayout.setSelectedTypeface(ResourcesCompat.getFont(this, R.font.display_bold))
        binding.mTabLayout.setShowIndicator(false)
        binding.mTabLayout.setViewPager(binding.mViewPager)
        launch(block = {
            viewModel.transferState.collect {

                // A tab is added only for a CheckShow state whose checkShow is true; other states
                // and a false flag are ignored.
                if (it is TransferState.CheckShow && it.checkShow) {
                    titles.add(StringUtils.getString(R.string.tixian_others_bill_tab))
                    fragments.add(DiamondBillingTransferFragment())
                    // Both the pager adapter and the tab layout are notified so that the page
                    // count and the tab strip stay in step.
                    pagerAdapter?.notifyDataSetChanged()
                    binding.mTabLayout.notifyDataSetChanged()
                    // The offscreen limit equals the tab count, so every page is kept alive; with
                    // three tabs the limit is 3.
                    binding.mViewPager.setOffscreenPageLimit(titles.size)
                }
            }
        })
        // This call runs after the collector above has been launched.
        viewModel.receiveTransferRecords(true)
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }
}
