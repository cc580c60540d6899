/*
 * Tags where a notice comes from; neither subclass carries any data.
 */
package chat.bithouse.kachi.biz.baseui.utils

/**
 * @description Notice source
 *
 */
sealed class AnnouncementSource {

    class Chat : AnnouncementSource()

    class Base : AnnouncementSource()
}
