/*
 * Shows one IM conversation as a full-height bottom dialog inside a room. It embeds a chat
 * fragment built from the conversation fields and `canSend`. It listens to that fragment: a close
 * request tears the fragment down and dismisses the dialog, and gift-message clicks may be handed
 * to the room's effect playback. `conversation` and `canSend` must be set before the view is
 * created, because they are read only once, in `onViewCreated`. Tapping the blank area also
 * dismisses the dialog.
 */
package chat.bithouse.kachi.room.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowDialogFragment
import chat.bithouse.kachi.biz.im.BizBaseImFragment
import chat.bithouse.kachi.biz.im.BizIMChatFragment1
import chat.bithouse.kachi.biz.im.data.TConversation
import chat.bithouse.kachi.room.manager.RoomMoreImChatCallback
import chat.bithouse.kachi.room.view.RoomAvatarFrameRenderMode
import chat.bithouse.kachi.room.view.RoomEffectManager
import chat.bithouse.kachi.room.view.RoomViewMoreListener
import com.tordenix.rum.android.sdk.track.TrackInstrument

class RoomImChatDialog : BottomShowDialogFragment(),View.OnClickListener {
    
    /**
     * Kept so the close callback can call `onDestroy` on the embedded fragment; `onDismiss` nulls
     * it.
     */
    private var imChatFragment: BizIMChatFragment1? = null
    var conversation: TConversation? = null
    var canSend: Boolean = false
    var roomMoreCallback: RoomMoreImChatCallback? = null
    
    override fun getDimAmount(): Float = 0.75f
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getLayoutId(): Int = R.layout.dialog_room_im_chat
    override fun getDialogTag(): String = "RoomConversationsDialog"
    
    override fun initViews() {
        findView<View>(R.id.v_blank)?.setOnClickListener(this)
    }
    
    override fun onClick(v: View?) {
        TrackInstrument.trackViewOnClick(v)
        when(v?.id){
            R.id.v_blank ->{
                this.dismissAllowingStateLoss()
            }
        }
    }
    
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        imChatFragment = null
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no conversation, the dialog still shows its layout, but the container stays empty
        // and no listener is installed.
        val tc = conversation?:return
        // The channel is passed as "room", and the current `canSend` value is captured here;
        // changing `canSend` later has no effect on this fragment.
        val chatFragment = BizIMChatFragment1.create(tc.type.toLong(), tc.targetId, tc.showName, tc.faceUrl, "room",canSend,false, null, null)
        imChatFragment = chatFragment
        chatFragment.setSimpleListener(object : BizBaseImFragment.SimpleListener(){
            override fun onClose() {
                imChatFragment?.onDestroy()
                this@RoomImChatDialog.dismissAllowingStateLoss()
            }
            
            override fun onGiftMsgClick(giftMsg: GiftMsgInfo): Boolean {
                // Walks callback, manager, moreListener and roomView; if any link is null the
                // click returns false. The cast throws if moreListener is non-null and not a
                // `RoomViewMoreListener`.
                val roomView = (roomMoreCallback?.manager?.moreListener as RoomViewMoreListener?)?.roomView?:return false
                // Gift messages are taken over only when seats render in SURFACE mode; any other
                // mode returns false.
                if (roomView.seatManager?.getRenderMode() != RoomAvatarFrameRenderMode.SURFACE){
                    return false
                }
                // The effect manager instance is only checked for presence, because the gift
                // itself is queued through the `RoomEffectManager` companion call below.
                roomView.effectManager?:return false
                RoomEffectManager.addGiftMsg(giftMsg)
                
                return true
            }
        })

        // `replace` is used, so a repeated `onViewCreated` swaps in the new fragment rather than
        // stacking a second one; `commit` applies it asynchronously.
        val ft = childFragmentManager.beginTransaction()
        ft.replace(R.id.im_chat_container, chatFragment)
        ft.commit()
    }
    
    
    
}
