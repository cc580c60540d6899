/*
 * Binds each PK duration option to a list row, showing its text and either a selected or a plain
 * style depending on isCheck.
 */
package chat.bithouse.kachi.room.pk.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.createGradientWithRadius
import chat.bithouse.kachi.room.pk.bean.RoomPKStartTimeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RoomPKStartTimeAdapter :
    BaseQuickAdapter<RoomPKStartTimeBean, BaseViewHolder>(R.layout.item_room_pk_start_time) {
    override fun convert(holder: BaseViewHolder, item: RoomPKStartTimeBean) {
        val vBg = holder.getView<View>(R.id.v_pk_time_bg)
        val ivCheck = holder.getView<AppCompatImageView>(R.id.iv_pk_time_check)
        val tvPkTime = holder.getView<AppCompatTextView>(R.id.tv_pk_time)
        tvPkTime.text = item.text
        // Both branches set the text color, the check icon visibility and the background, because
        // a recycled holder would otherwise keep the previous row's look.
        if (item.isCheck) {
            tvPkTime.setTextColor(context.getColor(R.color.color_white_ffffff))
            ivCheck.visibility = View.VISIBLE
            // A three-stop gradient of one color gives a solid blue fill with an 8f corner radius;
            // a new drawable is built on every bind.
            vBg.background = createGradientWithRadius(
                intArrayOf(
                    BizUtils.app.getColor(R.color.color_blue_007fef),
                    BizUtils.app.getColor(R.color.color_blue_007fef),
                    BizUtils.app.getColor(R.color.color_blue_007fef)
                ),
                8f,
                BizUtils.app,
                GradientDrawable.Orientation.LEFT_RIGHT
            )
        } else {
            tvPkTime.setTextColor(context.getColor(R.color.color_blue_dcd6fd))
            // GONE rather than INVISIBLE, so the icon takes no space in unselected rows.
            ivCheck.visibility = View.GONE
            vBg.background = createGradientWithRadius(
                intArrayOf(
                    BizUtils.app.getColor(R.color.color_000000_40),
                    BizUtils.app.getColor(R.color.color_000000_40),
                    BizUtils.app.getColor(R.color.color_000000_40)
                ),
                8f,
                BizUtils.app,
                GradientDrawable.Orientation.LEFT_RIGHT
            )
        }
    }
}
