/*
 * Collects room info results from the header view model, merges the fields that came back into the
 * cached roomInfo, and refreshes the header views. It returns at once if there is no view model,
 * and it skips results for rooms that are not active. Only values that are present overwrite the
 * cache, so a partial response keeps the earlier fields.
 */
package chat.bithouse.kachi.room.view

internal suspend fun RoomHeaderManager.collectRoomResults() {
    val viewModel = headerVM ?: return
    viewModel.roomInfoFlowView?.collect { requestResult ->
        val sourceLiveId = requestResult.sourceLiveId
        // Skips only this item; collection goes on with the next result.
        if (!isActiveRoom(sourceLiveId)) return@collect
        // Failed results are ignored with no feedback.
        requestResult.result.getOrNull()?.let { roomData ->
            roomData.feed?.mic_mode?.let { roomInfo?.feed?.mic_mode = it }
            roomData.feed?.bossSeatAmount?.let { roomInfo?.feed?.bossSeatAmount = it }
            roomData.feed?.mode?.let { roomInfo?.feed?.mode = it }
            roomData.feed?.roomLevel?.let { roomInfo?.feed?.roomLevel = it.toInt() }
            roomData.feed?.roomLevelPic?.let { roomInfo?.feed?.roomLevelPic = it }
            roomData.feed?.nameplateInfo?.let { roomInfo?.feed?.nameplateInfo = it }
            // An empty password in the response keeps the cached one.
            if (!roomData.feed?.password.isNullOrEmpty()) {
                roomInfo?.feed?.password = roomData.feed?.password
            }
            roomInfo?.let { updateNameplate(it) }
            // Unlike the fields above, title, gift count, content and cover are passed on even
            // when null.
            updateTitle(roomData.feed?.pr_name)
            // An empty tag list neither replaces the cached tags nor calls updateTags.
            roomData.feed?.roomTags?.takeIf { it.isNotEmpty() }?.let { tags ->
                roomInfo?.feed?.roomTags = tags
                updateTags(tags)
            }
            setGiftCount(roomData.feed?.giftCount)
            updateContent(roomData.feed?.content)
            updateCover(roomData.feed?.pr_cover)
            // A blank background image is ignored, just like a missing one.
            roomData.feed?.pr_bg_img?.takeIf { it.isNotBlank() }?.let { bgImage ->
                roomInfo?.feed?.pr_bg_img = bgImage
                (listener as RoomViewHeaderListener?)?.roomView?.setBgImage(bgImage)
            }
            roomData.followRoom?.let {
                roomInfo?.followRoom = it.toInt()
                // Only 1 counts as followed; 0 or 2, for example, clears the flag.
                setFollowed(roomInfo?.followRoom == 1)
            }
        }
    }
}
