package chat.bithouse.kachi.main.my.friends.inter

/**
 * Single-method callback; implementers reload when onRefreshFriends is called.
 */
interface RefreshFriendsListener {
    fun onRefreshFriends()
}
