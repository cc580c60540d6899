/*
 * Binds a custom chat message that shows the current user and the chat partner side by side, with
 * avatars, names, gender icons, a background image or SVGA animation, a link animation and an
 * action button. bind casts the item and hands it to setModel. setModel parses the message's
 * extendsData JSON into BizImIntimateGuideInfo and overwrites the names and avatars with the
 * callback's self and friend info. It then decides each side's gender from applyUid and pushes
 * everything into the views. Any exception during parsing or binding is swallowed, so a bad
 * payload leaves the views partly or wholly as before.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.gone
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.visible
import chat.bithouse.kachi.biz.baseui.kt.loadAvatarDefaultRadius
import chat.bithouse.kachi.biz.baseui.utils.decodeFromURL
import chat.bithouse.kachi.biz.im.data.BizImIntimateGuideInfo
import chat.bithouse.kachi.biz.im.data.CustomMessage
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.utils.JSONUtils
import chat.bithouse.kachi.service.DispatchBuriedService
import coil.Coil
import coil.request.ImageRequest
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.opensource.svgaplayer.SVGAImageView
import unnamed.CommonUtils

class ChatIntimateGuideHolder : ChatEmptyHolder<CustomMessage>, View.OnClickListener {
    lateinit var selfAvatarView: ImageView
    lateinit var otherAvatarView: ImageView
    lateinit var selfNameView: TextView
    lateinit var otherNameView: TextView
    lateinit var actionView: TextView
    lateinit var selfSexIcon: ImageView
    lateinit var otherSexIcon: ImageView

    lateinit var cpBgView: ImageView
    lateinit var cpBgSvgaView: SVGAImageView
    lateinit var cpLinkSvgaView: SVGAImageView

    /**
     * Replaced on each setModel call that has extendsData. It is not cleared when extendsData is
     * null, so it can still hold an earlier message's parsed info.
     */
    private var intimateInfo: BizImIntimateGuideInfo? = null

    constructor(itemView: View) : super(itemView)

    /**
     * The cast sits outside setModel's try, so a non-null item that is not a CustomMessage throws
     * here instead of being swallowed.
     */
    override fun bind(position: Int, item: Any?) {
        val customMessage = item as CustomMessage?
        setModel(customMessage, position)
    }

    override fun setModel(msg: CustomMessage?, position: Int) {
        super.setModel(msg, position)
        // A null message or null extendsData skips all of the binding below, and the views keep
        // whatever they showed before.
        msg?.extendsData?.let { json ->
            try {
                intimateInfo = JSONUtils.fromJson(BizImIntimateGuideInfo::class.java, json)
                // Names and avatars come from the callback, not the payload, and replace any
                // parsed values. With no callback they all become null.
                intimateInfo?.selfName = callback?.getSelfInfo()?.nickname
                intimateInfo?.selfAvatar = callback?.getSelfInfo()?.avatar
                intimateInfo?.otherName = callback?.getFriendInfo()?.nickname
                intimateInfo?.otherAvatar = callback?.getFriendInfo()?.avatar

                // Example: if applyUid equals the current uid, self gets applyGender and other
                // gets receiverGender. Otherwise the two swap, so the viewer's own gender always
                // lands on the self side.
                val isSelfApply = intimateInfo?.applyUid == BizUtils.uid
                if (isSelfApply) {
                    intimateInfo?.selfSex = intimateInfo?.applyGender
                    intimateInfo?.otherSex = intimateInfo?.receiverGender
                } else {
                    intimateInfo?.selfSex = intimateInfo?.receiverGender
                    intimateInfo?.otherSex = intimateInfo?.applyGender
                }

                selfAvatarView.loadAvatarDefaultRadius(intimateInfo?.selfAvatar)
                otherAvatarView.loadAvatarDefaultRadius(intimateInfo?.otherAvatar)
                selfNameView.text = intimateInfo?.selfName
                otherNameView.text = intimateInfo?.otherName
                // Only the exact value "M" selects the male icon. Any other value, including null,
                // shows the female icon.
                selfSexIcon.setImageResource(if (intimateInfo?.selfSex == "M") R.drawable.icon_circle_sex_male else R.drawable.icon_circle_sex_female)
                otherSexIcon.setImageResource(if (intimateInfo?.otherSex == "M") R.drawable.icon_circle_sex_male else R.drawable.icon_circle_sex_female)

                intimateInfo?.cpBgResource?.url?.let { url ->
                    if (url.endsWith(".svga")) {
                        cpBgSvgaView.visible(true)
                        cpBgSvgaView.decodeFromURL(url, true, {
                            cpBgView.gone(true)
                        })
                    } else {
                        cpBgSvgaView.visible(false)
                        cpBgView.gone(false)
                        val imageLoader = Coil.imageLoader(cpBgView.context)
                        val request = ImageRequest.Builder(cpBgView.context)
                            .data(url)
                            .target(cpBgView)
                            .build()
                        imageLoader.enqueue(request)
                    }
                }
                intimateInfo?.cpLinkResource?.url?.let { url ->
                    cpLinkSvgaView.decodeFromURL(url, true, null)
                }

                // The listener is reinstalled on every bind. A tap records the view click and the
                // cp_party_guide_click event, then resolves the dispatch service by path. A fixed
                // route is dispatched only if the result casts to DispatchBuriedService.
                actionView.setSingleClickListener {
                    TrackInstrument.trackViewOnClick(ChatIntimateGuideHolder::class.java, it)
                    EventAgentWrapper.track("cp_party_guide_click")
                    val dispatchBuriedService = CommonUtils.navigateByPath("/app/service/dispatch") as? DispatchBuriedService
                    dispatchBuriedService?.trackDispatch("kachi://kachi.chat/goto/enterRoomForSelf")
                }
            } catch (e: Exception) {
                // Malformed payloads leave the views as they are
            }
        }
    }
}
