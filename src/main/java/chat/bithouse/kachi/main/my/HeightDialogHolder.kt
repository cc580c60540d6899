package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.login.HeightSelectDialog

/**
 * 显示身高弹窗对象
 */
class HeightDialogHolder(val activity: UserEditActivity, val dialog: HeightSelectDialog){

}
