/*
 * When invoked, sends the "2032" socket message, but only if the user info is present and male.
 */
package chat.bithouse.kachi.video

import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.manager.SocketManager

class ShowChargeDialogCallback (val userInfo: BizUserInfo? , pThis: VideoCallActivity): () -> Unit {
    override fun invoke() {
        if(userInfo!=null&& userInfo.isMale()){
            SocketManager.sendTypeMessage("2032")
        }

    }
}
