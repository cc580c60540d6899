/*
 * Lets the user pick profile labels grouped by category and returns the picks. onCreate reads the
 * incoming selection, sets up system-bar insets and the top bar, then requests the category list.
 * onData turns each usable category into a pager fragment and a tab view, and links tab taps to
 * the pager and page changes back to tab styling. One selectedLabels list is shared with each
 * fragment and with the adapter listener, and finish hands that list back as the result.
 */
package chat.bithouse.kachi.main.my

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.UserLabelItem
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.baseui.BasePagerAdapter
import chat.bithouse.kachi.biz.baseui.views.TopBarView
import chat.bithouse.kachi.databinding.ActivityUserLabelsBinding
import chat.bithouse.kachi.main.my.adapter.UserLabelsAdapter
import chat.bithouse.kachi.main.my.request.UserLabelListRequest
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.gyf.immersionbar.ImmersionBar

class UserLabelsActivity : BizBaseActivity() {

    private lateinit var binding: ActivityUserLabelsBinding

    /**
     * This is the single selection list. The same instance goes to each fragment and is returned
     * by the listener, so any change made through them is what finish sends back.
     */
    private val selectedLabels = ArrayList<UserLabelItem>()

    private val tabViews = ArrayList<View>()

    /**
     * Every fragment gets this one listener, which exposes only the activity's selectedLabels.
     */
    private val listener: UserLabelsAdapter.LabelAdapterListener = object : UserLabelsAdapter.LabelAdapterListener {
        override fun selectedLabels() = selectedLabels
    }

    companion object {
        const val DEFAULT_TAB: Int = 0
    }

    /**
     * Any exit through finish, including the top-bar back button, returns RESULT_OK with the
     * current selection under the same key the caller used to pass it in.
     */
    override fun finish() {
        val resultIntent = Intent()
        resultIntent.putParcelableArrayListExtra(
            "selected_labels", selectedLabels
        )
        setResult(RESULT_OK, resultIntent)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserLabelsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        tabViews.clear()
        val pluginImmersionBar = ImmersionBar.with(this, false)
        pluginImmersionBar.transparentBar()
        pluginImmersionBar.statusBarDarkFont(true)
        pluginImmersionBar.init()

        val placeholderLayoutParams = binding.spaceTopPlaceholder.layoutParams as ConstraintLayout.LayoutParams

        // The top inset sizes the placeholder under the transparent status bar, and the bottom
        // inset becomes bottom padding on the root.
        binding.clRoot.setWindowInsetsListener {
            placeholderLayoutParams.height = it.top
            binding.clRoot.setPadding(0, 0, 0, it.bottom)
        }
        val customTitleBar = this.findViewById<TopBarView>(R.id.top_bar)

        customTitleBar.setTitle(R.string.profile_user_labels_mine)
        customTitleBar.setBackClickListener {
            finish()
        }

        // Incoming labels are copied into the shared list, so fragments created later see them as
        // the starting selection.
        intent.getParcelableArrayListExtra<UserLabelItem>("selected_labels")?.run {
            selectedLabels.addAll(this)
        }

        val bizBaseRequest = UserLabelListRequest()

        // The listener is assigned before execute so the response is delivered here. On error only
        // a toast is shown and no tabs are built.
        bizBaseRequest.listener = object : SimpleModelRequestListener<ArrayList<UserLabelCategoryBean>>() {
            override fun onError(errCode: Int, errMsg: String, data: BizInfo<*>?) {
                ToastUtils.showTextOrNetworkError(errMsg)
            }

            override fun onData(info: BizInfo<*>) {
                (info.data as ArrayList<UserLabelCategoryBean?>?)?.run {
                    var currentTab = DEFAULT_TAB
                    // An empty category list leaves any existing tabs and pager untouched.
                    if (this.isNotEmpty()) {
                        // Old tabs are cleared before the rebuild so a repeated response does not
                        // append duplicates.
                        tabViews.clear()
                        binding.llTab.removeAllViews()
                        val titleArrayList = ArrayList<String>()
                        val fragmentArrayList = ArrayList<UserLabelListFragment>()

                        // index counts every category, including skipped ones. Tab tags therefore
                        // use the position in the server list; currentTab is checked against the pager position.
                        this.forEachIndexed { index, item ->
                            val dataItem = item

                            val dataItems = dataItem?.children
                            // A category is kept when its name is non-empty and children is not an
                            // empty list, so null children still yield a tab with an empty
                            // fragment. Example: name A with null children is kept, name B with no
                            // children is skipped, an empty name is skipped, and a null entry is
                            // skipped because its name counts as empty.
                            if (!TextUtils.isEmpty(dataItem?.name) and !(dataItems!=null && dataItems.isEmpty())) {

                                val titleStr = dataItem?.name ?: ""
                                titleArrayList.add(titleStr)
                                val fragment = UserLabelListFragment()
                                if (dataItems != null) {
                                    fragment.items.addAll(dataItems)
                                }
                                // The list is passed by reference, not copied, so each fragment
                                // flags its items from the activity's own list.
                                fragment.selectedLabels = selectedLabels
                                fragment.labelListener = listener
                                val arguments = Bundle()
                                fragment.arguments = arguments
                                fragmentArrayList.add(fragment)

                                val inflater = LayoutInflater.from(this@UserLabelsActivity)
                                val tabView = inflater.inflate(R.layout.item_user_tab, binding.llTab, false)
                                val tabTextView = tabView.findViewById<AppCompatTextView>(R.id.tv_tab)
                                tabTextView?.text = titleStr
                                tabTextView?.tag = index

                                // tabViews.size equals this tab's pager position before it is
                                // added, so the first kept tab starts highlighted even when
                                // earlier categories were skipped.
                                if (currentTab == tabViews.size) {
                                    tabView.findViewById<View>(R.id.v_select_tab).visibility = View.VISIBLE
                                    tabView.findViewById<AppCompatTextView>(R.id.tv_tab).typeface =
                                        ResourcesCompat.getFont(this@UserLabelsActivity, R.font.display_bold)
                                    tabView.setPadding(0, 0, 0, 0)
                                } else {
                                    tabView.findViewById<View>(R.id.v_select_tab).visibility = View.GONE
                                    tabView.findViewById<AppCompatTextView>(R.id.tv_tab).typeface =
                                        ResourcesCompat.getFont(this@UserLabelsActivity, R.font.display_regular)

                                    // Unselected tabs get a 50dp left inset, while the selected
                                    // tab gets none.
                                    tabView.setPadding(dpToPxInt(50), 0, 0, 0)
                                }
                                binding.llTab.addView(tabView)
                                tabViews.add(tabView)
                            }
                        }

                        // Titles, fragments and tabViews are appended in the same loop step, so
                        // index i in each of them refers to the same category.
                        val basePagerAdapter = BasePagerAdapter(supportFragmentManager)
                        basePagerAdapter.titles = titleArrayList
                        basePagerAdapter.fragments = fragmentArrayList

                        binding.viewPager.adapter = basePagerAdapter

                        if (tabViews.isNotEmpty()) {
                            // Here index is the position in tabViews, which matches the pager
                            // position, unlike the tag stored on the text view.
                            tabViews.forEachIndexed { index, view ->
                                view.findViewById<View>(R.id.v_tab_click).setSingleClickListener {
                                    TrackInstrument.trackViewOnClick(UserLabelsActivity::class.java, it)

                                    // Changing currentItem makes the pager call onPageSelected,
                                    // which restyles the tabs.
                                    binding.viewPager.currentItem = index
                                }
                            }

                            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                                override fun onPageScrolled(
                                    position: Int,
                                    positionOffset: Float,
                                    positionOffsetPixels: Int
                                ) {
                                }
                                override fun onPageScrollStateChanged(state: Int) {
                                }
                                override fun onPageSelected(position: Int) {
                                    // Every tab is first reset to the unselected look, then only
                                    // the tab at position is highlighted, and getOrNull tolerates
                                    // a position that has no tab.
                                    tabViews.forEach {
                                        it.findViewById<View>(R.id.v_select_tab).visibility = View.GONE
                                        it.findViewById<AppCompatTextView>(R.id.tv_tab).typeface =
                                            ResourcesCompat.getFont(this@UserLabelsActivity, R.font.display_regular)
                                    }
                                    val tabView = tabViews.getOrNull(position)
                                    tabView?.run {

                                        tabView.findViewById<View>(R.id.v_select_tab).visibility = View.VISIBLE
                                        tabView.findViewById<AppCompatTextView>(R.id.tv_tab).typeface =
                                            ResourcesCompat.getFont(this@UserLabelsActivity, R.font.display_bold)
                                    }
                                }
                            })
                        }
                    }
                }
            }
        }
        val httpEngine = bizBaseRequest.execute()
        addHttpEngine(httpEngine)
    }


}
