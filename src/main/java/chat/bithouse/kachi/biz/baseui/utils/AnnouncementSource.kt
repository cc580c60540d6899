package chat.bithouse.kachi.biz.baseui.utils

/**
 * @description Notice source
 *
 */
internal class AnnouncementSource {

    /**
     * Chat and Base have no members; they differ only by type.
     */
    class Chat

    class Base
}
