/*
 * Applies a post's saved expand flag to its view holder after its text lines are counted, and
 * shows the expand/collapse toggle only above three lines.
 */
package chat.bithouse.kachi.dynamic.adapter

import android.view.View
import chat.bithouse.kachi.biz.base.data.dynamic.DynamicBean

class ContentCheckListener(internal val holder: DynamicAdapter.ImageTextViewHolder, internal val bean: Any?) {

    fun updateExpandState() {
        val dynamicBean = bean as DynamicBean? ?: return
        holder.setExpanded(dynamicBean.expand)
        holder.collapseView?.visibility = if (dynamicBean.contentLines > 3) View.VISIBLE else View.GONE
    }
}
