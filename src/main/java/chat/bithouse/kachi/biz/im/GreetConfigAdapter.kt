/*
 * Binds UserGreetConfig items into list rows. Each row shows the item's text. An item whose
 * batchId equals 88888 gets a blue name and a visible right arrow; any other item gets a gray name
 * and a hidden arrow.
 */
package chat.bithouse.kachi.biz.im

import android.graphics.Color
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.im.data.UserGreetConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GreetConfigAdapter protected constructor() :
    BaseQuickAdapter<Any?, BaseViewHolder>(0) {
    override fun convert(baseViewHolder: BaseViewHolder, obj: Any?) {
        // The cast throws for any item that is not a UserGreetConfig, including null.
        val item = obj as UserGreetConfig
        baseViewHolder.setText(R.id.nameTV, item.text.toString())
        var res: String? = null
        if (item.batchId == 88888) {
            res = "#3AB4F8"
        }
        baseViewHolder.setTextColor(R.id.nameTV, Color.parseColor(res ?: "#505F70"))
        setVisible(
            baseViewHolder.getView(R.id.rightArrowIV),
            item.batchId == 88888
        )
    }
}
