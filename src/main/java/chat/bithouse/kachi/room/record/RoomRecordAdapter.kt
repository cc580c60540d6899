/*
 * Binds each room record row. The formatted creation time is split into a date line and a time
 * line, and the record text is shown with the user's and the operator's nicknames colored.
 * highlightText is a static helper that colors the first match of a string inside an existing
 * builder.
 */
package chat.bithouse.kachi.room.record

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.AppCompatTextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.AppTimeFormatter
import chat.bithouse.kachi.room.record.bean.RoomRecordBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RoomRecordAdapter : BaseQuickAdapter<RoomRecordBean.Record, BaseViewHolder>(R.layout.item_room_record) {

    override fun convert(holder: BaseViewHolder, item: RoomRecordBean.Record) {
        val tvRecordTime = holder.getView<AppCompatTextView>(R.id.tv_record_time)
        val tvRecordContent = holder.getView<AppCompatTextView>(R.id.tv_record_content)

        // Show the date and the time on separate lines
        val split = AppTimeFormatter.formatDateTimeFull(item.createdAt).split(" ")
        if (split.size > 1) {
            tvRecordTime.text = StringBuilder().apply {
                val yMd = split[0]
                val time = split[1]
                val inedx = yMd.indexOf('/')
                if (inedx != -1) {
                    append(yMd.substring(0, inedx))
                    append(' ')
                    append(yMd.substring(inedx + 1))
                } else {
                    append(yMd)
                }
                append('\n')
                append(time)
            }
        }

        val content = item.recordText
        val sss = SpannableStringBuilder(content)
        // Only the first occurrence of each nickname is colored, and a null user or operator falls
        // back to an empty name.
        highlightText(sss, item.user?.nickname?:"", context.getColor(R.color.color_blue_3aaffb))
        highlightText(sss, item.operator?.nickname?:"", context.getColor(R.color.color_blue_3aaffb))
        tvRecordContent.text = sss
    }

    companion object {

        /**
         * Searches the builder's current text, so spans added earlier stay in place. For example,
         * target "Bo" in "ab Bo" gives start 3 and end 5, and the exclusive ends leave text later
         * inserted at either edge uncolored.
         */
        fun highlightText(ssb: SpannableStringBuilder, targetStr: String, textColor: Int) {
            val content = ssb.toString()
            val start = content.indexOf(targetStr)
            if (start >= 0) {
                val end = start + targetStr.length
                ssb.setSpan(ForegroundColorSpan(textColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
