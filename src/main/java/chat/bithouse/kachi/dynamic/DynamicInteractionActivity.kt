/*
 * Shows a three-tab paged screen under a transparent status bar. onCreate configures ImmersionBar,
 * moves the top bar below the status bar, fills parallel title and fragment lists, hands them to a
 * BasePagerAdapter set on the view pager, and binds the tab layout to that pager. Each tab holds a
 * DiamondBillingFragment created with index 0, 1 or 2.
 */
package chat.bithouse.kachi.dynamic

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.baseui.BasePagerAdapter
import chat.bithouse.kachi.databinding.ActivityDynamicInteractionBinding
import chat.bithouse.kachi.main.my.wallet.DiamondBillingFragment
import com.gyf.immersionbar.ImmersionBar

class DynamicInteractionActivity : BizBaseActivity() {
	/**
	 * Assigned at the start of onCreate, before any view is reached through it.
	 */
	private lateinit var binding: ActivityDynamicInteractionBinding
	private var pagerAdapter: BasePagerAdapter? = null
	private val titles: ArrayList<String> = ArrayList()
	private val fragments = ArrayList<Fragment>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityDynamicInteractionBinding.inflate(layoutInflater)
		setContentView(binding.root)

		val bar = ImmersionBar.with(this, false)
		bar.transparentStatusBar()
		bar.statusBarDarkFont(true)
		// The navigation bar is made transparent only on devices that have one, and
		// fitsSystemWindows(false) leaves the content unpadded beneath it.
		if (ImmersionBar.hasNavigationBar(this)) {
			bar.fitsSystemWindows(false)
			bar.transparentNavigationBar()
		}
		// init() applies the settings chained above, so it has to come after them.
		bar.init()

		val topBarParams = binding.topBar.layoutParams as ViewGroup.MarginLayoutParams
		// The top bar is pushed down by the status bar height so that the transparent status bar
		// does not cover it.
		topBarParams.topMargin = ImmersionBar.getStatusBarHeight(this)

		binding.topBar.setTitle("动态互动")

		// 设置 ViewPager
		pagerAdapter = BasePagerAdapter(supportFragmentManager)
		// Titles and fragments are paired by index, so each tab must add one entry to both lists.
		titles.add("点赞")
		fragments.add(DiamondBillingFragment.newInstance(0))

		titles.add("评论")
		fragments.add(DiamondBillingFragment.newInstance(1))

		titles.add("喜欢")
		fragments.add(DiamondBillingFragment.newInstance(2))

		pagerAdapter?.titles = titles
		pagerAdapter?.fragments = fragments
		binding.mViewPager.adapter = pagerAdapter

		binding.mTabLayout.setTypeface(
			ResourcesCompat.getFont(
				this,
				R.font.display_regular
			)
		)
		binding.mTabLayout.setSelectedTypeface(
			ResourcesCompat.getFont(
				this,
				R.font.display_bold
			)
		)
		binding.mTabLayout.setShowIndicator(false)
		// Bound last, once the view pager already holds its adapter and the fonts and indicator
		// are configured.
		binding.mTabLayout.setViewPager(binding.mViewPager)
	}
}
