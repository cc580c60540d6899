/*
 * Holds one avatar value, nullable, that starts out as an empty string.
 */
package chat.bithouse.kachi.main.my

class AvatarBean {
    var avatar: String? = ""
}
