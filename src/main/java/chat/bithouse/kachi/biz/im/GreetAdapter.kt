/*
 * Fills each list row from a UserGreetConfig and marks batchId 88888 differently from the rest.
 */
package chat.bithouse.kachi.biz.im

import android.graphics.Color
import android.view.View
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.im.data.UserGreetConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GreetAdapter(layoutResId: Int) : BaseQuickAdapter<UserGreetConfig, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: UserGreetConfig) {
        // Text goes into gg, with one colour for batchId 88888 and another for every other item.
        holder.setText(R.id.gg, item.text.toString())
            .setTextColor(
                R.id.gg,
                Color.parseColor(if(item.batchId == 88888) "#3AB4F8" else "#505F70")
            )
        // Visibility is set both ways because recycled rows keep their last visibility.
        holder.getView<View>(R.id.Ji).setVisible(item.batchId == 88888)
    }
}
