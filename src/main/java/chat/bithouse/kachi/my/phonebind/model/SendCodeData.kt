/*
 * Holds the countdown returned after a verification code is sent; the constructor default is 60
 * seconds.
 */
package chat.bithouse.kachi.my.phonebind.model

import chat.bithouse.kachi.biz.base.data.BizDataInfo

data class SendCodeData(
    val countdownSeconds: Int = 60
) : BizDataInfo()
