/*
 * Shows one floating promotional popup inside a host container and keeps it in step with the
 * server. awaitActivePop stores the context, container and fragment manager in this object's
 * fields, subscribes to socket messages and suspends until the first HomeActivePopRequest is
 * answered. ActivePopListener reads each response and does one of two things: it schedules a later
 * re-request, or it inflates one of four layouts by popupType and places it with showPopupView,
 * where it can be dragged and tapped. A once-per-second countdown shows the time left and asks
 * again when it reaches zero, and certain socket commands also trigger a new request.
 * awaitActivePop must run first, because the listener returns early while container or
 * fragmentManager is null.
 */
package chat.bithouse.kachi.utils

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.event.FirstSVIPEvent
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.socket.SocketObserveManager
import chat.bithouse.kachi.biz.base.task.ICompleteEvent
import chat.bithouse.kachi.biz.base.task.LTaskApi
import chat.bithouse.kachi.biz.base.task.TaskToken
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DateUtils
import chat.bithouse.kachi.biz.base.utils.IntentUtils
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import chat.bithouse.kachi.biz.base.utils.parseColorOrDefault
import chat.bithouse.kachi.biz.base.utils.setInvisible
import chat.bithouse.kachi.databinding.LayoutMainChargeGiftBagBinding
import chat.bithouse.kachi.databinding.LayoutMainFirstChargeBinding
import chat.bithouse.kachi.databinding.LayoutMainFirstSvipBinding
import chat.bithouse.kachi.databinding.LayoutMainTaskBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.dialog.showStyle3NewUserTaskDialog
import chat.bithouse.kachi.main.my.task.TaskCenterActivity
import chat.bithouse.kachi.main.my.task.data.TaskCenterBean
import chat.bithouse.kachi.main.request.HomeActivePopRequest
import chat.bithouse.kachi.manager.EventBusManager
import chat.bithouse.kachi.payment.FirstChargeManager
import chat.bithouse.kachi.payment.data.BizFirstChargeInfo
import chat.bithouse.kachi.payment.data.BizFirstChargeSocketInfo
import chat.bithouse.kachi.payment.data.FirstChargeGiftBagBean
import chat.bithouse.kachi.payment.data.FirstSVIPInfo
import chat.bithouse.kachi.payment.ui.FirstSVIPDialog
import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import coil.target.Target
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlinx.coroutines.suspendCancellableCoroutine

object HomeActivePopManager : SocketObserveManager.SocketMessageObserve{
    /**
     * JvmStatic makes this a real static method, so Java code can call
     * HomeActivePopManager.getInstance().
     */
    @JvmStatic
    fun getInstance(): HomeActivePopManager = this


    /**
     * Sent back to the server with every request and replaced by the popupToken of each non-null
     * response. It starts out empty.
     */
    var popupToken: String  = ""
    /**
     * A comma-terminated list of every popup type shown so far, such as "1,4,". It is sent as
     * poppedTypes and only grows.
     */
    var shownPopupTypes: String = ""
    /**
     * Set from the isActive field of each non-null response.
     */
    var activeState: Int = 0
    var enabled: Boolean = false
    /**
     * context, container and fragmentManager are set only by awaitActivePop, and the response
     * listener reads them.
     */
    var context: Context? = null
    var container: ViewGroup? = null
    var fragmentManager: FragmentManager? = null
    /**
     * Each binding is replaced whenever its popup type is inflated again. The countdown lambdas
     * read these fields at every tick, so they write into the most recent binding.
     */
    var firstChargeBinding: LayoutMainFirstChargeBinding? = null
    var chargeGiftBagBinding: LayoutMainChargeGiftBagBinding? = null
    var firstSvipBinding: LayoutMainFirstSvipBinding? = null
    var taskBinding: LayoutMainTaskBinding? = null
    /**
     * A delay timer that re-requests after triggerDuration. Every response with data cancels it.
     */
    var showCountdownToken: TaskToken? =  null
    /**
     * At most one finish countdown runs at a time, because startFinishCountdownTask cancels the
     * old token before it stores a new one.
     */
    var finishCountdownToken: TaskToken? = null
    /**
     * The type of the last popup handled. It changes only when triggerDuration is not positive,
     * and onMessage compares it to decide whether a socket command needs a re-request.
     */
    var popupType  : Int = 0



    /**
     * Drags containerView by changing its margins inside its parent, and reports a single tap
     * through onSingleTap.
     */
    class DragGestureListener(private val containerView: ViewGroup, private val onSingleTap: () -> Unit) : GestureDetector.OnGestureListener {


        /**
         * Returning true here claims the gesture, so the detector goes on to deliver the scroll
         * and tap events that follow.
         */
        override fun onDown(event: MotionEvent): Boolean{
            return true
        }

        override fun onShowPress(p0: MotionEvent) {
        }

        override fun onSingleTapUp(p0: MotionEvent) : Boolean {
            onSingleTap()
            return false
        }

        /**
         * distanceX and distanceY are the previous position minus the current one. Subtracting
         * them makes the view follow the finger: moving 10px to the right gives distanceX = -10,
         * which adds 10 to leftMargin.
         */
        override fun onScroll(
            startEvent: MotionEvent?,
            currentEvent: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // The cast expects MarginLayoutParams, and apply changes that same params object in
            // place.
            val newLayoutParams = (containerView
                .layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin -= (distanceX * 1 * 1).roundToInt()
                topMargin -= (distanceY * 1 * 1).roundToInt()
            }

            val parentView = containerView.parent as ViewGroup

            // Clamps both margins so the popup stays inside the parent. For example, with a parent
            // 1080 wide and a container 200 wide, leftMargin is held to 0..880.
            newLayoutParams.leftMargin = newLayoutParams.leftMargin.coerceIn(
                0, parentView.width - containerView.width
            )
            newLayoutParams.topMargin = newLayoutParams.topMargin.coerceIn(
                0, parentView.height - containerView.height
            )

            // Setting layoutParams again requests a layout, which is what makes the changed
            // margins take effect.
            containerView.layoutParams = newLayoutParams

            return true
        }

        override fun onLongPress(p0: MotionEvent) {
        }

        /**
         * Flings are ignored, so the popup stops as soon as the finger lifts.
         */
        override fun onFling(
            p0: MotionEvent?,
            p1: MotionEvent,
            p2: Float,
            p3: Float
        ): Boolean {
            return false
        }
    }

    /**
     * With a null dialog nothing changes and whatever was shown before stays. Otherwise the
     * container is cleared and holds only the new popup view. The touch listener goes on the
     * container itself, so the whole container drags, and each call replaces the previous
     * detector.
     */
    fun showPopupView(rootView: ViewGroup, dialog: ConstraintLayout?, tapListener: () -> Unit) {
        dialog?:run {
            return
        }
        rootView.removeAllViews()
        rootView.addView(dialog)
        val dragListener = DragGestureListener(rootView,tapListener)
        val gestureDetector = GestureDetector(rootView.context, dragListener)
        rootView.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
    }

    /**
     * Sends the same request as awaitActivePop but with an empty callback. Countdowns and socket
     * messages use it to refresh the popup without a waiting coroutine.
     */
    fun requestActivePop()
    {
        val request: HomeActivePopRequest = HomeActivePopRequest()
        request.popupToken = popupToken
        request.poppedTypes = shownPopupTypes
        request.listener = ActivePopListener({  })
        request.execute()
    }

    /**
     * Returns null for null input, and also when Gson throws on malformed or mismatched JSON, so
     * callers treat a parse failure like missing data.
     */
    fun <T> parseJson(clazz: Class<T>,value: String?): T?
    {
        value ?: return null
        return try {
            Gson().fromJson(value, clazz)

        }catch (_: java.lang.Exception){
            null
        }
    }

    /**
     * Each return path of onError and onData ends by invoking callback exactly once, and
     * awaitActivePop relies on this to resume.
     */
    class ActivePopListener(val callback: () -> Unit): SimpleModelRequestListener<ActivePopInfo>()
    {
        override fun onError(code: Int, msgCode: String?, bizInfo: BizInfo<*>?) {
            callback()
        }

        override fun onData(bizInfo: BizInfo<*>?) {
            // A response without an ActivePopInfo means there is no popup. Both timers are stopped
            // and the container is emptied, so any popup already shown disappears.
            val data : ActivePopInfo = (bizInfo?.data as? ActivePopInfo) ?: run{
                showCountdownToken?.isCancel = true
                finishCountdownToken?.isCancel = true
                container?.run {
                    removeAllViews()
                }
                callback()

                return
            }
            // If the manager or container is missing, the method returns without touching the
            // current popup or timers.
            val manager: FragmentManager = fragmentManager ?: run {
                callback()
                return
            }
            val popupContainer: ViewGroup = container ?: run {
                callback()
                return
            }


            // The old popup is cleared before branching, so during a triggerDuration wait the
            // container stays empty until the re-request answers.
            popupContainer.removeAllViews()
            popupToken  = data.popupToken
            activeState = data.isActive

            // Stopping both timers first keeps a stale countdown from firing a re-request or
            // writing text into a replaced binding.
            showCountdownToken?.isCancel = true
            finishCountdownToken?.isCancel = true




            // A positive triggerDuration means nothing is shown yet. The server is asked again
            // once that many ticks have passed.
            if(data.triggerDuration > 0)
            {
                val seconds: Int = data.triggerDuration
                showCountdownToken?.isCancel = true
                // Each tick computes the remaining count as repeat minus currentCount. When it
                // reaches zero the popup is requested again and this timer cancels itself, so it
                // never fires a second request.
                showCountdownToken  = LTaskApi.createTask(1000L,seconds,object :ICompleteEvent<TaskToken>{
                    override fun onComplete(result: TaskToken) {
                        val reverse = result.repeat - result.currentCount
                        if(reverse <= 0)
                        {
                            requestActivePop()
                            showCountdownToken?.isCancel = true
                        }
                    }

                })
            }
            else {


                // The type is compared as a string against the split list. For example,
                // "1,4,".split(",") gives ["1","4",""], so type 4 is found and not appended again.
                val popLitKey = data.popupType.toString()

                popupType = data.popupType

                if(!shownPopupTypes.split(",").contains(popLitKey))
                {
                    shownPopupTypes = StringBuilder(shownPopupTypes).append(data.popupType).append(',').toString()
                }

                // Types 1 to 4 are handled below. Any other value leaves the container empty and
                // starts no countdown, but popupType is still updated.
                when (popupType) {
                    1 -> {
                        // The binding is inflated without a parent. showPopupView adds its root to
                        // the container later.
                        firstChargeBinding = LayoutMainFirstChargeBinding.inflate(LayoutInflater.from(context))
                        val info = parseJson(
                            BizFirstChargeInfo::class.java,
                            data.popupInfo
                        )

                        // If popupInfo fails to parse, the inflated view is never added, the
                        // container stays empty and no countdown starts. The other branches behave
                        // the same way.
                        info?.also {chargeInfo->

                            showPopupView(popupContainer,firstChargeBinding?.root) {
                                EventAgentWrapper.track(
                                    "floating_enter_click",
                                    Pair("enter_name", "1")
                                )
                                FirstChargeManager.showFirstChargeDialog("OnLine", chargeInfo, manager)
                            }

                            EventAgentWrapper.track(
                                "floating_enter_expo",
                                Pair("enter_name", "1")
                            )

                            // The text is set once right away, since the countdown callback writes
                            // only on ticks. countDown is in seconds and formatted as a clock.
                            firstChargeBinding?.countdownTV?.text = DateUtils.formatClock(chargeInfo.countDown)
                            // Each tick writes the remaining seconds, and startFinishCountdownTask
                            // re-requests when they reach zero.
                            startFinishCountdownTask(chargeInfo.countDown.toInt())
                            {

                                firstChargeBinding?.countdownTV?.text = DateUtils.formatClock(it)
                            }

                        }


                    }


                    2 -> {
                        firstSvipBinding = LayoutMainFirstSvipBinding.inflate(LayoutInflater.from(context))
                        val info = parseJson(
                            FirstSVIPInfo::class.java,
                            data.popupInfo
                        )

                        info?.also {svipInfo->

                            showPopupView(popupContainer,firstSvipBinding?.root) {
                                EventAgentWrapper.track(
                                    "floating_enter_click",
                                    Pair("enter_name", "2")
                                )

                                // The three optional texts overwrite the dialog's own values only
                                // when they are non-null. The countdown and privilege list are
                                // always passed.
                                FirstSVIPDialog().apply {
                                    svipInfo.topDescription?.let{
                                        labelText = it
                                    }
                                    svipInfo.giftDescription?.let{
                                        titleText = it
                                    }
                                    svipInfo.topTips?.let {
                                        tipsText = it
                                    }
                                    countdownSeconds = svipInfo.remainingTime
                                    privilegeList = svipInfo.giftConfig
                                    commitFragment(manager,null)
                                }

                            }

                            EventAgentWrapper.track(
                                "floating_enter_expo",
                                Pair("enter_name", "2")
                            )

                            firstSvipBinding?.countdownTV?.text = DateUtils.formatClock(
                                svipInfo.remainingTime
                            )
                            // Besides updating the label, every tick posts a FirstSVIPEvent
                            // carrying the remaining seconds on the event bus, so subscribers stay
                            // on the same count.
                            startFinishCountdownTask(svipInfo.remainingTime.toInt())
                            {
                                firstSvipBinding?.countdownTV?.text = DateUtils.formatClock(it)
                                EventBusManager
                                    .getInstance()
                                    .eventBus.post(FirstSVIPEvent(it))
                            }

                        }
                    }


                    3 -> {
                        taskBinding = LayoutMainTaskBinding.inflate(LayoutInflater.from(context))
                        // Exactly one reward icon is visible: coins when isMale is true, diamonds
                        // otherwise.
                        val isMale = BizUtils.isMale()
                        taskBinding?.rewardCoinsLogo?.run{
                            if(isMale)
                                visibility = View.VISIBLE
                            else
                                visibility = View.GONE
                        }
                        taskBinding?.rewardDiamondLogo?.run{
                            if(isMale)
                                visibility = View.GONE
                            else
                                visibility = View.VISIBLE
                        }
                        val info = parseJson(
                            TaskCenterBean::class.java,
                            data.popupInfo
                        )

                        info?.also {taskCenter->

                            showPopupView(popupContainer,taskBinding?.root) {

                                // Without a first new-user task the tap does nothing, not even
                                // click tracking, because return@showPopupView leaves only the tap
                                // lambda.
                                if(taskCenter?.newUserTasks == null || taskCenter?.newUserTasks?.isEmpty() == true || taskCenter?.newUserTasks?.get(0) == null)
                                    return@showPopupView
                                EventAgentWrapper.track(
                                    "floating_enter_click",
                                    Pair("enter_name", "4")
                                )
                                // A gender of "M" opens the first task in a dialog. Any other
                                // gender opens TaskCenterActivity, using the app context when the
                                // stored context is null. This type starts no countdown.
                                if(BizUtils.getUserGender() == "M") {
                                    taskCenter?.newUserTasks?.get(0)?.let {
                                        manager.showStyle3NewUserTaskDialog(context, it)
                                    }
                                }
                                else
                                {
                                    val startContext = context ?: BizUtils.getApp()
                                    IntentUtils.startIntent(startContext, Intent(startContext, TaskCenterActivity::class.java))
                                }

                            }
                            EventAgentWrapper.track(
                                "floating_enter_expo",
                                Pair("enter_name", "4")
                            )
                        }
                    }


                    4 -> {

                        chargeGiftBagBinding = LayoutMainChargeGiftBagBinding.inflate(LayoutInflater.from(context))
                        val info = parseJson(
                            FirstChargeGiftBagBean::class.java,
                            data.popupInfo
                        )
                        info?.also {giftBag->

                            val flow = when(giftBag.taskType)
                            {
                                2-> "5"
                                3-> "6"
                                else -> "3"
                            }
                            showPopupView(popupContainer,chargeGiftBagBinding?.root) {
                                EventAgentWrapper.track(
                                    "floating_enter_click",
                                    Pair("enter_name", flow)
                                )

                                // If goto is null, a tap records the click and opens nothing.
                                giftBag.goto?.also {link->
                                    EventAgentWrapper.track(
                                        "limit_time_charge_page_expo",
                                        Pair("issue_type", "2"),
                                        Pair("gift_type", flow),
                                        Pair("good_id", giftBag?.goodId.orEmpty())
                                    )

                                    // Opens the link in a dialog at full ratio, with a transparent
                                    // background and no top bar.
                                    val subInner = JumpUtils.SubscriptH5Inner.createSubscript(link)
                                    subInner.setDialogRatio(1.0f);
                                    subInner.setBgColorRes(R.color.color_transparent)
                                    subInner.setHideTopbar(true)
                                    subInner.setInDialogSeq(true)
                                    subInner.launch(context);
                                }


                            }
                            EventAgentWrapper.track(
                                "floating_enter_expo",
                                Pair("enter_name", flow)
                            )

                            // Task types 2 and 3 hide the remaining-count tip and its arrow, and a
                            // blank leftCountDesc hides them as well.
                            val isDailyTask = giftBag.taskType == 2 || giftBag.taskType == 3
                            chargeGiftBagBinding?.tipsTV?.setText(giftBag.leftCountDesc)
                            chargeGiftBagBinding?.tipsTV?.apply { setInvisible(isDailyTask || giftBag.leftCountDesc.isBlank()) }
                            chargeGiftBagBinding?.arrowIV?.apply { setInvisible(isDailyTask || giftBag.leftCountDesc.isBlank()) }

                            if(!isDailyTask && !giftBag.leftCountDesc.isBlank()) {
                                // The tint is changed only for a non-blank color string, with
                                // "#FFFF4CAD" passed as the default to parseColorOrDefault.
                                // Without a color the layout's own tint stays.
                                if(!giftBag.leftCountBgColor.isNullOrBlank())
                                {
                                    val color = parseColorOrDefault(giftBag.leftCountBgColor,"#FFFF4CAD")
                                    chargeGiftBagBinding?.tipsTV?.backgroundTintList = ColorStateList.valueOf(color)
                                    chargeGiftBagBinding?.arrowIV?.setColorFilter(color)
                                }
                            }



                            // The countdown background is loaded with Coil only when an image URL
                            // is given.
                            if(!giftBag.countdownBgImg.isNullOrBlank()) {
                                chargeGiftBagBinding?.countdownBgIV?.load(giftBag.countdownBgImg) {

                                }
                            }


                            chargeGiftBagBinding?.countdownTV?.text = DateUtils.formatClock(
                                giftBag.countdown.toLong()
                            )
                            startFinishCountdownTask(giftBag.countdown)
                            {

                                chargeGiftBagBinding?.countdownTV?.text = DateUtils.formatClock(it)

                            }



                            // The downloaded icon replaces the Lottie image asset "image_0".
                            // Without popupIcon the animation keeps its built-in image.
                            if(!giftBag.popupIcon.isNullOrBlank()) {
                                chargeGiftBagBinding?.animLAV?.also { animLAV ->
                                    // the icon replaces the lottie image asset, which is 162x162
                                    val itemSize = 162
                                    val imageLoader = animLAV.context.imageLoader
                                    val request = ImageRequest.Builder(animLAV.context)
                                        .data(giftBag.popupIcon)
                                        .allowHardware(false)
                                        .target(
                                            object : Target {
                                                override fun onSuccess(result: Drawable) {
                                                    // A result that is not a BitmapDrawable is ignored,
                                                    // and the animation keeps its asset.
                                                    var bitmap: Bitmap = (result as? BitmapDrawable)?.bitmap ?: return
                                                    if(bitmap.width != itemSize || bitmap.height != itemSize)
                                                    {
                                                        // scale to cover the asset size and center-crop
                                                        val scale = maxOf(itemSize.toFloat() / bitmap.width, itemSize.toFloat() / bitmap.height)
                                                        val scaledWidth = bitmap.width * scale
                                                        val scaledHeight = bitmap.height * scale
                                                        val xOffset = (itemSize.toFloat() - scaledWidth) / 2f
                                                        val yOffset = (itemSize.toFloat() - scaledHeight) / 2f

                                                        // A fresh 162x162 ARGB_8888 bitmap is drawn into,
                                                        // which leaves the loaded bitmap unchanged.
                                                        val targetBitmap = Bitmap.createBitmap(itemSize, itemSize, Bitmap.Config.ARGB_8888)
                                                        val canvas = Canvas(targetBitmap)
                                                        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

                                                        canvas.drawBitmap(bitmap,null, RectF(xOffset, yOffset, xOffset + scaledWidth, yOffset + scaledHeight), paint)
                                                        bitmap = targetBitmap
                                                    }
                                                    animLAV.updateBitmap("image_0", bitmap)
                                                }

                                                override fun onStart(placeholder: Drawable?) {
                                                }

                                                // A load failure is ignored, and the original
                                                // animation image stays.
                                                override fun onError(error: Drawable?) {
                                                }
                                            }
                                        )
                                        .build()
                                    imageLoader.enqueue(request)
                                }
                            }



                            // When firstPopped is 1 the link opens at once, without a tap. It is
                            // tracked with issue_type "1", while a tap uses "2".
                            if(giftBag.firstPopped == 1)
                            {
                                giftBag.goto?.also {link->
                                    EventAgentWrapper.track(
                                        "limit_time_charge_page_expo",
                                        Pair("issue_type", "1"),
                                        Pair("gift_type", flow),
                                        Pair("good_id", giftBag?.goodId.orEmpty())
                                    )

                                    val subInner = JumpUtils.SubscriptH5Inner.createSubscript(link)
                                    subInner.setDialogRatio(1.0f);
                                    subInner.setBgColorRes(R.color.color_transparent)
                                    subInner.setHideTopbar(true)
                                    subInner.setInDialogSeq(true)
                                    subInner.launch(context);



                                }
                            }

                        }



                    }
                }

            }
            // This is reached after every branch, so the waiting caller resumes whichever popup,
            // if any, was shown.
            callback()
        }
    }

    /**
     * Runs one per-second countdown, passing the remaining count (repeat minus currentCount) to
     * callback at each tick. When the count is zero or below, it calls callback with that value,
     * re-requests the popup and cancels itself.
     */
    fun startFinishCountdownTask(seconds: Int,callback: (Long) -> Unit)
    {
        val finishListener = object: ICompleteEvent<TaskToken>{
            override fun onComplete(result: TaskToken) {
                val seconds = result.repeat - result.currentCount
                callback.invoke(seconds.toLong())
                if(seconds <= 0)
                {

                    requestActivePop()

                    finishCountdownToken?.isCancel = true

                }
            }
        }
        // The previous countdown is cancelled before the field is replaced, so two countdowns
        // never write labels or request at the same time.
        finishCountdownToken?.isCancel = true
        finishCountdownToken = LTaskApi.createTask(1000,seconds,finishListener)

    }

    /**
     * If any argument is null, the method returns at once without registering or requesting.
     * Otherwise it suspends until the first response has been handled. The isActive check skips
     * resuming a coroutine that was already cancelled.
     */
    suspend fun awaitActivePop(context: Context?, container: ViewGroup?, fragmentManager: FragmentManager?) {
        if (context == null || container == null || fragmentManager == null) return
        this.container = container
        this.context = context
        this.fragmentManager = fragmentManager
        SocketObserveManager.addObserver(this)

        return suspendCancellableCoroutine { continuation ->

            val listener = ActivePopListener(callback = {
                if (continuation.isActive) {
                    continuation.resume(Unit)
                }
            })

            val request = HomeActivePopRequest()
            request.popupToken = this.popupToken
            request.poppedTypes = this.shownPopupTypes
            request.listener = listener
            request.execute()
        }
    }

    /**
     * Command "1019" refreshes only while popup type 2 is current. Command "1015" carries a
     * first-charge payload whose type 0 refreshes popup type 4 and whose type 1 refreshes popup
     * type 1. Other commands are ignored.
     */
    override fun onMessage(cmd: String, msg: String?) {
        if(cmd == "1019")
        {
            if(popupType == 2)
            {
                requestActivePop()
            }
        }
        else if(cmd == "1015")
        {
            try {
                // The TypeToken keeps the generic parameter, so Gson builds the extends field as
                // BizFirstChargeSocketInfo. Any parse exception is swallowed and the popup stays
                // unchanged.
                val type = object : TypeToken<BaseSocketBean<BizFirstChargeSocketInfo?>?>() {}.type
                val socketBean: BaseSocketBean<BizFirstChargeSocketInfo>? = Gson().fromJson(
                    msg,
                    type
                )
                val socketInfo: BizFirstChargeSocketInfo? = socketBean?.extends;

                socketInfo?.run {
                    if(this.type == 0)
                    {
                        if(popupType == 4)
                            requestActivePop()
                    }
                    else if(this.type == 1)
                    {
                        if(popupType == 1)
                            requestActivePop()
                    }
                }

            }catch (_: Exception){}

        }
    }
}
