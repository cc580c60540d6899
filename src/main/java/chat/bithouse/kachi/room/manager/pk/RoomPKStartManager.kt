/*
 * Shows a mask over part of the room before a PK round, with an optional message line and a
 * three-step countdown image. When the countdown finishes normally, it hides the mask and asks the
 * seat manager to set up the PK. The binding and listener are assigned from outside, and
 * showStartMask does nothing while binding is null. The countdown runs as one coroutine in the
 * lifecycle owner's scope, tracked in countDownJob so that calls made while it is active never
 * start a second one. release cancels it, and a destroyed room skips the final hide-and-setup
 * step.
 */
package chat.bithouse.kachi.room.manager.pk

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.countDownFlow
import chat.bithouse.kachi.biz.base.utils.createRoundedGradient
import chat.bithouse.kachi.databinding.RoomPkStartViewBinding
import chat.bithouse.kachi.room.manager.RoomBaseManager
import chat.bithouse.kachi.room.view.RoomPKStartListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * 倒计时
 */
class RoomPKStartManager(context: Context) : RoomBaseManager(context) {
    /**
     * Holds the running countdown. The coroutine's finally clears it only when it still refers to
     * that same job, so a job stored by a later call is not wiped.
     */
    var countDownJob: Job? = null
    var binding: RoomPkStartViewBinding? = null
    var listener: RoomPKStartListener? = null
    /**
     * Only drops the listener. An active countdown keeps running, and its completion step checks
     * destroyed before touching any views.
     */
    override fun onRoomDestroy() {
        listener = null
    }

    override fun release() {
        super.release()
        countDownJob?.cancel()
        countDownJob = null
        listener = null
    }

    fun showStartMask(
        endTime: Long,
        height: Int,
        mixLinkCallId: String?,
        startTime: Long
    ) {
        binding?.let {
            // The caller decides how tall the mask is, so it covers only the given height.
            val layoutParams = it.vStartMask.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = height
            it.vStartMask.layoutParams = layoutParams

            //设置渐变
            val startMaskGdList = intArrayOf(
                /*色值设置一大半*/
                BizUtils.app.getColor(R.color.alpha75_black),
                BizUtils.app.getColor(R.color.alpha75_black),
                /*然后渐变到透明*/
                BizUtils.app.getColor(R.color.color_black_80000000),
                BizUtils.app.getColor(R.color.color_black_80000000),
                BizUtils.app.getColor(R.color.color_transparent)
            )
            // Five stops with two repeated pairs: the alpha75 black pair, then the 80-alpha black
            // pair, then a fade to transparent from top to bottom.
            val drawable = createRoundedGradient(
                startMaskGdList, BizUtils.app, GradientDrawable.Orientation.TOP_BOTTOM, *floatArrayOf(
                    0f, 0f, 0f, 0f
                )
            )
            it.vStartMask.background = drawable
            it.vStartMask.visibility = View.VISIBLE

            // A null id hides the message with INVISIBLE, so it keeps its layout space. Normal
            // completion later sets it to GONE.
            if (mixLinkCallId != null) {
                it.ivStartMsg.visibility = View.VISIBLE
                it.tvStartMsg.visibility = View.VISIBLE
                it.tvStartMsg.text = mixLinkCallId
            } else {
                it.ivStartMsg.visibility = View.INVISIBLE
                it.tvStartMsg.visibility = View.INVISIBLE
            }
            it.ivCountDown.visibility = View.VISIBLE

            // While a countdown is active, a repeat call only refreshes the mask height,
            // background and message, without restarting the count.
            if (countDownJob == null || countDownJob?.isActive == false) {
                countDownJob = lifecycleOwner.lifecycleScope.launch {
                    try {
                        // 执行实际的倒计时任务
                        countDownFlow(3)
                            .onEach { c ->
                                val res = when (c) {
                                    // Any value other than 1 or 2, including 3, shows the "3"
                                    // image. Which values arrive depends on countDownFlow(3).
                                    1 -> R.drawable.icon_room_pk_start_count_down_1
                                    2 -> R.drawable.icon_room_pk_start_count_down_2
                                    else -> R.drawable.icon_room_pk_start_count_down_3
                                }
                                it.ivCountDown.setImageResource(res)
                            }
                            .onCompletion { throwable: Throwable? ->
                                val listener: RoomPKStartListener? = listener
                                //如果 onDestroy
                                if (destroyed.get()) {
                                    // Once the room is destroyed, this returns without hiding
                                    // views or calling setupPK, even though the flow completed.
                                    return@onCompletion
                                }
                                // 检查是否正常完成（无异常）
                                if (throwable == null) {
                                    // 隐藏
                                    it.ivStartMsg.visibility = View.GONE
                                    it.tvStartMsg.visibility = View.GONE
                                    it.ivCountDown.visibility = View.GONE
                                    it.vStartMask.visibility = View.GONE
                                    // Reached only on completion without an exception. On
                                    // cancellation, throwable is non-null, so the mask and
                                    // countdown stay visible and setupPK is not called.
                                    listener?.roomView?.seatManager?.setupPK(startTime, endTime)
                                }

                            }
                            // 触发 Flow 执行
                            .collect {
                            }
                    } finally {
                        // 在协程完成后清理 countDownJob 引用
                        if (countDownJob === coroutineContext[Job]) countDownJob = null
                    }
                }
            }
        }
    }
}
