package chat.bithouse.kachi.biz.baseui.dialog

/**
 * 自定义底部弹窗事件监听器
 */
abstract class SimpleBottomActionOnClickListener : BottomActionOnClickListener {

}
