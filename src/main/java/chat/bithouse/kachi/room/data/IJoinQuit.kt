/*
 * Declares an empty marker interface: it has no members, so implementing it only tags a type.
 */
package chat.bithouse.kachi.room.data

interface IJoinQuit
