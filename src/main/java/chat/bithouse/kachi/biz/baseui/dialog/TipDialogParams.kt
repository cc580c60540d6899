package chat.bithouse.kachi.biz.baseui.dialog

/**
 * The text and button resources of a tip dialog: the tip, then each button's background, text
 * colour and label. 0 means not set.
 */
data class TipDialogParams(
    val tipsId: Int = 0,
    val bottomOne: Int = 0,
    val colorBtnTxtOne: Int = 0,
    val bottomTwo: Int = 0,
    val colorBtnTxtTwo: Int = 0,
    val okId: Int = 0,
    val closeId: Int = 0,
    val listener: TipDialogListener? = null,
)
