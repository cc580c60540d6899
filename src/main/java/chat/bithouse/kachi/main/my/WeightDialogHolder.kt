package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.login.WeightSelectDialog

/**
 * 显示体重弹窗对象
 */
class WeightDialogHolder(val activity: UserEditActivity, val dialog: WeightSelectDialog){

}
