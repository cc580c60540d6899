/*
 * Shows a received gift message. setModel parses extendsData into GiftMsgInfo and sets a fixed
 * title and a "[ name ] xN" line. It loads the gift icon with Coil and shows or hides a remark
 * panel. setModel also stores the model in message, which onClick passes to the callback when
 * giftContainer is tapped. Any exception while binding is caught, and the remaining steps are
 * skipped.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.getLocalizedText
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.kt.getMediumResizedUrl
import chat.bithouse.kachi.biz.im.data.CustomMessage
import chat.bithouse.kachi.lib.utils.JSONUtils
import coil.Coil
import coil.request.ImageRequest
import com.tordenix.rum.android.sdk.track.TrackInstrument

class ChatLeftGiftHolder(itemView: View): ChatLeftHolder<CustomMessage>(itemView), View.OnClickListener {

    lateinit var giftIcon: AppCompatImageView
    lateinit var titleText: TextView
    lateinit var contentText: TextView
    lateinit var remarkContainer: ConstraintLayout
    lateinit var remarkText: AppCompatTextView

    var message: CustomMessage? = null

    override fun getLayoutId(): Int {
        return R.layout.biz_im_holder_gift
    }

    override fun bind(position: Int, model: Any?) {
        setModel(model as CustomMessage?, position)
    }

    override fun onClick(v: View?) {
        // Every click is reported to tracking before the view id is checked.
        TrackInstrument.trackViewOnClick(v)
        if (v != null && v.id == R.id.giftContainer){
            callback?.onCustomClick(message)
        }
    }

    override fun setModel(model: CustomMessage?, position: Int) {
        super.setModel(model, position)
        message = model
        if (model != null){
            val data = model.extendsData
            if (data != null) {
                try {
                    val giftMsgInfo = JSONUtils.fromJson(GiftMsgInfo::class.java, data)
                    val giftInfo = giftMsgInfo?.giftinfo
                    titleText.text = StringUtils.getString(R.string.siliao_songli_songchu)
                    // The localized name is used first, with giftname as the fallback. A missing
                    // giftNum shows as 1; for example, giftNum 3 gives "[ name ] x3".
                    contentText.text = "[ ${giftInfo?.languages?.getLocalizedText() ?: giftInfo?.giftname} ] x${giftMsgInfo?.giftNum ?: 1}"
                    val iconUrl = getMediumResizedUrl(giftInfo?.icon)
                    // The same default drawable serves as both placeholder and error image, so a
                    // failed load still shows the square default.
                    val imageLoader = Coil.imageLoader(giftIcon.context)
                    val builder = ImageRequest.Builder(giftIcon.context)
                    builder.data(iconUrl)
                    builder.target(giftIcon)
                    builder.placeholder(R.drawable.register_gift_square_def)
                    builder.error(R.drawable.register_gift_square_def)
                    imageLoader.enqueue(builder.build())
                    // If fromJson returned null, the !! throws here and the catch below skips the
                    // remark step.
                    val remarkInfo = giftMsgInfo!!.remark
                    val remark = remarkInfo?.languages?.getLocalizedText()
                    // A missing or blank remark hides the container, so a recycled holder does not
                    // show the previous message's remark.
                    if (remark.isNullOrBlank()){
                        remarkContainer.setVisible(false)
                    }else{
                        remarkContainer.setVisible(true)
                        remarkText.text = remark
                    }
                }catch (e: Exception){

                }
            }
        }
    }
}
