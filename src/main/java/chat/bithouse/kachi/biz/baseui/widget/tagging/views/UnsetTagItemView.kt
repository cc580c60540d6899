/*
 * One tag chip in a tag list. getLayoutId and initViews are the hooks this view supplies to
 * CustomConstraint, and setValue binds a Tag's label, background and click listener. Selection is
 * held both in the Tag's selected flag and in the text view's selected state.
 */
package chat.bithouse.kachi.biz.baseui.widget.tagging.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.CustomConstraint
import chat.bithouse.kachi.biz.baseui.widget.tagging.bean.Tag
import unnamed.TagClickListener

class UnsetTagItemView : CustomConstraint {
    var tvName: TextView? = null
    @JvmField var tag: Tag? = null

    /**
     * Overriding getTag makes callers receive this Tag field rather than View's own tag object.
     */
    override fun getTag(): Tag? {
        return tag
    }

    override fun isSelected(): Boolean {
        // Returns false until initViews has found the text view, whatever the Tag's own flag says.
        return tvName != null && tvName!!.isSelected
    }

    /**
     * The Tag flag is updated even when the text view is missing, so the two selection states can
     * differ.
     */
    override fun setSelected(selected: Boolean) {
        tag?.selected = selected
        tvName ?: return
        tvName!!.isSelected = selected
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun getLayoutId(): Int {
        return R.layout.unset_tag_item_view
    }

    override fun initViews() {
        tvName = findViewById(R.id.tv_tag_name)
    }

    fun setValue(item: Tag?) {
        tag = item
        tvName?.text = item?.label
        // Only tags whose add flag is true get the edit selector and gray text. All other tags get
        // the plain tag background.
        if (tag?.add == true) {
            tvName?.setBackgroundResource(R.drawable.tag_item_edit_bg_selector)
            tvName?.setTextColor(0xFF999999.toInt())
        } else {
            tvName?.setBackgroundResource(R.drawable.tag_item_bg)
        }
        // A new listener is set on every bind and replaces the previous one.
        tvName?.setOnClickListener(TagClickListener(this, 0.toByte()))
    }

    /**
     * These listener accessors keep no state: the getter always returns null and both setters
     * ignore their argument.
     */
    fun getOnItemSelectedListener(): UnsetTagView.OnItemSelectedListener? {
        return null
    }

    fun setOnItemSelectedListener(onItemSelectedListener: UnsetTagView.OnItemSelectedListener?) {}

    fun setOnSelectedListener(onItemSelectedListener: UnsetTagView.OnItemSelectedListener?) {}

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
