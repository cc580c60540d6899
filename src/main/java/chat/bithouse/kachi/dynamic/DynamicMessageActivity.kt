/*
 * Shows a four-tab screen of post-related messages, with each tab a DynamicMessageFragment page in
 * a ViewPager2. onCreate reads the session, conversation and message ids from the intent and marks
 * that message read. It then builds the fragments and wires both tab clicks and page swipes to the
 * same show methods. Each show method restyles the four tab labels, moves the pager and logs an
 * exposure event whose page_type is the page index plus one. A tab click sets currentItem, which
 * fires onPageSelected, so the same show method can run a second time.
 */
package chat.bithouse.kachi.dynamic

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.im.BizNotify
import chat.bithouse.kachi.databinding.ActivityDynamicMessageListBinding
import chat.bithouse.kachi.dynamic.fragment.DynamicMessageFragment
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import com.gyf.immersionbar.ImmersionBar

class DynamicMessageActivity : BizBaseActivity() {


    /**
     * Empty when the intent has no session extra; it is copied into every fragment's sessionId.
     */
    private var session: String = ""

    /**
     * Null until onCreate inflates it; the tab methods do nothing while it is null.
     */
    private var binding: ActivityDynamicMessageListBinding? = null

    override fun initImmersionBar() {
        ImmersionBar.with(this, false).run {
            transparentBar()
            statusBarDarkFont(true)
            init()
        }
    }

    /**
     * The selected and normal styles differ only in font weight and colour, and each show method
     * gives exactly one label the selected style.
     */
    private fun applySelectedTabStyle(textView: TextView) {
        textView.typeface = ResourcesCompat.getFont(this, R.font.display_bold)
        textView.setTextColor(getColor(R.color.color_black_151d15))
    }

    private fun applyNormalTabStyle(textView: TextView) {
        textView.typeface = ResourcesCompat.getFont(this, R.font.display_medium)
        textView.setTextColor(getColor(R.color.color_gray_919da7))
    }

    /**
     * Targets page 0; the other three show methods follow the same pattern for pages 1 to 3.
     */
    private fun showAllTab() {
        binding?.let {
            applySelectedTabStyle(it.tvAll)
            applyNormalTabStyle(it.tvLikes)
            applyNormalTabStyle(it.tvComment)
            applyNormalTabStyle(it.tvGift)
            it.vpContent.currentItem = defaultPage
            EventAgentWrapper.track("dynamic_message_page_expo", Pair("page_type", "1"))
        }
    }

    private fun showLikesTab() {
        binding?.let {
            applyNormalTabStyle(it.tvAll)
            applySelectedTabStyle(it.tvLikes)
            applyNormalTabStyle(it.tvComment)
            applyNormalTabStyle(it.tvGift)
            it.vpContent.currentItem = 1
            EventAgentWrapper.track("dynamic_message_page_expo", Pair("page_type", "2"))
        }
    }

    private fun showCommentTab() {
        binding?.let {
            applyNormalTabStyle(it.tvAll)
            applyNormalTabStyle(it.tvLikes)
            applySelectedTabStyle(it.tvComment)
            applyNormalTabStyle(it.tvGift)
            it.vpContent.currentItem = 2
            EventAgentWrapper.track("dynamic_message_page_expo", Pair("page_type", "3"))
        }
    }

    private fun showGiftTab() {
        binding?.let {
            applyNormalTabStyle(it.tvAll)
            applyNormalTabStyle(it.tvLikes)
            applyNormalTabStyle(it.tvComment)
            applySelectedTabStyle(it.tvGift)
            it.vpContent.currentItem = 3
            EventAgentWrapper.track("dynamic_message_page_expo", Pair("page_type", "4"))
        }
    }

    /**
     * createFragment returns the instance built in onCreate for that position, so positions must
     * stay below items.size.
     */
    class ViewPagerAdapter(activity: DynamicMessageActivity, private val items: List<Fragment>) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int = items.size

        override fun createFragment(position: Int): Fragment = items[position]

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDynamicMessageListBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // Absent extras become empty strings, which are still passed to markRead.
        session = intent?.getStringExtra("key_dynamic_session") ?: ""
        val conversationId = intent?.getStringExtra("key_dynamic_conversation_id") ?: ""
        val messageId = intent?.getStringExtra("key_dynamic_message_id") ?: ""
        BizNotify.getInstance().markRead(conversationId, messageId)

        // A non-null local shadows the field so the block below needs no safe calls; it returns
        // early if inflation left the field null.
        val binding = binding ?: return
        with(binding) {
            topBar.setTitle(StringUtils.getString(R.string.Message_post_ent))
            // One fragment per tab: all, likes, comments, gifts
            val items = arrayListOf(
                1,
                2,
                3,
                4
            ).map {
                DynamicMessageFragment().apply {
                    // filterType is the page index plus one, so the likes page at index 1 gets
                    // filterType 2.
                    filterType = it.toByte()
                    sessionId = session
                }
            }
            vpContent.adapter = ViewPagerAdapter(this@DynamicMessageActivity, items)
            vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> showAllTab()
                        1 -> showLikesTab()
                        2 -> showCommentTab()
                        3 -> showGiftTab()
                    }
                }
            })
            // A limit equal to the four items keeps all pages created, instead of only the
            // neighbours of the current page.
            vpContent.offscreenPageLimit = items.size

            tvAll.setSingleClickListener {
                showAllTab()
            }
            tvLikes.setSingleClickListener {
                showLikesTab()
            }
            tvComment.setSingleClickListener {
                showCommentTab()
            }
            tvGift.setSingleClickListener {
                showGiftTab()
            }
        }

        // Applies the initial tab styling and logs the first exposure with page_type 1.
        showAllTab()
    }

    companion object {
        const val defaultPage = 0
    }
}
