package chat.bithouse.kachi.room.dialog

/** Why the gift panel of [RoomGiftDialog] is being hidden. */
enum class HideReason {
    BACK,
    MASK_CLICK,
    NAVIGATION,
    CHARGE,
    BIG_GIFT
}
