/*
 * Holds a channel id and a token, both null until set.
 */
package chat.bithouse.kachi.video.bean

class JoinChannelBean {
    var channelId : String ?= null
    var token : String ?= null
}
