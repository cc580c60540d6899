package chat.bithouse.kachi.biz.baseui.dialog

/**
 * The kinds of Style3 dialog; the name travels in the fragment's arguments.
 */
enum class Style3DialogType {
    LABEL_WEAR,
    MEDAL_DETAIL,
    GIFT_WALL_DETAIL,
    TAG_DESCRIPTION,
    SVIP_LIMIT,
    WEALTH_LIMIT,
    CHAT_CARD_REWARD,
    CHAT_CARD_BALANCE,
    VIDEO_CARD_USAGE,
    VIDEO_COMPENSATION,
    NEW_USER_TASK_DESC,
    TASK_CENTER_DESC,
}
