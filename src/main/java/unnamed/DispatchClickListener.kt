/*
 * Handles clicks for several unrelated screens in one listener class. The kinds value picks the
 * branch, and first and second are cast to the objects that branch needs, so a mismatched pair
 * throws a cast error at click time. Any kinds value other than 0 to 7 falls to the last branch,
 * which throttles a click handler through the shared SingleClick hash and time fields.
 */
package unnamed

import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.SingleClick
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.dispatch.GlobalDispatchManager
import chat.bithouse.kachi.dynamic.adapter.DynamicAdapter
import chat.bithouse.kachi.dynamic.bean.DynamicTitle
import chat.bithouse.kachi.level.bean.LevelRewardItem
import chat.bithouse.kachi.level.views.LevelRewardItemView
import chat.bithouse.kachi.room.dialog.like.RoomLikeGiftDialog
import chat.bithouse.kachi.room.data.RoomLevelInfo
import chat.bithouse.kachi.room.report.ReportFragment
import chat.bithouse.kachi.room.report.adapter.ReportAdapter
import chat.bithouse.kachi.room.report.data.ReportReason
import chat.bithouse.kachi.room.report.data.ReportScreenshot
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.zhpan.bannerview.utils.BannerUtils

class DispatchClickListener(val first: Any, val second: Any, val kinds: Byte) : View.OnClickListener {
    override fun onClick(v: View) {
        if (0.toByte() == kinds) {
            val adapter = first as BaseBannerAdapter<*>
            val adapterPosition = (second as BaseViewHolder<*>).adapterPosition
            // The page click runs only when adapter.c is set and the holder still has a position;
            // a position of -1 drops the click.
            if (adapter.c != null && adapterPosition != -1) {
                val realPosition = BannerUtils.a(adapterPosition, adapter.a.size)
                val pageClickListener = adapter.c
                (pageClickListener.second as BannerViewPager.OnPageClickListener).i(realPosition)
            }
        } else if (1.toByte() == kinds) {
            // Kinds 1 and 2 pass the holder, the adapter and the clicked view to static helpers on
            // the adapter classes.
            BaseBinderAdapter.g(
                first as com.chad.library.adapter.base.viewholder.BaseViewHolder,
                second as BaseBinderAdapter,
                v
            )
        } else if (2.toByte() == kinds) {
            BaseProviderMultiAdapter.f(
                first as com.chad.library.adapter.base.viewholder.BaseViewHolder,
                second as BaseProviderMultiAdapter<*>,
                v
            )
        } else if (3.toByte() == kinds) {
            val vh = first as DynamicAdapter.TitleViewHolder
            // Without a root view or a context, the link is not dispatched.
            val context = vh.rootView?.context
            if (context != null) {
                GlobalDispatchManager.dispatchUri(context, (second as DynamicTitle).link)
            }
        } else if (4.toByte() == kinds) {
            val item = first as LevelRewardItem
            val view = second as LevelRewardItemView
            // The checks run in this order, so an item that cannot be received shows the
            // cannot-receive toast even if it was already received. Only a receivable, unreceived
            // item reaches the view's listener.
            if (!item.canReceive()) {
                ToastUtils.showById(R.string.level_reward_cannot_receive)
            } else if (item.hasReceived()) {
                ToastUtils.showById(R.string.level_reward_has_received)
            } else {
                val listener = view.listener
                listener?.onRewardClick(item, view)
            }
        } else if (5.toByte() == kinds) {
            val adapter = first as ReportAdapter
            val item = second as MultiItemEntity

            adapter.onReasonClick.invoke(item)
            // Input counts as valid only for a reason of type 1; the cast requires each clicked
            // item here to be a ReportReason.
            adapter.onInputValid.invoke((item as ReportReason).type == 1)
        } else if (6.toByte() == kinds) {
            val fragment = first as ReportFragment
            val screenshot = second as ReportScreenshot
            val vm = fragment.viewModel
            if (vm == null) {
                return
            }
            val uuid = screenshot.uuid
            val screenshotList = vm.screenshotList
            // Nothing is removed while vm.submitting.e() returns true.
            val isSubmitting = vm.submitting.e() == true
            if (isSubmitting) return

            // The screenshot's upload job is taken out of the map and cancelled. Then every
            // screenshot with that uuid is filtered out, and the new list is stored both on the
            // holder and in the live data.
            val job = vm.uploadJobs.remove(uuid)
            job?.cancel()
            val screenshots = screenshotList.screenshots.filter { it.uuid != screenshot.uuid }
            screenshotList.screenshots = screenshots
            vm.screenshotsLiveData.value = screenshots
        } else if (7.toByte() == kinds) {
            val dialog = first as RoomLikeGiftDialog
            val rewardInfo = second as RoomLevelInfo.RewardInfo
            // The dialog is dismissed for every reward, but the listener gets only rewards that
            // pass checkIsGift.
            dismissSafely(dialog)
            if (rewardInfo.checkIsGift()) {
                dialog.listener?.invoke(rewardInfo)
            }
        } else {
            val container = first as View
            val listener = second as (View) -> Unit
            // The SingleClick fields are shared by all listeners of this kind, so a click on
            // another container always runs and resets the record. On the same container, clicks
            // at 1000 ms, 1300 ms and 1600 ms run, are dropped, and run (600 > 500). A gap of
            // exactly 500 ms is dropped.
            if (container.hashCode() != SingleClick.lastHash) {
                //不是同一个对象,设置对象的Hashcode并记录当前的时间，保证下次点击是可靠的
                SingleClick.lastHash = container.hashCode()
                SingleClick.lastClickTime = System.currentTimeMillis()
                listener.invoke(v)
            } else if (System.currentTimeMillis() - SingleClick.lastClickTime > 500L) {
                //是同一个对象not为空，且剪短时间大于500，认为是有效点击
                //保存本次点击的时间
                SingleClick.lastClickTime = System.currentTimeMillis()
                listener.invoke(v)
            }
        }
    }
}
