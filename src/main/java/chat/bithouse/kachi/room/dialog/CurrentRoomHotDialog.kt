/*
 * Shows a bottom dialog with a room's hot countdown, its top three contributors and the prizes
 * loaded for it. The caller sets roomId and countdown before the dialog is shown. initViews draws
 * the first clock value, sets up the prize grid and sends one prize request, whose callback fills
 * the rank slots and either the single-prize view or the grid. RoomHotCountDownEvent updates reach
 * onEventMainThread, which changes the go button and, at exactly zero, lets a tap run
 * onDismissCallback and close the dialog. onStart overrides part of the window style set in
 * applyWindowStyle.
 */
package chat.bithouse.kachi.room.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.event.RoomHotCountDownEvent
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DateUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.getLocalizedText
import chat.bithouse.kachi.biz.base.utils.setInvisible
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.biz.baseui.kt.loadAvatar
import chat.bithouse.kachi.biz.baseui.kt.loadWithPlaceholder
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.databinding.DialogCurrentRoomHotBinding
import chat.bithouse.kachi.room.create.request.RoomRedPacketPrizesRequest
import chat.bithouse.kachi.room.data.RoomRedPacketPrizeInfo
import chat.bithouse.kachi.room.data.RoomRedPacketPrizes
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.galbedex.widget.RLoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CurrentRoomHotDialog : BaseVBFDialogFragment<DialogCurrentRoomHotBinding>() {

    /**
     * Sent as the request's redEnvelopeId in decimal form, so it must be set before initViews
     * runs; left unset, the request carries "0".
     */
    var roomId: Long = 0L

    /**
     * Read only once, in initViews, for the first clock text; after that the clock is driven by
     * RoomHotCountDownEvent values.
     */
    var countdown: Long = 0L

    /**
     * Invoked only from the go button after an event with a countdown of exactly 0, and always
     * just before the dialog dismisses itself.
     */
    var onDismissCallback: (() -> Unit)? = null

    /**
     * Backs the four-column grid and receives records only when the response holds a number of
     * prizes other than one.
     */
    private val receiveListAdapter = object : BaseQuickAdapter<RoomRedPacketPrizeInfo, BaseViewHolder>(R.layout.item_room_hot_prize) {
        override fun convert(holder: BaseViewHolder, item: RoomRedPacketPrizeInfo) = Unit.apply {
            holder.setText(R.id.contentTV, item.receiveName?.let { getLocalizedText(it) })
            holder.setText(R.id.descTV, item.receiveContent?.let { getLocalizedText(it) })
            // The coins icon stays visible only for receiveType 4; setGone hides it for every
            // other type.
            holder.setGone(R.id.coinsIV, item.receiveType != 4)
            // Each bind queues a new image request on Coil's shared loader, aimed at this cell's
            // ImageView.
            holder.getView<ImageView>(R.id.iconIV).apply {
                val url = item.receiveIcon
                val loader = Coil.imageLoader(context)
                ImageRequest.Builder(context)
                    .data(url)
                    .target(this)
                    .build()
                    .also { loader.enqueue(it) }
            }
        }
    }

    /**
     * Opens the window at the bottom with a full dim and a slide animation. The WRAP_CONTENT width
     * and the dim of 1 are later replaced in onStart.
     */
    override fun applyWindowStyle() = Unit.apply {
        dialog?.window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            attributes.apply {
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
                windowAnimations = R.style.BottomDialogAnimation
                dimAmount = 1F
            }.also { attributes = it }
            // A ColorDrawable with no color is transparent, so only the layout's own background
            // shows instead of the default dialog frame.
            setBackgroundDrawable(ColorDrawable())
            ImmersionBar.with(this@CurrentRoomHotDialog, false).apply {
                transparentBar()
                // The navigation bar is recolored and given dark icons only when the device has
                // one.
                if (ImmersionBar.hasNavigationBar(this@CurrentRoomHotDialog)) {
                    navigationBarColor(R.color.color_f1f9fc)
                    navigationBarDarkIcon(true)
                }
            }.init()
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.setCancelable(true)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return DialogCurrentRoomHotBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        binding?.let { b ->
            b.coinsPrizesView.container.visibility = View.GONE
            b.countdownTV.text = DateUtils.formatClock(countdown)
            // Four columns, with 5dp gaps set through the item decoration.
            b.mList.layoutManager = GridLayoutManager(context, 4)
            b.mList.addItemDecoration(GridItemDecoration(0, BizUtils.dpInt(5F), BizUtils.dpInt(5F)))
            b.mList.adapter = receiveListAdapter
            b.closeIV.setSingleClickListener {
                dismissAllowingStateLoss()
            }
            // The loading dialog is shown right after execute, and both onError and onData cancel
            // it, so it closes on every outcome.
            RoomRedPacketPrizesRequest().apply {
                redEnvelopeId = roomId.toString()
                listener = object : SimpleModelRequestListener<RoomRedPacketPrizes>() {
                    override fun onError(code: Int, msg: String?, request: BizInfo<*>?) {
                        RLoadingDialog.cancel()
                    }

                    override fun onData(request: BizInfo<*>) {
                        RLoadingDialog.cancel()
                        (request.data as RoomRedPacketPrizes?)?.let {
                            // This scope is not tied to the fragment's lifecycle, which is why the
                            // block below checks isResumed and isDetached before touching views.
                            CoroutineScope(Dispatchers.Main).launch {
                                // The view may be gone or paused by the time the prizes arrive
                                binding?.takeIf { isResumed && !isDetached }?.apply {
                                    // isRank picks the ranking label; otherwise the heat label is
                                    // shown.
                                    receiveDescTV.text = StringUtils.getString(if (it.isRank()) R.string.huojian_gongxian_bangdan else R.string.huojian_gongxian_redu)
                                    // Only indices 0 to 2 match a branch, so with five
                                    // contributors the first three fill slots one to three and the
                                    // rest are ignored.
                                    it.contributeUsers?.forEachIndexed { index, user ->
                                        when (index) {
                                            // Slot one has no default text view to hide, unlike
                                            // slots two and three.
                                            0 -> {
                                                rankView.rankNameViewOne.setVisible(true)
                                                rankView.rankAvatarOneIV.loadAvatar(user.user?.avatar, 200f)
                                                rankView.rankNameOneTV.text = user.user?.nicknameLang?.let { getLocalizedText(it) }
                                                // Only the exact gender "M" gets the male icon; any
                                                // other value, null included, gets the female icon.
                                                rankView.rankSexOneIV.setImageResource(if (user.user?.gender == "M") R.drawable.icon_circle_sex_male else R.drawable.icon_circle_sex_female)
                                                rankView.rankAvatarOneIV.setSingleClickListener {
                                                    user.user?.uid
                                                }
                                            }
                                            1 -> {
                                                // The placeholder text for slot two is hidden once a
                                                // real contributor fills it.
                                                rankView.rankNameTwoDefTV.visibility = View.GONE
                                                rankView.rankNameViewTwo.setVisible(true)
                                                rankView.rankAvatarTwoIV.loadAvatar(user.user?.avatar, 200f)
                                                rankView.rankNameTwoTV.text = user.user?.nicknameLang?.let { getLocalizedText(it) }
                                                rankView.rankSexTwoIV.setImageResource(if (user.user?.gender == "M") R.drawable.icon_circle_sex_male else R.drawable.icon_circle_sex_female)
                                                rankView.rankAvatarTwoIV.setSingleClickListener {
                                                    user.user?.uid
                                                }
                                            }
                                            2 -> {
                                                rankView.rankNameThreeDefTV.visibility = View.GONE
                                                rankView.rankNameViewThree.setVisible(true)
                                                rankView.rankAvatarThreeIV.loadAvatar(user.user?.avatar, 200f)
                                                rankView.rankNameThreeTV.text = user.user?.nicknameLang?.let { getLocalizedText(it) }
                                                rankView.rankSexThreeIV.setImageResource(if (user.user?.gender == "M") R.drawable.icon_circle_sex_male else R.drawable.icon_circle_sex_female)
                                                rankView.rankAvatarThreeIV.setSingleClickListener {
                                                    user.user?.uid
                                                }
                                            }
                                        }
                                    }
                                    it.prizeRecords?.let { records ->
                                        // A single prize gets the dedicated coins view, several go to the grid
                                        if (records.size == 1) {
                                            coinsPrizesView.container.setVisible(true)
                                            coinsPrizesView.contentTV.text = records[0].receiveName?.let { find -> getLocalizedText(find) }
                                            coinsPrizesView.descTV.text = records[0].receiveContent?.let { find -> getLocalizedText(find) }
                                            // The coins logo shows as a placeholder while the
                                            // prize icon loads.
                                            coinsPrizesView.iconIV.loadWithPlaceholder(records[0].receiveIcon, R.drawable.icon_receive_room_hot_coins_logo)
                                        } else {
                                            receiveListAdapter.setList(records)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }.run {
                execute()
                RLoadingDialog.show(context, true)
            }
        }
    }

    /**
     * Runs after super.onStart so these values replace the ones from applyWindowStyle: full width
     * and a 0.75 dim. The !! requires the dialog to already have a window here.
     */
    override fun onStart() = super.onStart().also {
        val params = dialog?.window?.attributes!!.apply {
            dimAmount = 0.75f
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        dialog?.window?.attributes = params
    }

    /**
     * Events are delivered on the main thread, so binding views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RoomHotCountDownEvent?) {
        if (event == null) return
        binding?.apply {
            // A countdown of 5 gives a half-transparent go button and a visible countdown view; a
            // countdown of 0 or below makes the button opaque and hides the countdown view.
            goTV.alpha = if (event.countdown <= 0) 1F else 0.5F
            countDownView.setInvisible(event.countdown <= 0)
            countdownTV.text = DateUtils.formatClock(event.countdown)
            // Only an event with exactly 0 attaches the click action. The listener stays set for
            // any events that come after it.
            if (event.countdown == 0L) {
                goTV.setSingleClickListener {
                    // The callback runs before the dismiss, so the caller is notified while the
                    // dialog is still attached.
                    onDismissCallback?.invoke()
                    dismissAllowingStateLoss()
                }
            }
        }
    }

}
