/*
 * Holds the RoomLinkManager passed in; the class has no body.
 */
package chat.bithouse.kachi.room.manager

class BizLinkListener(val manager: RoomLinkManager)
