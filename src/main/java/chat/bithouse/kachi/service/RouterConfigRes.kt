/*
 * Holds route path constants, each nested path built on the shared basePath prefix.
 */
package chat.bithouse.kachi.service

object RouterConfigRes {

    const val basePath = "/res"

    object Service {
        const val eventTrackingPath = "$basePath/service/event/tracking"
    }

}
