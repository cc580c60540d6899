package chat.bithouse.kachi.room.manager

import android.content.Context

import androidx.viewpager.widget.ViewPager

import chat.bithouse.kachi.biz.baseui.SimpleViewPagerAdapter
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowDialogFragmentHolder
import chat.bithouse.kachi.biz.baseui.views.BasePagerView

import java.util.concurrent.atomic.AtomicBoolean

class RoomManageManager(context: Context) : RoomBaseManager(context) {

    var viewPager: ViewPager? = null
    var pagerAdapter: SimpleViewPagerAdapter? = null
    var dialogHolder: BottomShowDialogFragmentHolder? = null

    var listener: ManageListener? = null

    val attached: AtomicBoolean = AtomicBoolean(false)

    val managementListener = ManagementCallback(this)
    val banListener = BanCallback(this)
    val blacklistListener = BlacklistCallback(this)

    override fun onRoomDestroy() {
        release()
    }

    override fun release() {
        // Page refreshers are released first, while the adapter still gives access to its pages.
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

        // Both the pager and this manager drop the adapter, so neither keeps the pages alive.
        viewPager?.adapter = null
        pagerAdapter = null
        viewPager = null
        listener = null
        dialogHolder = null

        // Base release runs last, after this manager's own references are cleared.
        super.release()
    }

    interface ManageListener {

    }

}
