package chat.bithouse.kachi.main.my.friends.inter

/**
 * Single-method callback; implementers reload when onRefresh2 is called.
 */
interface RefreshFriendsListener {
    fun onRefresh2()
}
