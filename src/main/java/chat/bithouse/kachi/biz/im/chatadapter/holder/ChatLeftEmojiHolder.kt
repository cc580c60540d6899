/*
 * Shows a received custom message as an animated image. setModel parses the message's extendsData
 * as JSON, reads its "img_content" URL and loads it into emojiImage with loadGif. The URL last
 * loaded is kept in imageUrl. Parse errors are swallowed and leave the view unchanged.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.kt.loadGif
import chat.bithouse.kachi.biz.im.data.CustomMessage
import org.json.JSONObject

class ChatLeftEmojiHolder(itemView: View): ChatLeftHolder<CustomMessage>(itemView), View.OnClickListener {

    lateinit var emojiImage : AppCompatImageView

    var message: CustomMessage? = null

    var imageUrl: String? = null

    override fun getLayoutId(): Int {
        return R.layout.biz_im_holder_emoji
    }

    override fun bind(position: Int, model: Any?) {
        setModel(model as CustomMessage?, position)
    }

    override fun setModel(model: CustomMessage?, position: Int) {
        super.setModel(model, position)
        message = model
        if (model != null){
            val data = model.extendsData
            if (data != null) {
                try {
                    val json = JSONObject(data)
                    val imgUrl = json.getString("img_content")
                    // Rebinding with the same URL skips the load, so the GIF is not restarted. A
                    // holder rebound with different content loads the new URL.
                    if (imageUrl != imgUrl){
                        imageUrl = imgUrl
                        emojiImage.loadGif(imgUrl)
                    }
                }catch (e: Exception){

                }
            }
        }
    }
}
