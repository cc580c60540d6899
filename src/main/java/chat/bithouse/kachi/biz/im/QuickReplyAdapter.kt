/*
 * Binds greeting config entries into quick-reply rows that show each entry's text.
 */
package chat.bithouse.kachi.biz.im

import android.graphics.Color
import android.view.View

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.im.data.UserGreetConfig

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class QuickReplyAdapter(layoutResId: Int) : BaseQuickAdapter<UserGreetConfig,BaseViewHolder>(layoutResId) {

    override fun convert(
        holder: BaseViewHolder,
        item: UserGreetConfig
    ) {
        // The string template renders a null text as the literal "null".
        holder.setText(R.id.nameTV, "${item.text}")
        // An entry whose batchId is 88888 is drawn in blue with the right arrow shown; every other
        // entry is grey with the arrow hidden.
        holder.setTextColor(R.id.nameTV, Color.parseColor(if(item.batchId==88888) "#3AB4F8" else "#505F70"))
        holder.getView<View>(R.id.rightArrowIV).setVisible(item.batchId==88888)
    }

}
