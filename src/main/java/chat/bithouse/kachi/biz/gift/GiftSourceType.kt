/*
 * Closed set of five singleton source kinds, each holding one fixed string key.
 */
package chat.bithouse.kachi.biz.gift

sealed class GiftSourceType(val key: String) {
    object Video : GiftSourceType("video")

    object Room : GiftSourceType("room")

    object Voice : GiftSourceType("voice")

    object Moment : GiftSourceType("moment")

    object PrivateMsg : GiftSourceType("privateMsg")
}
