/*
 * Fixed set of announcement grades, each a singleton object carrying a byte code; chat, home and
 * party all share code 1.
 */
package chat.bithouse.kachi.biz.base.announcement

sealed class AnnouncementGrade(code: Int) {

    data object LEVE_0 : AnnouncementGrade(0)

    data object LEVE_CHAT: AnnouncementGrade(1)

    data object LEVE_HOME: AnnouncementGrade(1)

    data object LEVE_PARTY: AnnouncementGrade(1)

    data object LEVE_ROOM: AnnouncementGrade(2)

    val code = code.toByte()
}
