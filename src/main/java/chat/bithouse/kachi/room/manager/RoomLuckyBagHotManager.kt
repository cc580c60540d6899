/*
 * Shows a room's heat meter and its queue of lucky bags, and runs the claim flow from tap through
 * animation to result dialog. initView wires the views and socket observer; fetchLuckyBagList,
 * getHot and startTimer fire requests whose listeners write luckyBags, hotInfo and serverTime back
 * into this manager, each listener dropping its response unless isActiveRoom accepts the liveId it
 * captured when created. serverTime is kept in seconds by a one-second coroutine loop and can be
 * reset by socket messages, while bag countdowns are in milliseconds. A claim moves a bag id into
 * requestingIds, queues an animation job in RoomHotPreDialog, then requests the result and queues
 * it in resultQueue, which shows one ReceiveRoomHotDialog at a time under the receiving flag.
 */
package chat.bithouse.kachi.room.manager

import android.content.Context
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.event.RoomHotCountDownEvent
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.SimpleRequestListener
import chat.bithouse.kachi.biz.base.socket.SocketObserveManager
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DateUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.databinding.RoomLuckyBagViewBinding
import chat.bithouse.kachi.manager.EventBusManager
import chat.bithouse.kachi.manager.RoomHeartManager
import chat.bithouse.kachi.manager.TokenRefreshInterceptor
import chat.bithouse.kachi.biz.base.request.BizServerTimeRequest
import chat.bithouse.kachi.room.create.request.RoomGetHotDescRequest
import chat.bithouse.kachi.room.create.request.RoomGetHotRequest
import chat.bithouse.kachi.room.create.request.RoomGetLuckyBagListRequest
import chat.bithouse.kachi.room.create.request.RoomReceiveLuckyBagRequest
import chat.bithouse.kachi.room.create.request.RoomReceiveLuckyBagResultRequest
import chat.bithouse.kachi.room.data.RoomHotInfo
import chat.bithouse.kachi.room.data.RoomLuckyBagInfo
import chat.bithouse.kachi.room.data.RoomLuckyBagReceiveInfo
import chat.bithouse.kachi.room.dialog.CurrentRoomHotDialog
import chat.bithouse.kachi.room.dialog.ReceiveRoomHotDialog
import chat.bithouse.kachi.room.dialog.RoomHotDescDialog
import chat.bithouse.kachi.room.dialog.RoomHotPreDialog
import chat.bithouse.kachi.room.view.RoomHeaderManager
import com.zenredex.lib.net.HttpEngineFactory
import com.galbedex.widget.RLoadingDialog
import java.util.ArrayDeque
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.LuckyBagDismissListener
import unnamed.ThrottledClickListener

class RoomLuckyBagHotManager(context: Context) : RoomBaseManager(context), SocketObserveManager.SocketMessageObserve {

    /**
     * Supplies the room id used by every request here and the header manager used for the follow
     * check before a claim.
     */
    interface RoomLuckyBagHotListener {
        val roomId: String?
        val headerManager: RoomHeaderManager?
    }

    /**
     * Set only by initView; setHotInfo, refreshLuckyBagView and updateLuckyBagTime throw
     * UninitializedPropertyAccessException if called before it.
     */
    private lateinit var viewBinding: RoomLuckyBagViewBinding

    private var hotInfo: RoomHotInfo? = null
    /**
     * Server clock in seconds, 0 until StartTimer or a socket message sets it; always multiplied
     * by 1000 before comparing with bag countdowns.
     */
    var serverTime: Long = 0
    /**
     * Kept sorted by RoomLuckyBagInfo's own ordering, so index 0 is the bag that drives the label,
     * the icon choice and the next claim.
     */
    val luckyBags = ArrayList<RoomLuckyBagInfo>()
    var listener: RoomLuckyBagHotListener? = null
    /**
     * Handle to the one-second ticking loop, so a new start or release can cancel the previous
     * loop instead of running two.
     */
    var timerJob: Job? = null

    fun initView() {
        // The observer is registered before the listener check, so it stays registered even when
        // the method returns early without building views.
        SocketObserveManager.addObserver(this)

        if (listener == null) return
        val activity = this.activity ?: return
        this.viewBinding = RoomLuckyBagViewBinding.inflate(activity.layoutInflater)
        this.view = viewBinding.root.also {
            it.addOnAttachStateChangeListener(this)
        }

        // The heat view first shows a loading dialog, then asks the server for description lines;
        // ShowHotDesc cancels the loading dialog and opens the description dialog.
        viewBinding.hotView.setSingleClickListener {
            RLoadingDialog.show(context, true)

            RoomGetHotDescRequest().also {
                it.listener = ShowHotDesc(this@RoomLuckyBagHotManager)
            }.run { execute() }
        }

        viewBinding.luckyBagView.setOnClickListener(ThrottledClickListener(300) {
            tryReceiveLuckyBag()
        })
    }

    override fun onRoomDestroy() {
        release()
    }

    /**
     * Clears claim bookkeeping and dismisses the animation dialog and every open result dialog,
     * then unregisters from the socket, drops the listener, stops the ticking loop and resets the
     * clock to 0.
     */
    override fun release() {
        requestingIds.clear()
        resultQueue.clear()
        receiving = false
        fragmentManager?.apply {
            val fragment = findFragmentByTag("RoomHotPreDialog") as? RoomHotPreDialog
            fragment?.dismissAllowingStateLoss()
            fragments.mapNotNull { item -> item as? ReceiveRoomHotDialog }.forEach { fragment ->
                fragment.dismissAllowingStateLoss()
            }
        }

        super.release()

        SocketObserveManager.observers.remove(this)

        this.listener = null
        timerJob?.cancel()
        timerJob = null

        this.serverTime = 0
    }

    fun setHotInfo(value: RoomHotInfo?) {
        value ?: return

        hotInfo = value

        // Whole-number percent of the current maximum, with 0 guarded: heat 30 of 120 gives
        // 30*100/120 = "25%"; heat above the maximum yields more than "100%" while the bar below
        // stops at full width.
        viewBinding.hotTV.text = if (value.currentMaxHeatValue == 0L) "0%" else "${(value.heatValue * 100 / value.currentMaxHeatValue).toInt()}%"
        viewBinding.hotBgView.setBackgroundResource(if (value.heatValue == 0L) R.color.transparent else R.drawable.room_lucky_progress_progress)
        // At zero heat the width is left as it was and the transparent background hides the bar.
        if (value.heatValue != 0L) {
            val progress = value.heatValue.toFloat() / value.currentMaxHeatValue.toFloat()
            viewBinding.hotBgView.layoutParams = viewBinding.hotBgView.layoutParams.apply {
                if (progress >= 1) {
                    this.width = dpToPxInt(38)
                } else {
                    // The bar scales to 38dp but never drops below 15dp: progress 0.25 gives
                    // 9.5dp, raised to 15dp; progress 0.75 gives 28.5dp.
                    this.width = max((dpToPxInt(38) * progress).toInt(), dpToPxInt(15))
                }
            }
        }
    }

    override fun onMessage(event: String, data: String) {
        when (event) {
            "1" -> {
                // Event "1" resyncs the local clock: its "time" field is divided by 1000 into
                // seconds, and the ticking loop carries on counting from the new value.
                val dataJson = JSONObject(data)
                if (dataJson.has("time")) {
                    val newTime = dataJson.getLong("time") / 1000
                    if (newTime != serverTime) {
                        serverTime = newTime
                    }
                }
            }
        }
    }

    fun fetchLuckyBagList() {
        RoomGetLuckyBagListRequest().also {
            it.liveId = listener?.roomId ?: ""
            it.listener = GetLuckyBagList(this@RoomLuckyBagHotManager)
        }.run { execute() }
    }

    fun getHot() {
        RoomGetHotRequest().also {
            it.liveId = listener?.roomId ?: ""
            it.listener = GetHot(this@RoomLuckyBagHotManager)
        }.run { execute() }
    }

    /** Fetches server time; StartTimer then ticks serverTime locally. */
    fun startTimer() {
        BizServerTimeRequest().also { it.listener = StartTimer(this@RoomLuckyBagHotManager) }.run { execute() }
    }

    private class GetLuckyBagList(private val manager: RoomLuckyBagHotManager) : SimpleModelRequestListener<List<RoomLuckyBagInfo>>() {
        private val roomKey = manager.liveId

        override fun onResponse(info: BizInfo<List<RoomLuckyBagInfo>>) {
            // The list is replaced as a whole, so bags absent from the response vanish, and
            // sorting puts the bag to show first at index 0.
            if (!manager.isActiveRoom(roomKey)) return
            val luckyBagList = info.data ?: return

            manager.luckyBags.clear()
            manager.luckyBags.addAll(luckyBagList)
            manager.luckyBags.sort()

            manager.refreshLuckyBagView()
        }
    }

    /**
     * Only one of hotView and luckyBagView is visible at a time; with bags present, the first bag
     * picks which of the two animation views shows.
     */
    fun refreshLuckyBagView() {
        when {
            luckyBags.isEmpty() -> {
                viewBinding.luckyBagView.isVisible = false
                viewBinding.hotView.setVisible(true)
            }

            else -> {
                try {
                    viewBinding.luckyBagView.setVisible(true)
                    viewBinding.hotHeatAV.setVisible(!luckyBags[0].isRankHot())
                    viewBinding.hotRankAV.setVisible(luckyBags[0].isRankHot())

                    viewBinding.hotView.isVisible = false

                    // Runs one update at once so the countdown label is filled before the timer's
                    // next tick.
                    lifecycleOwner.lifecycleScope.launch {
                        updateLuckyBagTime()
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Gates a claim in order: following the room, an unclaimed bag, and an elapsed countdown; only
     * then is the bag marked as requesting and the claim request sent.
     */
    private fun tryReceiveLuckyBag() {
        val currentListener = listener
        // Not following, or a null header manager, shows a prompt whose confirm button triggers
        // the follow action; the claim is not retried afterwards by this code.
        if (currentListener != null && currentListener.headerManager?.isOwnerOrFollowing() != true) {
            val builder = TipDialogBuilder.create(context)
            builder.text = StringUtils.getString(R.string.huojian_guanzhu_tishi)
            builder.confirmText = StringUtils.getString(R.string.follow_go)
            builder.cancelBackground = R.drawable.round24_gray_aab7c4_alpha20
            builder.cancelTextColor = BizUtils.app.getColor(R.color.color_black_505f70)
            builder.confirmBackground = R.drawable.round30_fcf54c_98e744
            builder.confirmTextColor = BizUtils.app.getColor(R.color.color_black_151d15)
            builder.listener = object : TipDialogListener {
                override fun onCancel(dialog: TipDialog) {
                }

                override fun onSure(dialog: TipDialog) {
                    listener?.headerManager?.onFollowClicked()
                }
            }
            builder.show()
            return
        }

        // Skips bags already being claimed, so repeated taps move on to the next bag; returns
        // silently when every bag is in flight.
        val info: RoomLuckyBagInfo = luckyBags.firstOrNull { info -> !requestingIds.contains(info.redEnvelopeId) } ?: return
        val luckyBagId = info.redEnvelopeId
        val rankType = info.isRankHot()

        // A bag whose opening time lies within one second of the clock is treated as open:
        // serverTime 1000 and countdown 1000800 ms pass straight to the claim.
        if (info.countdown > serverTime * 1000 + 1000) {
            // Remaining whole seconds: countdown 1090000 ms at serverTime 1000 gives (1090000 -
            // 1000000) / 1000 = 90, shown in the wait dialog; more than 3600 seconds shows nothing
            // but still returns.
            val countDown = (info.countdown - serverTime * 1000) / 1000
            if (countDown in 1L until 3601L) {
                fragmentManager?.let { customFragmentManager ->
                    val dialog = CurrentRoomHotDialog()
                    dialog.roomId = luckyBagId
                    dialog.countdown = countDown
                    // Dismissing the wait dialog retries the claim, which either shows a fresh
                    // countdown or proceeds if the bag has opened.
                    dialog.onDismissCallback = {
                        tryReceiveLuckyBag()
                    }
                    dialog.showNow(customFragmentManager, null)
                }
            }
            return
        }

        // add returns false for an id already present, so a second claim of the same bag stops
        // here.
        if (!requestingIds.add(luckyBagId)) {
            return
        }
        // The bag leaves the visible list as soon as the claim starts, so the view advances to the
        // next bag.
        removeLuckyBag(luckyBagId)

        val request = RoomReceiveLuckyBagRequest().also {
            it.redEnvelopeId = luckyBagId.toString()
            it.relateId = listener?.roomId ?: ""
            it.roomToken = RoomHeartManager.getCurrentRoomToken()?.accessToken ?: ""
            it.listener = object : SimpleModelRequestListener<String>() {
                // The room key is captured when the listener is built, so a response arriving
                // after a room switch is dropped.
                private val roomKey = liveId

                override fun onError(code: Int, msg: String, info: BizInfo<*>) {
                    if (!isActiveRoom(roomKey)) return
                    removeRequesting(luckyBagId)
                    msg.showToastMessage()
                }

                override fun onData(info: BizInfo<*>) {
                    if (!isActiveRoom(roomKey)) return
                    if (info.errno != 0) {
                        removeRequesting(luckyBagId)
                        info.errmsg.showToastMessage()
                        return
                    }

                    // Every early exit below removes the id from requestingIds, so the bag can be
                    // claimed again later.
                    val activity = context as? FragmentActivity
                    if (activity == null) {
                        removeRequesting(luckyBagId)
                        return
                    }
                    if (activity.isDestroyed || activity.isFinishing) {
                        removeRequesting(luckyBagId)
                        return
                    }

                    val fragmentManager = this@RoomLuckyBagHotManager.fragmentManager
                    if (fragmentManager == null) {
                        removeRequesting(luckyBagId)
                        return
                    }

                    // A successful claim first plays an animation job; the result request is sent
                    // only from the job-finished callback.
                    val job = RoomHotPreDialog.AnimJob(luckyBagId, rankType)
                    // Once the rocket animation finishes, ask the server for the result of this lucky bag
                    val onJobFinished: (Long) -> Unit = { luckyBagId: Long ->
                        RoomReceiveLuckyBagResultRequest().also {
                            it.redEnvelopeId = luckyBagId.toString()
                            it.listener = object : SimpleModelRequestListener<RoomLuckyBagReceiveInfo>() {
                                private val roomId = liveId

                                override fun onError(code: Int, msg: String, info: BizInfo<*>) {
                                    if (!isActiveRoom(roomId)) return
                                    removeRequesting(luckyBagId)
                                    msg.showToastMessage()
                                }

                                override fun onResponse(info: BizInfo<RoomLuckyBagReceiveInfo>) {
                                    if (!isActiveRoom(roomId)) return
                                    val data = info.data
                                    if (data == null) {
                                        removeRequesting(luckyBagId)
                                        return
                                    }

                                    // Status -2 shows a toast and releases the id without queueing
                                    // a result dialog.
                                    if (data.status == -2) {
                                        StringUtils.getString(R.string.huojian_qiang_toast3).showToastMessage()
                                        removeRequesting(luckyBagId)
                                        return
                                    }

                                    // Normally a no-op, since the bag was removed when the claim
                                    // began; the result then joins the queue and is shown if no
                                    // result dialog is open.
                                    removeLuckyBag(luckyBagId)
                                    resultQueue.offer(data)
                                    showNextReceiveDialog()
                                }
                            }
                        }.run { execute() }
                    }

                    // Reuses an animation dialog that is still attached, appending the job to its
                    // queue and replacing its callback, so rapid claims share one dialog.
                    val existingFragment = fragmentManager.findFragmentByTag("RoomHotPreDialog") as? RoomHotPreDialog
                    if (existingFragment != null && existingFragment.isAdded && !existingFragment.isRemoving) {
                        existingFragment.onJobFinished = onJobFinished
                        existingFragment.jobQueue.offer(job)

                        // Playback starts here only once the dialog's view is ready.
                        if (existingFragment.isViewPrepared) {
                            existingFragment.playNextJob()
                        }
                    } else {
                        val newDialog = RoomHotPreDialog()
                        newDialog.onJobFinished = onJobFinished
                        newDialog.jobQueue.offer(job)

                        if (newDialog.isViewPrepared) {
                            newDialog.playNextJob()
                        }
                        newDialog.commitFragment(fragmentManager, null)
                    }
                }
            }
        }
        // The claim goes through an HTTP engine with a token refresh interceptor instead of
        // execute(), and the model listener is wrapped in SimpleRequestListener.
        val interceptor = TokenRefreshInterceptor()
        val engine = HttpEngineFactory.createEngine()
        engine.request = request
        engine.listener = SimpleRequestListener<Any>(request.listener)
        engine.execute(interceptor)
    }

    /**
     * Ids of bags with a claim in progress; cleared on release and by removeRequesting on each
     * failed step.
     */
    val requestingIds: HashSet<Long> = HashSet()

    fun removeRequesting(luckyBagId: Long) {
        requestingIds.remove(luckyBagId)
    }

    /**
     * Matches by id, so an id no longer in the list changes nothing and skips the view refresh.
     */
    private fun removeLuckyBag(luckyBagId: Long) {
        val index = luckyBags.indexOfFirst { info -> info.redEnvelopeId == luckyBagId }
        if (index >= 0) {
            luckyBags.removeAt(index)
            refreshLuckyBagView()
        }
    }

    /**
     * Results waiting to be shown, first in first out, so several finished claims are displayed
     * one after another.
     */
    private val resultQueue = ArrayDeque<RoomLuckyBagReceiveInfo>()
    fun showNextReceiveDialog() {
        // Only one result dialog at a time; the class itself clears receiving only in release, and
        // the dismiss listener gets this manager and the result.
        if (receiving) return
        val result = resultQueue.poll() ?: return
        val fragmentManager = fragmentManager
        if (fragmentManager == null) {
            // Without a fragment manager the result is dropped and its id released.
            removeRequesting(result.redEnvelopeId)
            return
        }

        receiving = true
        val dialog = ReceiveRoomHotDialog()
        dialog.receiveInfo = result
        dialog.dismissListener = LuckyBagDismissListener(this, result)
        dialog.commitFragment(fragmentManager, null)
    }
    var receiving = false

    private class ShowHotDesc(private val manager: RoomLuckyBagHotManager) : SimpleModelRequestListener<List<String>>() {
        private val roomKey = manager.liveId

        override fun onError(code: Int, msg: String, info: BizInfo<*>) {
            // The loading dialog is cancelled before the room check, so it closes on every
            // response.
            RLoadingDialog.cancel()
            if (!manager.isActiveRoom(roomKey)) return
        }

        override fun onResponse(info: BizInfo<List<String>>) {
            RLoadingDialog.cancel()
            if (!manager.isActiveRoom(roomKey)) return
            val descList = info.data ?: return
            // A description only shows after setHotInfo has stored heat info; the fetched lines
            // replace the stored description list.
            if (manager.hotInfo == null) return
            val fragmentManager = manager.fragmentManager ?: return

            val dialog = RoomHotDescDialog()
            manager.hotInfo?.desc?.clear()
            manager.hotInfo?.desc?.addAll(descList)
            dialog.hotInfo = manager.hotInfo
            dialog.roomId = manager.listener?.roomId ?: ""
            dialog.commitFragment(fragmentManager, null)
        }
    }

    /**
     * Posts the remaining seconds of the first bag on every call, including zero or negative
     * values once it has opened.
     */
    private suspend fun updateLuckyBagTime() {
        if (luckyBags.isEmpty()) return

        val id = luckyBags[0]
        val diff = (id.countdown - serverTime * 1000) / 1000
        EventBusManager.instance.eventBus.post(RoomHotCountDownEvent(diff))

        withContext(Dispatchers.Main) {
            // Before opening the label shows the countdown; from the opening millisecond the icon
            // replaces it.
            viewBinding.timeTV.setVisible(id.countdown >= serverTime * 1000)
            viewBinding.goLogoIV.setVisible(id.countdown < serverTime * 1000)

            // The label stays untouched until the clock has been set.
            if (serverTime > 0) {
                viewBinding.timeTV.text = DateUtils.formatClock(diff)
            }
        }
    }

    class StartTimer(private val manager: RoomLuckyBagHotManager) : SimpleModelRequestListener<Long>() {
        private val roomKey = manager.liveId

        override fun onError(code: Int, msg: String, info: BizInfo<*>) {
            if (!manager.isActiveRoom(roomKey)) return
            msg.showToastMessage()
        }

        override fun onResponse(info: BizInfo<Long>) {
            if (!manager.isActiveRoom(roomKey)) return
            val time = info.data ?: return

            // The response is in milliseconds and stored as seconds; the previous loop is
            // cancelled so only one loop increments serverTime.
            manager.serverTime = time / 1000
            manager.timerJob?.cancel()
            // Advance the server clock locally once per second while this room stays active
            manager.timerJob = manager.lifecycleOwner.lifecycleScope.launch {
                // The loop updates first, then waits, then adds one second, so the label moves
                // once per second and the loop ends when the scope is cancelled or the room
                // changes.
                while (isActive && manager.isActiveRoom(roomKey)) {
                    manager.updateLuckyBagTime()
                    delay(1000)
                    manager.serverTime += 1
                }
            }
        }
    }

    class GetHot(private val manager: RoomLuckyBagHotManager) : SimpleModelRequestListener<RoomHotInfo>() {
        private val roomKey = manager.liveId

        /**
         * A null payload leaves the previous heat display unchanged.
         */
        override fun onResponse(info: BizInfo<RoomHotInfo>) {
            if (!manager.isActiveRoom(roomKey)) return
            val hot = info.data
            if (hot == null) {
                return
            }

            hot.hotAnim
            hot.hotAnimEnd
            manager.setHotInfo(hot)
        }
    }

}
