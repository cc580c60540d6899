package chat.bithouse.kachi.biz.base.jump

class UserDetailBuilder(val uid: String?): BaseJumpBuilder() {
    /**
     * Sent as exp_from; it is an empty string when never set, never null.
     */
    var expFrom = ""

    /** Opens the user's detail screen from the app context. */
    fun jump() = launchUserDetail(chat.bithouse.kachi.biz.base.utils.BizUtils.app)

    companion object {
        @JvmStatic
        fun create(uid: String?): UserDetailBuilder = UserDetailBuilder(uid)
    }
}
