/*
 * Internal RoomTagsManager.TagsListener implementation that adds no members of its own.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.room.manager.RoomTagsManager

internal class RoomTagsListener : RoomTagsManager.TagsListener
