/*
 * Builds and shows a bottom-sheet dialog holding a three-page pager of management, ban and
 * blacklist views with a tab indicator. Each page is wired to one of the callback objects owned by
 * this manager. Every showManage call inflates new views, releases the refreshers of the previous
 * adapter's pages, loads data on each new page and shows the dialog through the fragment manager.
 * Release drops the same refreshers and clears all view and listener references.
 */
package chat.bithouse.kachi.room.manager

import android.content.Context
import android.view.LayoutInflater

import androidx.viewpager.widget.ViewPager

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.SimpleViewPagerAdapter
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowDialogFragmentHolder
import chat.bithouse.kachi.biz.baseui.dialog.ViewHolderFragment
import chat.bithouse.kachi.biz.baseui.views.BasePagerView
import chat.bithouse.kachi.databinding.RoomManageViewBinding
import chat.bithouse.kachi.room.manager.manage.views.RoomManageBanView
import chat.bithouse.kachi.room.manager.manage.views.RoomManageBlacklistView
import chat.bithouse.kachi.room.manager.manage.views.RoomManageManagementView

import java.util.concurrent.atomic.AtomicBoolean

class RoomManageManager(context: Context) : RoomBaseManager(context) {

    var viewPager: ViewPager? = null
    var pagerAdapter: SimpleViewPagerAdapter? = null
    var dialogHolder: BottomShowDialogFragmentHolder? = null

    var listener: ManageListener? = null

    val attached: AtomicBoolean = AtomicBoolean(false)

    /**
     * Created once per manager, so pages from repeated showManage calls report to the same
     * callback objects.
     */
    val managementListener = ManagementCallback(this)
    val banListener = BanCallback(this)
    val blacklistListener = BlacklistCallback(this)

    override fun onRoomDestroy() {
        release()
    }

    /** Shows the room's management sheet: its admins, the muted users and the kicked users, one page each. */
    fun showManage() {
        // Without a fragment manager, nothing is inflated or shown.
        val fm = fragmentManager ?: return
        val b = RoomManageViewBinding.inflate(LayoutInflater.from(context))
        val pages = arrayListOf<BasePagerView>(
            RoomManageManagementView.create(context, managementListener, false),
            RoomManageBanView(context).also { it.banListener = banListener },
            RoomManageBlacklistView(context).also { it.blacklistListener = blacklistListener })
        // The old pages' refreshers are released here, before pagerAdapter is overwritten and the
        // only reference to them is lost.
        pagerAdapter?.pages?.forEach {
            it.refresher?.release()
            it.refresher = null
        }
        pagerAdapter = SimpleViewPagerAdapter().also {
            it.pages = pages
            // Titles follow the same order as the pages list: admins, banned, blacklist.
            it.titles = listOf(R.string.room_manage_tab_admins, R.string.room_manage_tab_banned, R.string.room_manage_tab_blacklist).map(StringUtils::getString)
        }
        viewPager = b.vpManageTabs.also { it.adapter = pagerAdapter }
        // The indicator is bound after the adapter is set, so it reads the three titles.
        b.manageTabsIndicator.setViewPager(b.vpManageTabs)
        // Each page starts loading before the dialog is shown.
        pages.forEach { it.loadData() }
        dialogHolder = BottomShowDialogFragmentHolder().also {
            it.contentFragment = ViewHolderFragment().apply { rootView = b.root }
            it.show(fm, "RoomManage")
        }
    }

    override fun release() {
        val adapter: SimpleViewPagerAdapter? = pagerAdapter
        if (adapter != null) {
            val pages: Iterable<BasePagerView>? = adapter.pages
            if (pages != null) {
                for (v in pages) {
                    v.refresher?.release()
                    v.refresher = null
                }
            }
        }

        // The adapter is detached from the pager before the references are nulled, so the pager
        // releases its pages.
        viewPager?.adapter = null
        pagerAdapter = null
        viewPager = null
        listener = null
        dialogHolder = null

        // The base release runs last, after this manager's own cleanup.
        super.release()
    }

    interface ManageListener {

    }

}
