/*
 * Binds each TaskInfo to a task center row showing its name, first reward, progress, validity and
 * a go button. Colors and visibility are picked from status, showProcess and endSeconds. Status 0
 * gives the active look, with dark text, the gradient button and the reward icon, while status 1
 * shows the finish mark. Tapping the button is always tracked, but it dispatches goto only for a
 * non-empty link whose status is not 1. Both button backgrounds are built once in init and shared
 * by every row.
 */
package chat.bithouse.kachi.main.my.task.adapter

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DateUtils
import chat.bithouse.kachi.biz.base.utils.createGradientWithRadius
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.kt.loadWithPlaceholder
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.my.task.ExtractGotoManager
import chat.bithouse.kachi.main.my.task.data.TaskInfo
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TaskAdapter : BaseQuickAdapter<TaskInfo, BaseViewHolder>(R.layout.list_item_task_center) {
    /**
     * Flat background made from three equal colors, used for any status other than 0.
     */
    private val inactiveBackground: GradientDrawable
    /**
     * Three-color left-to-right gradient, used when status is 0.
     */
    private val activeBackground: GradientDrawable

    init {
        val gradientStartColors = intArrayOf(
            BizUtils.app.getColor(R.color.color_blue_2646c7ff),
            BizUtils.app.getColor(R.color.color_blue_2646c7ff),
            BizUtils.app.getColor(R.color.color_blue_2646c7ff)
        )
        inactiveBackground = createGradientWithRadius(
            gradientStartColors,
            dpToPxInt(17).toFloat(),
            BizUtils.app,
            GradientDrawable.Orientation.LEFT_RIGHT
        )

        val unselectedGradientColors = intArrayOf(
            BizUtils.app.getColor(R.color.color_blue_83fbc7),
            BizUtils.app.getColor(R.color.color_blue_4ceaf1),
            BizUtils.app.getColor(R.color.color_blue_389fff)
        )
        activeBackground = createGradientWithRadius(
            unselectedGradientColors,
            dpToPxInt(17).toFloat(),
            BizUtils.app,
            GradientDrawable.Orientation.LEFT_RIGHT
        )
    }

    override fun convert(holder: BaseViewHolder, item: TaskInfo) {
        val taskInfo = item
        if (BizUtils.isRtl()) {
            holder.getView<AppCompatTextView>(R.id.contentTV).textDirection =
                View.TEXT_DIRECTION_RTL;
        }
        // Status 0 uses the dark name color, and every other status uses the faded one.
        holder.setText(R.id.contentTV, taskInfo.taskName).getView<AppCompatTextView>(R.id.contentTV)
            .setTextColor(
                (if (taskInfo.status == 0) context.getColor(R.color.color_black_6188a9) else null) ?: context.getColor(R.color.color_blue_806188a9)

            )
        // Only the first reward is bound. When the list is null or empty, countTV and rewardLogoIV
        // are left cleared.
        holder.setText(R.id.countTV, "")
        holder.getView<ImageView>(R.id.rewardLogoIV).setImageDrawable(null)
        taskInfo.reward?.takeIf { it.isNotEmpty() }?.let { rewards ->
            holder.setText(R.id.countTV, "+" + rewards[0].itemRelationNums)
            // TextUtils.isEmpty is true for null too, so a null or empty itemListIcon falls back
            // to itemIcon.
            val imageToLoad =
                if (!TextUtils.isEmpty(rewards[0].itemListIcon)) rewards[0].itemListIcon else rewards[0].itemIcon
            holder.getView<ImageView>(R.id.rewardLogoIV).loadWithPlaceholder(imageToLoad, R.drawable.icon_coins_logo)
        }
        // Reach 3 of target 10 gives "3/10" in LTR and "10/3" in RTL.
        holder.setText(
            R.id.processCountTV,
            if (BizUtils.isRtl()) "${taskInfo.processTargetNums}/${taskInfo.processReachNums}" else "${taskInfo.processReachNums}/${taskInfo.processTargetNums}"
        )
        holder.setText(R.id.endSecondsTV, DateUtils.formatValidity(taskInfo.endSeconds))
        holder.getView<ImageView>(R.id.logoIV).loadWithPlaceholder(taskInfo.icon, R.drawable.icon_img_def)
        holder.getView<View>(R.id.goView).setSingleClickListener {
            TrackInstrument.trackViewOnClick(
                TaskAdapter::class.java,
                holder.getView<View>(R.id.goView)
            )
            // Any status other than 1, including values other than 0, still fires the
            // task_choose_click event and dispatches.
            if (!taskInfo.goto.isNullOrEmpty() && taskInfo.status != 1) {
                EventAgentWrapper.track(
                    "task_choose_click",
                    "task_type" to (taskInfo.taskType?.toString() ?: ""),
                    "task_id" to taskInfo.taskId.orEmpty()
                )
                ExtractGotoManager.dispatchGoto(context, taskInfo.goto)
            }
        }
        // Status 0 shows the reward logo and status 1 shows the finish icon, so any other status
        // shows neither.
        holder.getView<View>(R.id.rewardLogoIV).setVisible(taskInfo.status == 0)
        holder.getView<View>(R.id.finishIV).setVisible(taskInfo.status == 1)
        holder.getView<LinearLayout>(R.id.goView)
            .setBackground((if (taskInfo.status == 0) activeBackground else null) ?: inactiveBackground)

        holder.getView<AppCompatTextView>(R.id.countTV)
            .setTextColor((if (taskInfo.status == 0) context.getColor(R.color.color_black_03325b) else null) ?: context.getColor(R.color.color_blue_8046c7ff))
        // An endSeconds of -1 hides the validity text and lock icon. descView shows when either
        // progress or validity is shown, and lockLineView only when both are. For example,
        // showProcess 1 with endSeconds -1 shows descView and processCountTV and hides
        // lockLineView, lockIV and endSecondsTV.
        holder.getView<View>(R.id.descView)
            .setVisible(taskInfo.showProcess != 0 || taskInfo.endSeconds != -1L)
        holder.getView<View>(R.id.processCountTV)
            .setVisible(taskInfo.showProcess != 0)
        holder.getView<View>(R.id.lockLineView)
            .setVisible(taskInfo.endSeconds != -1L && taskInfo.showProcess != 0)
        holder.getView<View>(R.id.lockIV).setVisible(taskInfo.endSeconds != -1L)
        holder.getView<View>(R.id.endSecondsTV)
            .setVisible(taskInfo.endSeconds != -1L || false)
    }

}
