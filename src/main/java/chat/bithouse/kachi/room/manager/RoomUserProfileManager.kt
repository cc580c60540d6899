/*
 * Shows the profile dialog for a user tapped in the room, and keeps a single dialog instance for
 * reuse. Each call copies the user's fields onto that dialog before showing it. The shared
 * profileListener is attached when the dialog is created, which lets its buttons call back into
 * the room. release destroys the dialog and drops the room listener, so a later showUserProfile
 * does nothing until a new listener is set.
 */
package chat.bithouse.kachi.room.manager

import android.content.Context
import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.room.dialog.RoomUserProfileDialog
import chat.bithouse.kachi.room.view.RoomViewUserProfileListener

class RoomUserProfileManager(context: Context) : RoomBaseManager(context) {

    var profileDialog: RoomUserProfileDialog? = null
    var listener: RoomViewUserProfileListener? = null

    /**
     * Created once per manager and passed to every dialog it creates.
     */
    val profileListener = RoomUserProfileListener(this)

    override fun onRoomDestroy() {
        release()
    }

    override fun release() {
        super.release()
        profileDialog?.onDestroy()
        profileDialog = null
        listener = null
    }

    fun showUserProfile(user: BizUserInfo?, expSource: String?) {
        // Returns without showing anything if there is no room view or context, or if the user is
        // null.
        val roomView = listener?.roomView ?: return
        val context = roomView.context ?: return
        user ?: return
        val userId = user.uid
        val nickname = user.nickname
        val remark = user.relationRemark
        val avatarUrl = user.avatar
        val sex = user.gender
        val age = user.age
        val userResource = user.avatarFrame
        // No profile is shown in this mode.
        val isPrMode = isPrModeEight()
        if (isPrMode) {
            return
        }
        // The existing dialog is reused, and only its fields are overwritten for the new user.
        var profileDialog = profileDialog
        if (profileDialog == null) {
            profileDialog = RoomUserProfileDialog()
            this.profileDialog = profileDialog
            profileDialog.userProfileListener = profileListener
        }
        profileDialog.userId = userId
        profileDialog.nickname = nickname
        profileDialog.remark = remark
        profileDialog.avatarUrl = avatarUrl
        profileDialog.sex = sex
        profileDialog.age = age
        profileDialog.userResource = userResource
        profileDialog.expSource = expSource
        // The room view's context must be a FragmentActivity, or this cast throws.
        val fm = (context as FragmentActivity).supportFragmentManager
        profileDialog.show(fm, "RoomUserProfileDialog")
    }

}
