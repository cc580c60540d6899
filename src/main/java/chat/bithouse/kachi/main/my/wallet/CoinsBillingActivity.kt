/*
 * Builds the coin billing screen: an income tab and an expense tab, each a CoinsBillingFragment,
 * shown in a view pager driven by a tab layout. onCreate makes the status bar transparent with
 * dark icons, then pushes the top bar down by the status bar height so the two do not overlap. The
 * titles and fragments lists are filled in step, so the title at each index labels the fragment at
 * the same index.
 */
package chat.bithouse.kachi.main.my.wallet

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.BasePagerAdapter
import chat.bithouse.kachi.databinding.ActivityBillingBinding
import com.gyf.immersionbar.ImmersionBar

class CoinsBillingActivity : BizBaseActivity() {

    private lateinit var binding: ActivityBillingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this, false)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .apply {
                // The navigation bar is made transparent and window fitting is turned off only on
                // devices that report a navigation bar.
                if (ImmersionBar.hasNavigationBar(this@CoinsBillingActivity)) {
                    fitsSystemWindows(false)
                    transparentNavigationBar()
                }
            }
            .init()
        (binding.topBar.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            ImmersionBar.getStatusBarHeight(this@CoinsBillingActivity)
        binding.topBar.setTitle(R.string.jinbi_zhangdan_biaoti)
        // Income goes in first, so it is page 0, and expense is page 1; adding to one list without
        // the other would give tabs the wrong labels.
        pagerAdapter = BasePagerAdapter(supportFragmentManager)
        titles.add(StringUtils.getString(R.string.jinbi_zhangdan_shouru))
        fragments.add(createFragment(false))
        titles.add(StringUtils.getString(R.string.jinbi_zhangdan_zhichu))
        fragments.add(createFragment(true))
        pagerAdapter?.titles = titles
        pagerAdapter?.fragments = fragments
        binding.mViewPager.adapter = pagerAdapter
        binding.mTabLayout.setTypeface(ResourcesCompat.getFont(this, R.font.display_regular))
        binding.mTabLayout.setSelectedTypeface(ResourcesCompat.getFont(this, R.font.display_bold))
        binding.mTabLayout.setShowIndicator(false)
        binding.mTabLayout.setViewPager(binding.mViewPager)
    }

    private var pagerAdapter: BasePagerAdapter? = null

    private val titles = ArrayList<String>()

    private val fragments = ArrayList<Fragment>()

    /**
     * isExpense is set here, before the fragment is attached, because the fragment reads it in
     * requestBilling to pick the bill type of every request it sends.
     */
    private fun createFragment(isExpense: Boolean): CoinsBillingFragment {
        val fragment = CoinsBillingFragment()
        fragment.isExpense = isExpense
        fragment.setArguments(Bundle())
        return fragment
    }

    companion object {

        const val DEFAULT_PAGE_INDEX = 0

    }
}
