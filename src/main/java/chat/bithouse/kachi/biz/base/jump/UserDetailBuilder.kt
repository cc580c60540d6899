package chat.bithouse.kachi.biz.base.jump

class UserDetailBuilder(val uid: String?): BaseJumpBuilder() {
    /**
     * Sent as exp_from; it is an empty string when never set, never null.
     */
    var expFrom = ""
}
