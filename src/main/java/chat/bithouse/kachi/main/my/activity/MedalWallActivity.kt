package chat.bithouse.kachi.main.my.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.databinding.ActivityMedalWallBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.main.my.MedalRedDotManager
import chat.bithouse.kachi.main.my.activity.fragment.LabelWallFragment
import chat.bithouse.kachi.main.my.activity.fragment.MedalWallFragment
import com.gyf.immersionbar.ImmersionBar

/**
 * 我的勋章墙
 */
class MedalWallActivity : BizBaseActivity() {
    /**
     * Assigned in onCreate right after super.onCreate, so no member that touches it may run before
     * that point.
     */
    lateinit var binding: ActivityMedalWallBinding
    /**
     * User id read from the "key_uid" extra, or empty when absent; it picks the title, is handed
     * to both pages and drives the red dot check.
     */
    var mUid: String = ""

    companion object {
        const val defaultTab = 0

        /**
         * The two extras are written under the same keys onCreate reads; a null name reaches
         * onCreate as a missing extra and becomes an empty string there.
         */
        fun start(context: Context, uid: String, name: String?) {
            context.apply {
                val intent = Intent(context, MedalWallActivity::class.java)
                intent.putExtra("key_uid", uid)
                intent.putExtra("key_user_name", name)
                context.startActivity(intent)
            }
        }
    }

    /**
     * The status bar is made transparent with dark icons, so onCreate sizes vTopPlaceholder to the
     * status bar height to keep the content below it.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this, false).apply {
            transparentBar()
            statusBarDarkFont(true)
            init()
        }
    }

    /**
     * Hands back the fragment instances it was given by position, so the page order is the list
     * order built in onCreate: medal page at 0, label page at 1.
     */
    class ViewPagerAdapter(
        activity: MedalWallActivity,
        val fragments: List<BaseFragment>
    ) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    /**
     * Visibility follows MedalRedDotManager for the shown user's id; GONE rather than INVISIBLE,
     * so the dot frees its space when hidden.
     */
    fun updateLabelRedDot() {
        binding.vLabelRedDot.visibility =
            if (MedalRedDotManager.shouldShowMedalDot(mUid)) View.VISIBLE else View.GONE
    }

    /**
     * Mirror of showMedalTab: the indicator, green color and bold font move to the label tab while
     * the medal tab turns gray and regular.
     */
    fun showLabelTab() {
        binding.vSelectMedalTab.visibility = View.INVISIBLE
        binding.vSelectLabelTab.visibility = View.VISIBLE
        binding.tvMedalTab.setTextColor(getColor(R.color.color_gray_919da7))
        binding.tvLabelTab.setTextColor(getColor(R.color.color_green_7edd18))
        binding.tvMedalTab.typeface = ResourcesCompat.getFont(this, R.font.display_regular)
        binding.tvLabelTab.typeface = ResourcesCompat.getFont(this, R.font.display_bold)
    }

    fun showMedalTab() {
        binding.vSelectMedalTab.visibility = View.VISIBLE
        binding.vSelectLabelTab.visibility = View.INVISIBLE
        binding.tvMedalTab.setTextColor(getColor(R.color.color_green_7edd18))
        binding.tvLabelTab.setTextColor(getColor(R.color.color_gray_919da7))
        binding.tvMedalTab.typeface = ResourcesCompat.getFont(this, R.font.display_bold)
        binding.tvLabelTab.typeface = ResourcesCompat.getFont(this, R.font.display_regular)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMedalWallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.apply {
            mUid = intent.getStringExtra("key_uid") ?: ""
            val name = intent.getStringExtra("key_user_name") ?: ""
            // layoutParams may be null before layout, in which case the height is not set and the
            // null is assigned back unchanged.
            val layoutParams = binding.vTopPlaceholder.layoutParams
            layoutParams?.height = ImmersionBar.getStatusBarHeight(this@MedalWallActivity)
            binding.vTopPlaceholder.layoutParams = layoutParams
            topBar.setBgColorRes(0)
            // The logged-in user's own wall gets one title; anyone else's wall gets a title
            // formatted with their name, which may be empty.
            val title = if (mUid == BizUtils.getUid()) {
                StringUtils.getString(R.string.xunzhang_wode_wenan)
            } else {
                StringUtils.getString(R.string.xunzhang_ketai_wenan, name)
            }
            topBar.setTitle(title)
            topBar.setTitleTextColor(getColor(R.color.color_black_151d15))
            topBar.setBackTintColor(getColor(R.color.color_black_151d15))

            // Both pages receive the same user id under "key_uid" as their arguments.
            val fragment1 = MedalWallFragment().apply {
                arguments = Bundle().apply {
                    putString("key_uid", mUid)
                }
            }
            val fragment2 = LabelWallFragment().apply {
                arguments = Bundle().apply {
                    putString("key_uid", mUid)
                }
            }

            vpMedalWallContent.adapter =
                ViewPagerAdapter(this@MedalWallActivity, listOf(fragment1, fragment2))
            vpMedalWallContent.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                // Only position 0 counts as the medal page; any other position is treated as the
                // label page.
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> {
                            showMedalTab()
                            EventAgentWrapper.track(
                                "My_Medal_expo",
                                Pair("curre_page_name", "Medal")
                            )
                        }

                        else -> {
                            // Opening the label page while the dot is due stores a flag keyed by
                            // the logged-in user's id, not by mUid, then refreshes the dot from
                            // the manager.
                            if (MedalRedDotManager.shouldShowMedalDot(mUid)) {
                                PreferenceHelper.putBoolean(
                                    "key_medal_label_dot_48_${BizUtils.getUid()}",
                                    true
                                )
                                updateLabelRedDot()
                            }
                            EventAgentWrapper.track(
                                "My_Medal_expo",
                                Pair("curre_page_name", "Label")
                            )
                            showLabelTab()
                        }
                    }
                }
            })

            // The header is restyled at once, before the animated scroll; onPageSelected then
            // applies the same styling again when the page settles.
            vMedalTabClick.setSingleClickListener {
                showMedalTab()
                vpMedalWallContent.setCurrentItem(0, true)
            }
            vLabelTabClick.setSingleClickListener {
                showLabelTab()
                vpMedalWallContent.setCurrentItem(1, true)
            }

            // The dot state is set before the first page selection, then a simulated medal tab
            // click selects page 0 and styles the header.
            updateLabelRedDot()
            vMedalTabClick.performClick()
        }
    }

    /**
     * Overridden with an empty body, so calls to it here change nothing; the status bar look comes
     * from initImmersionBar.
     */
    override fun setStatusBarColorResource(@ColorRes colorId: Int) {

    }
}
