/*
 * Shows a task-completed popup built from a TaskFinishInfo, which the caller sets before the views
 * are created. Once the views exist, afterViews logs an exposure event and posts a TaskFinishEvent
 * on the shared event bus. It then styles the reward area by whether BizUtils.getGender() returns
 * "F" and fills in the task name, progress and first reward. The confirm button logs a click and
 * opens the task center route before dismissing; the close button only dismisses.
 */
package chat.bithouse.kachi.main.dialog

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.event.TaskFinishEvent
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.databinding.DialogTaskFinishBinding
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.my.task.data.TaskFinishInfo
import chat.bithouse.kachi.manager.EventBusManager
import com.alibaba.android.arouter.launcher.ARouter
import coil.load

class TaskFinishDialog : BaseVBDialog20PerFragment<DialogTaskFinishBinding>() {
    /**
     * Gradient pair for the reward count when the gender check is not "F". It is lazy, so the
     * colors are parsed only on first use.
     */
    private val coinsLightColors: IntArray by lazy {
        intArrayOf(
            Color.parseColor("#FFF7FF06"),
            Color.parseColor("#FFFFDA03")
        )
    }

    /**
     * Gradient pair used when the gender check returns "F". Both stops are equal, so this gradient
     * is flat.
     */
    private val diamondLightColors: IntArray by lazy {
        intArrayOf(
            Color.parseColor("#FFE8FEFF"),
            Color.parseColor("#FFE8FEFF")
        )
    }

    var finishInfo: TaskFinishInfo? = null
    /**
     * Returns a fixed ratio to the base dialog in place of its default top margin ratio.
     */
    override fun getTopMarginRatio(): Float {
        return 0.15F
    }


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogTaskFinishBinding {
        return DialogTaskFinishBinding.inflate(inflater, container, false)
    }

    override fun afterViews() {
        binding?.apply {
            // Each value goes through an elvis before interpolation, so a missing taskType or
            // taskId is logged as an empty string, not "null".
            EventAgentWrapper.track(
                "task_complete_pop_expo",
                "task_type" to "${finishInfo?.taskType?:""}",
                "task_id" to "${finishInfo?.taskId ?: ""}"
            )
            // Posted each time afterViews runs, before any tap, so subscribers hear of the finish
            // as soon as the popup is built.
            EventBusManager.getInstance().eventBus.post(TaskFinishEvent())
            closeIV.setSingleClickListener {
                dismissAllowingStateLoss()
            }
            // Confirm tracks the click and navigates before dismissing; close does neither and
            // only dismisses.
            confirmTV.setSingleClickListener {
                EventAgentWrapper.track(
                    "task_complete_click",
                    "task_id" to "${finishInfo?.taskId ?: ""}"
                )
                ARouter.getInstance().build("/app/app/taskCenter").navigation()
                dismissAllowingStateLoss()
            }
            rewardCountTV.setGradient(
                colors = if (BizUtils.getGender() == "F") diamondLightColors else coinsLightColors,
                direction = GradientTextView.GradientDirection.Vertical
            )
            // The same gender check picks the gradient, the fill and the stroke, so the three
            // switch together as long as getGender returns the same value on each call.
            val backgroundResId = when (BizUtils.getGender() == "F") {
                true -> R.drawable.bg_task_finish_count_diamond
                false -> R.drawable.bg_task_finish_count
            }
            vBg.setBackgroundResource(backgroundResId)
            val backgroundDrawableResId = when (BizUtils.getGender() == "F") {
                true -> R.drawable.bg_task_finish_count_stroke_diamond
                false -> R.drawable.bg_task_finish_count_stroke
            }
            vBgStroke.setBackgroundResource(backgroundDrawableResId)
            // showProcess 0, or missing counts, shows the bare task name. Any other value appends
            // progress, e.g. reach 3 of target 5 gives "Daily(3/5)".
            contentTV.text = if (finishInfo?.showProcess == 0 || finishInfo?.processReachNums == null || finishInfo?.processTargetNums == null) {
                finishInfo?.taskName ?: ""
            } else {
                "${finishInfo?.taskName ?: ""}(${finishInfo?.processReachNums}/${finishInfo?.processTargetNums})"
            }
            // Only the first reward is shown, e.g. itemRelationNums 20 displays "+20" with that
            // item's icon. A null or empty reward list leaves the count text and the logo
            // untouched.
            finishInfo?.reward?.let {
                if (it.isNotEmpty()) {
                    rewardCountTV.setText("+${finishInfo?.reward?.get(0)?.itemRelationNums}")
                    rewardLogoIV.load(finishInfo?.reward?.get(0)?.itemIcon)
                }
            }
        }
    }


}
