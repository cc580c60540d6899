/*
 * Drives the home screen's bottom bar of five tab items, indexed 0 Find, 1 Dynamic, 2 Party, 3
 * Message and 4 My. initViews looks up each item in the inflated layout, sends its single tap to a
 * select method and its double tap to a public lambda the host may set. Each select method notes
 * whether its tab was already current, then calls setTab. setTab clears every item, marks one and
 * picks the background color. The select method plays the item's animation only when the tab
 * changed, then casts mainTabCallback to MainActivity to switch pages and refresh user activity.
 */
package chat.bithouse.kachi.main

import android.content.Context
import android.util.AttributeSet
import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.baseui.CustomConstraint
import com.tordenix.rum.android.sdk.track.TrackInstrument

/**
 * 描述: 首页底部切换tab
 */
class MainTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) :
    CustomConstraint(context, attrs, defStyle), View.OnClickListener {

    //发现按钮
    private var findTab: MainTabItemView? = null

    //聊天按钮
    private var messageTab: MainTabItemView? = null

    //星球按钮
    private var partyTab: MainTabItemView? = null

    //动态按钮
    private var dynamicTab: MainTabItemView? = null

    //我的按钮
    private var myTab: MainTabItemView? = null

    //背景
    private var rootView: View? = null

    //记录当前的tab
    private var currentTab = 0

    //tab切换监听
    var mainTabCallback: MainTabCallback? = null

    //切换到发现的双击监听
    var onTabFindDoubleClick: (() -> Unit)? = null

    //切换到星球的双击监听
    var onTabPartyDoubleClick: (() -> Unit)? = null

    //切换到消息的双击监听
    var onTabMessageDoubleClick: (() -> Unit)? = null

    //切换到动态的双击监听
    var onTabDynamicDoubleClick: (() -> Unit)? = null


    /**
     * initViews looks up every tab id in this layout, so those ids must stay in it.
     */
    override fun getLayoutId(): Int {
        return R.layout.main_bottom_tab
    }

    /**
     * The findViewById results land in nullable fields, so any item missing from the layout is
     * skipped by the safe calls rather than failing here.
     */
    override fun initViews() {
        rootView = findViewById(R.id.root)
        findTab = findViewById(R.id.tab_find)
        findTab?.onClick = {
            selectFindTab()
        }

        // A double tap only forwards to the host's lambda and never reselects the tab; if the
        // lambda is unset nothing happens.
        findTab?.onDoubleClick = {
            onTabFindDoubleClick?.invoke()
        }

        dynamicTab = findViewById(R.id.tab_dynamic)
        dynamicTab?.onClick = {
            selectDynamicTab()
        }

        dynamicTab?.onDoubleClick = {
            onTabDynamicDoubleClick?.invoke()
        }

        partyTab = findViewById(R.id.tab_party)
        partyTab?.onClick = {
            selectPartyTab()
        }

        partyTab?.onDoubleClick = {
            onTabPartyDoubleClick?.invoke()
        }

        messageTab = findViewById(R.id.tab_message)
        messageTab?.onClick = {
            selectMessageTab()
        }
        messageTab?.onDoubleClick = {
            onTabMessageDoubleClick?.invoke()
        }

        myTab = findViewById(R.id.tab_my)
        myTab?.onClick = {
            selectMyTab()
        }

        // 暂未使用
        myTab?.onDoubleClick = {

        }
    }

    /**
     * Only the message tab shows a numeric badge; the count is passed through unchanged.
     */
    fun setIMNumber(number: Int) {
        messageTab?.setRedDotNum(number)
    }

    /**
     * GONE rather than INVISIBLE, so the hidden dot takes no space in the item's layout.
     */
    fun setMyRedDotShow(isShow: Boolean) {
        myTab?.redDotView?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * 选中指定的tab
     */
    fun setTab(tab: Int) {
        // Stored first and even for indices outside 0..4; such an index leaves no item selected.
        currentTab = tab
        // Every item is cleared before one is set, so at most one tab is ever shown selected.
        findTab?.isSelected = false
        dynamicTab?.isSelected = false
        partyTab?.isSelected = false
        messageTab?.isSelected = false
        myTab?.isSelected = false
        when (tab) {
            0 -> {
                findTab?.isSelected = true
            }

            1 -> {
                dynamicTab?.isSelected = true
            }

            2 -> {
                partyTab?.isSelected = true
            }

            3 -> {
                messageTab?.isSelected = true
            }

            4 -> {
                myTab?.isSelected = true
            }
        }
        // The Find tab gets its own background color; every other index, including out-of-range
        // ones, gets the second color.
        if (tab == FIND_TAB_INDEX) {
            rootView?.setBackgroundColor(BizUtils.app.getColor(R.color.color_black_12151f))
        } else {
            rootView?.setBackgroundColor(BizUtils.app.getColor(R.color.color_black_0a0c14))
        }
    }


    /**
     * 选中动态
     */
    private fun selectDynamicTab() {
        // Read before setTab, which overwrites currentTab. Example: currentTab is 1 and Dynamic is
        // tapped again, so this is false and no animation plays. The selection, page switch and
        // refresh still run.
        val isPlayLiving = currentTab != 1
        setTab(1)
        if (isPlayLiving) {
            dynamicTab?.playLivingAnimation()
        }
        // Both calls go through a cast of the callback to MainActivity; when no callback is set,
        // only the visual selection changes.
        if (mainTabCallback != null) {
            (mainTabCallback as MainActivity?)?.switchTab(1, null)
            (mainTabCallback as MainActivity?)?.mainVM?.refreshUserActive()
        }
    }

    /**
     * 选中发现
     */
    private fun selectFindTab() {
        val isPlayLiving = currentTab != FIND_TAB_INDEX
        setTab(FIND_TAB_INDEX)
        if (isPlayLiving) {
            findTab?.playLivingAnimation()
        }
        if (mainTabCallback != null) {
            (mainTabCallback as MainActivity?)?.switchTab(FIND_TAB_INDEX, null)
            (mainTabCallback as MainActivity?)?.mainVM?.refreshUserActive()
        }
    }

    /**
     * 选中聊天
     */
    private fun selectMessageTab() {
        val isPlayLiving = currentTab != 3
        setTab(3)
        if (isPlayLiving) {
            messageTab?.playLivingAnimation()
        }
        if (mainTabCallback != null) {
            (mainTabCallback as MainActivity?)?.switchTab(3, null)
            (mainTabCallback as MainActivity?)?.mainVM?.refreshUserActive()
        }
    }

    //选中我的
    private fun selectMyTab() {
        val isPlayLiving = currentTab != 4
        setTab(4)

        if (isPlayLiving) {
            myTab?.playLivingAnimation()
        }
        // Besides the usual switch and refresh, the My tab also asks the view model to request its
        // red dot state.
        if (mainTabCallback != null) {
            (mainTabCallback as MainActivity?)?.switchTab(4, null)
            (mainTabCallback as MainActivity?)?.mainVM?.requestMyPageRedDot()
            (mainTabCallback as MainActivity?)?.mainVM?.refreshUserActive()
        }
    }

    //选中星球
    private fun selectPartyTab() {
        val isPlayLiving = currentTab != 2
        setTab(2)
        if (isPlayLiving) {
            partyTab?.playLivingAnimation()
        }
        if (mainTabCallback != null) {
            (mainTabCallback as MainActivity?)?.switchTab(2, null)
            (mainTabCallback as MainActivity?)?.mainVM?.refreshUserActive()
        }
    }


    /**
     * Reports the click to the tracking SDK first, then routes by view id to the same select
     * methods the items' onClick lambdas use.
     */
    override fun onClick(v: View?) {
        TrackInstrument.trackViewOnClick(v)
        when (v?.id) {
            R.id.tab_find -> {
                selectFindTab()
            }

            R.id.tab_dynamic -> {
                selectDynamicTab()
            }

            R.id.tab_party -> {
                selectPartyTab()
            }

            R.id.tab_message -> {
                selectMessageTab()
            }

            R.id.tab_my -> {
                selectMyTab()
            }

        }
    }

    /**
     * main界面主Tab切换回调
     */
    interface MainTabCallback {
        /** Shows the page of tab [currentIndex] (0 Discover, 1 Dynamic, 2 Party, 3 Message, 4 My). */
        fun switchTab(currentIndex: Int, function: (() -> Unit)?)
    }

    /**
     * Equals the literal 0 used in setTab's when branch, so the two must stay in step.
     */
    companion object {
        //发现id
        const val FIND_TAB_INDEX = 0
    }
}
