/*
 * Hosts the decoration screen: a tab layout over a view pager holding five decoration fragments,
 * one of them DecoVehicleFragment. onCreate inflates the binding and styles the system bars. It
 * then fills titles and fragments in the same order, so tab i shows title i over fragment i. Both
 * lists go to BasePagerAdapter, and only then is the tab layout bound to the pager.
 */
package chat.bithouse.kachi.main.my.decoration

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.IntentUtils
import chat.bithouse.kachi.biz.baseui.BasePagerAdapter
import chat.bithouse.kachi.databinding.ActivityDecorationBinding

import com.gyf.immersionbar.ImmersionBar

class DecorationActivity : BizBaseActivity() {

    lateinit var binding: ActivityDecorationBinding
    var pagerAdapter: BasePagerAdapter? = null
    val titles = ArrayList<String>()
    val fragments: ArrayList<Fragment> = ArrayList()

    companion object {
        const val DEFAULT_TAB = 0

        // Falls back to the application context when the caller passes null, so the screen can
        // still be opened.
        fun start(context: Context?) {
            val ctx: Context = context ?: BizUtils.app
            IntentUtils.startActivity(ctx, Intent(ctx, DecorationActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDecorationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The status bar is made transparent with dark icons. Where a navigation bar exists, it is
        // made transparent too and the layout is not fitted to system windows; init() applies the
        // settings.
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            if (ImmersionBar.hasNavigationBar(this@DecorationActivity)) {
                fitsSystemWindows(false)
                transparentNavigationBar()
            }
        }.init()

        binding.topBar.setTitle(R.string.zhuangban_wode_biaoti)

        pagerAdapter = BasePagerAdapter(supportFragmentManager)
        titles.add(getString(R.string.touxiang_tequan_biaoti))
        titles.add(getString(R.string.qipao_mingzi_biaoti))
        titles.add(getString(R.string.fuping_mignzi_biaoti))
        titles.add(getString(R.string.zuojia_tequan_biaoti))
        titles.add(getString(R.string.jinfang_tequan_biaoti))
        // Each fragment gets an empty arguments bundle.
        var fragment: Fragment = DecoAvatarFragment()
        fragment.arguments = Bundle()
        fragments.add(fragment)
        fragment = DecoBubbleFragment()
        fragment.arguments = Bundle()
        fragments.add(fragment)

        fragment = DecoPerBgFragment()
        fragment.arguments = Bundle()
        fragments.add(fragment)

        fragment = DecoVehicleFragment()
        fragment.arguments = Bundle()
        fragments.add(fragment)

        fragment = DecoEntryEffectFragment()
        fragment.arguments = Bundle()
        fragments.add(fragment)

        pagerAdapter?.titles = titles
        pagerAdapter?.fragments = fragments
        binding.mViewPager.adapter = pagerAdapter

        // Unselected tabs use the regular font and the selected tab the bold one; updateTabStyles
        // re-applies the styles after the fonts change.
        binding.mTabLayout.setTypeface(ResourcesCompat.getFont(this, R.font.display_regular))
        binding.mTabLayout.selectedTypeface = ResourcesCompat.getFont(this, R.font.display_bold)
        binding.mTabLayout.updateTabStyles()

        binding.mTabLayout.setShowIndicator(true)
        // Called after the pager's adapter, which holds the tab titles, has been set.
        binding.mTabLayout.setViewPager(binding.mViewPager)

    }

}
