/*
 * A RecyclerView adapter for group chat messages. It maps each XMessage to a view type from its
 * type and selfSend, inflates the matching holder, and gives every holder one shared callback
 * object. That callback opens an image browser for taps and long presses, opens the sender's user
 * detail, and sends resend and delete through BizIM; its other hooks do nothing or return null.
 * The activity is reached through the chatAdapterCallback chain, and when that yields null,
 * navigation and dialogs are skipped.
 */
package chat.bithouse.kachi.biz.im.chatadapter

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.jump.UserDetailBuilder
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseInfo
import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseView
import chat.bithouse.kachi.biz.baseui.photobrowse.dialog.PhotoBrowseDialog
import chat.bithouse.kachi.biz.im.BizIM
import chat.bithouse.kachi.biz.im.BizImGroupViewChatAdapterCallback
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatGroupLeftImageHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatGroupLeftTextHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatHolderCallback
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatRightImageHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatRightTextHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatTipHolder
import chat.bithouse.kachi.biz.im.data.BizImIntimacyInfo
import chat.bithouse.kachi.biz.im.data.BizImUserInfo
import chat.bithouse.kachi.biz.im.data.CustomMessage
import chat.bithouse.kachi.biz.im.data.ImageMessage
import chat.bithouse.kachi.biz.im.data.ProfileCardMessage
import chat.bithouse.kachi.biz.im.data.XMessage
import chat.bithouse.kachi.lib.utils.WeakHandler

class BizIMGroupChatAdapter : BaseRVAdapter<XMessage>(), WeakHandler.IHandler{

    /**
     * While this is null, getActivity returns null, so sender clicks and image dialogs do nothing.
     */
    var chatAdapterCallback: BizImGroupViewChatAdapterCallback?= null

    // View types: 0 text from others, 1 own text, 2 tip, 3 image from others, 4 own image
    override fun getItemViewType(position: Int): Int {
        val message = getItem(position)

        // A missing item falls back to view type 0, the others' text layout.
        if (message == null) {
            return 0
        }

        // Example: a type 3 message sent by self maps to 4 and one from another member maps to 3.
        // Types 21 and 23 share the tip view, and any other type, such as 2, shows as others'
        // text.
        return when (message.type) {
            1 -> {
                if (message.selfSend) 1 else 0
            }
            3 -> {
                if (message.selfSend) 4 else 3
            }
            21,
            23 -> {
                2
            }
            else -> {
                0
            }
        }
    }

    /**
     * One instance is shared by every holder created in onCreateViewHolder. Friend, self and
     * intimacy info always come back null here, so holders get none of that data from this
     * adapter.
     */
    val chatHolderCallback = object : ChatHolderCallback {
        override fun onPopPrepare() {
        }

        override fun getActivity() = chatAdapterCallback?.outer?.host?.outer?.getActivity()

        override fun getFriendInfo(): BizImUserInfo? {
            return null
        }

        override fun getSelfInfo(): BizImUserInfo? {
            return null
        }

        override fun showImageZoom(message: XMessage?, infoRect: Rect?, bitmap: Bitmap?) {
            if (message != null && message is ImageMessage) {
                showBrowseDialog(message, infoRect, bitmap)
            }
        }

        override fun onSenderClick(send: String?) {
            if (TextUtils.isEmpty(send)) {
                return
            }
            // The elvis return stops navigation when no activity is reachable, after a null or
            // empty sender id has already been rejected.
            UserDetailBuilder(send).launchUserDetail(getActivity() ?: return)
        }

        override fun getIntimacyInfo(): BizImIntimacyInfo?{
            return null
        }

        override fun onAvatarTap() {

        }

        override fun onMediaTap() {

        }

        override fun onCustomClick(message: CustomMessage?) {

        }

        // A long press opens the same browser as a tap rather than a menu.
        override fun onImageLongPress(message: XMessage?, infoRect: Rect?, bitmap: Bitmap?) {
            if (message != null && message is ImageMessage) {
                showBrowseDialog(message, infoRect, bitmap)
            }
        }

        override fun resendMessage(message: XMessage?) {
            // The status is set to 1 before resending, and the whole list is redrawn so the bubble
            // shows it. A null message skips the status change but is still passed on to
            // resendMessage.
            message?.sendStatus = 1
            BizIM.getInstance().resendMessage(message)
            notifyDataSetChanged()
        }

        override fun deleteMessage(message: XMessage?, popup: PopupWindow?) {
            BizIM.getInstance().deleteMessage(message)
        }

        override fun onProfileCardClick(message: ProfileCardMessage?) {
        }

        override fun copyMessage(message: XMessage?) {
        }

        override fun revokeMessage(message: XMessage?, popup: PopupWindow?) {

        }

        override fun reportMessage() {
        }

    }

    /**
     * Returns early without an activity, while it is finishing, or without infoRect, because the
     * rect is the browser's start position for the single image.
     */
    fun showBrowseDialog(message: ImageMessage, infoRect: Rect?, bitmap: Bitmap?) {
        val activity = chatAdapterCallback?.outer?.host?.outer?.getActivity()
        if (activity == null || activity.isFinishing || infoRect == null) {
            return
        }

        // The callback returns the bitmap already shown in the bubble, which may be null.
        val loadingCallback = PhotoBrowseView.LoadingBitmapCallback { bitmap }

        val imageList = arrayListOf<String>()
        // Only the local file is listed, so the browser has one page at index 0, matching the one
        // rect.
        val localFileUrl = BizUtils.toFileUrl(message.localPath)
        imageList.add(localFileUrl)

        val rects = arrayListOf<Rect>()
        rects.add(infoRect)

        val browseInfo =
            PhotoBrowseInfo.create(imageList, rects, 0).apply {
             // For a uuid "abc" the cache key list is ["abc_original"]. A null or blank uuid
             // leaves photoCacheKeys unset.
             message.uuid?.takeIf { it.isNotBlank() }?.let {
                 photoCacheKeys = listOf(
                     "${it}_original",
                 )
             }
            }
        PhotoBrowseDialog.openDialog(activity, browseInfo, loadingCallback).show()
    }

    override fun handleMessage(msg: Message) {
    }

    /**
     * viewType is the type from getItemViewType. Own text (1) and own image (4) both inflate
     * biz_im_content_right. Unknown types fall back to others' text.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = viewGroup.context
        val inflater = LayoutInflater.from(context)
        val itemView: ChatHolder<*>
        // Every branch assigns itemView. Types 1 and 4 share a layout but get different holder
        // classes.
        when (viewType) {
            0 -> {
                itemView = ChatGroupLeftTextHolder(inflater.inflate(R.layout.biz_im_group_left_text, viewGroup, false))
            }
            1 -> {
                itemView = ChatRightTextHolder(inflater.inflate(R.layout.biz_im_content_right, viewGroup, false))
            }
            2 -> {
                itemView = ChatTipHolder(inflater.inflate(R.layout.biz_im_tip_error, viewGroup, false))
            }
            4 -> {
                itemView = ChatRightImageHolder(inflater.inflate(R.layout.biz_im_content_right, viewGroup, false))
            }
            3 -> {
                itemView = ChatGroupLeftImageHolder(inflater.inflate(R.layout.biz_im_group_left_image, viewGroup, false))
            }
            else -> {
                itemView = ChatGroupLeftTextHolder(inflater.inflate(R.layout.biz_im_group_left_text, viewGroup, false))
            }
        }
        // Set after construction, so holder constructors cannot use the callback.
        itemView.callback = chatHolderCallback
        return itemView
    }

}
