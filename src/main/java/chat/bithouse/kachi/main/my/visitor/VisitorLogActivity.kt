/*
 * Hosts a two-page swipeable visitor screen. Page 0 holds a VisitorLogListFragment with listType
 * 1, and page 1 holds one with listType 2. Tab styling and paging stay in step along two paths.
 * Swiping fires the page-change callback, which calls selectMyTab or selectVisitorTab. Tapping a
 * header restyles the tabs first and then moves the pager. The status bar is made transparent with
 * dark icons, and a top placeholder view is resized to the top window inset so the content starts
 * below it.
 */
package chat.bithouse.kachi.main.my.visitor

import android.os.Bundle
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.databinding.ActivityVisitorLogBinding
import chat.bithouse.kachi.main.my.visitor.fragment.VisitorLogListFragment
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.gyf.immersionbar.ImmersionBar

class VisitorLogActivity : BizBaseActivity() {
    /**
     * Set once in onCreate. selectMyTab and selectVisitorTab return early while it is still null.
     */
    private var binding: ActivityVisitorLogBinding? = null

    override fun initImmersionBar() {
        ImmersionBar.with(this, false).run {
            transparentBar()
            statusBarDarkFont(true)

            init()
        }
    }

    override fun setStatusBarColorResource(statusBarColorResourceId: Int) {
        //不需要改变状态栏背景色
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVisitorLogBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        val binding = binding ?: return
        // Captured once and reused on every inset callback. The placeholder height becomes the top
        // inset in pixels, so a 24 px status bar makes the placeholder 24 px tall.
        val layoutParams = binding.vTopPlaceholder.layoutParams

        setWindowInsetsListener(binding.clVisitorRoot) {
            layoutParams?.height = it.top
            binding.vTopPlaceholder.layoutParams = layoutParams
        }

        binding.tvMyVisitorLog.text = StringUtils.getString(R.string.kanguo_wo_biaoti)
        binding.tvVisitorLog.text = StringUtils.getString(R.string.wo_kanguo_biaoti)


        // The order of the list below fixes the page index: this fragment is page 0 and the
        // listType 2 fragment is page 1.
        val myVisitorLogFragment = VisitorLogListFragment().also {
            it.listType = 1
        }
        val visitorFragment = VisitorLogListFragment().also {
            it.listType = 2
        }
        val fragments = listOf<VisitorLogListFragment>(myVisitorLogFragment, visitorFragment)

        binding.vpVisitorContent.adapter = ViewPagerAdapter(
            this@VisitorLogActivity,
            fragments
        )
        // Swipes reach the tab styling only through this callback. A header tap styles the tabs
        // directly and comes through here again only when the page actually changes.
        binding.vpVisitorContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Only two pages exist, so any position other than firstTab is treated as the
                // second tab.
                if (position == firstTab) {
                    selectMyTab()
                    return
                }
                selectVisitorTab()
            }
        })

        setSingleClickListener(binding.vLeftClick) { view ->
            TrackInstrument.trackViewOnClick(this::class.java, view)
            selectMyTab()
            binding.vpVisitorContent.setCurrentItem(firstTab, true)
        }
        setSingleClickListener(binding.vRightClick) { view ->
            TrackInstrument.trackViewOnClick(this::class.java, view)
            selectVisitorTab()
            // firstTab + 1 is 1, the second page.
            binding.vpVisitorContent.setCurrentItem(firstTab + 1, true)
        }
        setSingleClickListener(binding.imgBack) { view ->
            TrackInstrument.trackViewOnClick(this::class.java, view)
            finish()
        }

        // Runs the left-header listener at startup, so the first tab is styled and the pager is
        // set to page 0.
        binding.vLeftClick.performClick()
    }

    /**
     * Shows the indicator under the first header and hides the other one. The first title gets
     * 18dp bold and the second 16dp regular. The sizes are converted to pixels and passed as
     * COMPLEX_UNIT_PX, so they are not scaled again as sp.
     */
    fun selectMyTab(){
        val binding = binding ?: return

        binding.vSelectMyVisitorLog.isVisible=true
        binding.vSelectVisitorLog.isVisible=false

        binding.tvMyVisitorLog.setTextSize(TypedValue.COMPLEX_UNIT_PX, BizUtils.dpToPx(18f).toFloat())
        binding.tvVisitorLog.setTextSize(TypedValue.COMPLEX_UNIT_PX, BizUtils.dpToPx(16f).toFloat())

        binding.tvMyVisitorLog.typeface= ResourcesCompat.getFont(this,R.font.display_bold)
        binding.tvVisitorLog.typeface= ResourcesCompat.getFont(this,R.font.display_regular)
    }
    /**
     * Mirror of selectMyTab: the indicator moves under the second header, which gets 18dp bold
     * while the first drops to 16dp regular.
     */
    fun selectVisitorTab(){
        val binding = binding ?: return

        binding.vSelectMyVisitorLog.isVisible=false
        binding.vSelectVisitorLog.isVisible=true


        binding.tvMyVisitorLog.setTextSize(TypedValue.COMPLEX_UNIT_PX, BizUtils.dpToPx(16f).toFloat())
        binding.tvVisitorLog.setTextSize(TypedValue.COMPLEX_UNIT_PX, BizUtils.dpToPx(18f).toFloat())

        binding.tvMyVisitorLog.typeface= ResourcesCompat.getFont(this,R.font.display_regular)
        binding.tvVisitorLog.typeface= ResourcesCompat.getFont(this,R.font.display_bold)

    }

    /**
     * Returns the prebuilt fragment instances by position instead of constructing new ones. The
     * item count is the list size, which is 2 here.
     */
    class ViewPagerAdapter(activity: VisitorLogActivity, private val fragments: List<VisitorLogListFragment>) :
        FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }

    companion object{
        /**
         * Page index of the first tab. Both the click handlers and the page callback compare
         * against it.
         */
        const val firstTab = 0
    }
}
