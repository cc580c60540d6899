package chat.bithouse.kachi.biz.base.request.retrofit.vm

/**
 * Every state carries the requested userId, so collectors can tell which user a result or failure
 * belongs to.
 */
sealed interface BlackUserState {
    val userId: String


    /**
     * @param userId 加黑成功之后要跟随刷新的用户id
     * @param message toast消息
     */
    data class Black(
        override val userId: String,
        val message: String
    ) : BlackUserState

    /**
     * @param userId 消除黑名单成功之后要跟随刷新的用户id
     */
    data class UnBlack(
        override val userId: String,
        val message: String,
    ) : BlackUserState

    /**
     * @param userId 请求失败，error userId 用来校验掉
     * @param message toast消息
     */
    data class Failed(
        override val userId: String,
        val message: String
        //操作失败，需要提示用户,显示失败原因
    ) : BlackUserState
}
