/*
 * Shows a rotating switcher of portraits grouped into three category tabs. onCreate builds the
 * views and starts PortraitPeopleListRequest. InitDataListener stores the reply in vo, sets
 * tabIndex and category, and calls refreshViews, which feeds the category's image urls to the
 * switcher adapter and highlights the matching tab. animateToTab shares tabIndex and rotates
 * ivCurr from the old tab to the new one. A failed load is repeated by onRetry.
 */
package chat.bithouse.kachi.virtual

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.baseui.LoadingManager
import chat.bithouse.kachi.databinding.ActivityPortraitPeopleSelectBinding
import chat.bithouse.kachi.virtual.adapter.PortraitPeopleSwitchAdapter
import chat.bithouse.kachi.virtual.bean.PortraitPeople
import chat.bithouse.kachi.virtual.bean.PortraitPeopleCategory
import chat.bithouse.kachi.virtual.bean.PortraitPeopleListInfo
import chat.bithouse.kachi.virtual.request.PortraitPeopleListRequest
import unnamed.PortraitPeopleClickListener
import unnamed.PortraitSelectListener
import java.util.Objects

class PortraitPeopleSelectActivity : BizBaseActivity(), LoadingManager.LoadingRetryCallback {
    companion object {
        /**
         * Passed as both animations to overridePendingTransition, so finish closes the screen
         * without a transition animation.
         */
        const val NE = 0
    }

    lateinit var binding: ActivityPortraitPeopleSelectBinding

    var vo: PortraitPeopleListInfo? = null
    var loadingManager: LoadingManager? = null
    var adapter: PortraitPeopleSwitchAdapter? = null
    /**
     * 0, 1 or 2 for the left, center and right tab. It starts at the center, matching
     * InitDataListener.
     */
    var tabIndex: Byte = 1
    var category: PortraitPeopleCategory? = null
    var curr: PortraitPeople? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPortraitPeopleSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Any exception while building views or starting the request closes the screen instead of
        // leaving it half set up.
        try {
            initViews()
            val cmd = PortraitPeopleListRequest()
            cmd.listener = InitDataListener(this)
            cmd.execute()
        } catch (e: Exception) {
            e.toString()
            finish()
        }
    }

    /**
     * Back presses are swallowed, so the screen closes only through finish().
     */
    override fun onBackPressed() {}

    fun initViews() {
        binding.vSwitch.apply {
            // For example, a 1080px-wide screen gives radius 432 and distance 717.12.
            radius = BizUtils.getScreenWidth().toFloat() / 2.5f
            distance = radius * 1.66f
            setOnItemSelectedListener(PortraitSelectListener(this@PortraitPeopleSelectActivity))
            setOnMovedListener(PortraitSelectListener(this@PortraitPeopleSelectActivity))
            this@PortraitPeopleSelectActivity.adapter = PortraitPeopleSwitchAdapter()
            setAdapter(this@PortraitPeopleSelectActivity.adapter!!)
            loopRotationZ = -20
        }
        binding.tvLeft.setOnClickListener(PortraitPeopleClickListener(this, 0))
        binding.tvCenter.setOnClickListener(PortraitPeopleClickListener(this, 1))
        binding.tvRight.setOnClickListener(PortraitPeopleClickListener(this, 2))
        binding.tvConfirm.setOnClickListener(PortraitPeopleClickListener(this, 3))
        loadingManager?.release()
        loadingManager = LoadingManager(binding.container, this)
    }

    fun refreshViews() {
        Objects.toString(category)
        // With no category the adapter is left untouched, but the tab highlight is still updated.
        category?.list?.let { getList ->
            val imgList = ArrayList<String>()
            for (item in getList) {
                imgList.add(item.url)
            }
            adapter?.apply {
                urls = imgList
                notifyDataSetChanged()
            }
        }
        binding.tvLeft.isSelected = tabIndex.toInt() == 0
        binding.tvCenter.isSelected = tabIndex.toInt() == 1
        binding.tvRight.isSelected = tabIndex.toInt() == 2
    }

    fun hasPeople(index: Int): Boolean {
        // True only for an index inside vo.list whose category holds people. For example, index 3
        // with three categories fails and shows the wait toast.
        if (index >= 0 && index < (vo?.list?.size ?: 0) && (vo?.list?.get(index)?.list?.size ?: 0) > 0) {
            return true
        }
        ToastUtils.showText(StringUtils.getString(R.string.portrait_wait_please))
        return false
    }

    fun animateToTab(newTab: Int) {
        // Tabs sit 23 degrees apart around the center tab. Moving from tab 1 to tab 2 rotates from
        // 0 to 23 degrees, and moving to tab 0 rotates to -23.
        val from = (tabIndex - 1) * 23f
        val to = (newTab - 1) * 23f
        tabIndex = newTab.toByte()
        binding.ivCurr.pivotY = BizUtils.dpToPx(390f).toFloat()
        val anim = ObjectAnimator.ofFloat(binding.ivCurr, View.ROTATION, from, to).apply {
            duration = 300
        }
        anim.start()
    }

    override fun onRetry() {
        val cmd = PortraitPeopleListRequest()
        cmd.listener = InitDataListener(this)
        cmd.execute()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(NE, NE)
    }

    override fun onDestroy() {
        loadingManager?.release()
        loadingManager = null
        super.onDestroy()
    }
}
