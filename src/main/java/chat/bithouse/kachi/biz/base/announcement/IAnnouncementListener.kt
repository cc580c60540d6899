/*
 * Suspending callback that receives an announcement message; it can only be called from a
 * coroutine.
 */
package chat.bithouse.kachi.biz.base.announcement

interface IAnnouncementListener {

    suspend fun onAnnouncement(message: AnnouncementMessage)

}
