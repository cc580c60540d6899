/*
 * Shows a tip message as a left-side chat row, coloring each keyword occurrence green or rendering
 * font-tagged text as HTML. The constructor looks up the avatar and content views and resolves the
 * green color once. It also registers the holder as the click and long-click listener on the
 * content view. setModel() stores the message so that a long press on the content can open the
 * delete dialog for it.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.round.CircleImageView
import chat.bithouse.kachi.biz.im.data.TipErrorMessage
import com.tordenix.rum.android.sdk.track.TrackInstrument

open class ChatTipHolder(itemView: View) : ChatLeftHolder<TipErrorMessage>(itemView),
    View.OnLongClickListener {
    val contentView: TextView?
    var message: TipErrorMessage? = null
    val greenColor: Int

    init {
        TrackInstrument.trackViewOnClick(this.javaClass, itemView)
        this.avatarView = itemView.findViewById<CircleImageView>(R.id.img_chat_avatar)
        this.contentView = itemView.findViewById(R.id.tv_chat_content)
        this.contentView?.setOnClickListener(this)
        this.contentView?.setOnLongClickListener(this)
        this.greenColor = BizUtils.app.getColor(R.color.color_green_2ee691)
    }

    override fun onClick(v: View?) {
        TrackInstrument.trackViewOnClick(v)
        super.onClick(v)
        when (v?.id) {
        }
    }

    override fun onLongClick(v: View?): Boolean {
        when (v?.id) {
            // A long press on the content opens the delete dialog for the last bound message.
            R.id.tv_chat_content -> {
                showDeleteDialog(message)
            }
            else -> {

            }
        }
        // Returns true for any non-null view, so the long press is consumed even for views that
        // have no action.
        return v != null
    }

    override fun bind(position: Int, model: Any?) {
        setModel(model as TipErrorMessage?, position)
    }

    fun getViewType(): Int {
        return 0
    }

    override fun setModel(model: TipErrorMessage?, position: Int) {
        super.setModel(model, position)
        this.message = model
        // A null model is still stored, but the text view keeps its previous content.
        model ?: return
        val text = model.text
        val spannableString = SpannableStringBuilder(text)
        val links = model.keywords
        if (links != null && links.isNotEmpty()) {
            links.forEach { link ->
                if (!TextUtils.isEmpty(link)) {
                    // Each returned index is used as the start of a keyword match. For example,
                    // keyword Verify at index 4 is colored from 4 up to 10, with the end
                    // exclusive.
                    val indexList = StringUtils.indexesOf(0, text, link)
                    if (indexList.isEmpty()) {
                        return@forEach
                    } else {
                        indexList.forEach {
                            // SPAN_EXCLUSIVE_INCLUSIVE lets text that is later inserted at a
                            // span's end take the green color.
                            spannableString.setSpan(
                                ForegroundColorSpan(greenColor),
                                it,
                                it + link.length,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }
                    }
                }
            }
            contentView?.setText(spannableString)
        } else {
            // Only reached when there are no keywords, so keyword text is never parsed as HTML.
            // The <font prefix check decides between Html.fromHtml and plain text.
            if (text.startsWith("<font")) {
                contentView?.text = Html.fromHtml(text)
            } else {
                contentView?.text = spannableString
            }
        }
    }


}
