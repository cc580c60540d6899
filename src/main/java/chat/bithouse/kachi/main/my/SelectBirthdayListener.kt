/*
 * Turns a date picked in the birthday dialog into a year-month-day string and, when online, sends
 * it to profile sync. BirthdayModifyListener receives both that string and the raw timestamp.
 */
package chat.bithouse.kachi.main.my

import android.text.TextUtils
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.NetworkUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.user.BizUser
import chat.bithouse.kachi.login.DateSelectDialog
import java.util.Calendar

/**
 * 选择生日弹窗选择生日时的回调，主要的实现就是调接口上传生日日期
 */
class SelectBirthdayListener(val activity:UserEditActivity, val dialog: DateSelectDialog): DateSelectDialog.OnSelectListener{
    override fun onSelect(timeStamp: Long) {
        // The timestamp is read in the device's default time zone, so the parts come from the
        // local calendar day.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeStamp
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so one is added.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // The parts are not zero-padded, so month 3 and day 5 yield a string ending in "-3-5".
        val result = "$year-$month-$day"

        if(!NetworkUtils.isConnected(activity)) {
            ToastUtils.showText(StringUtils.getString(R.string.wangluo_wu_toast))
        } else if (!TextUtils.isEmpty(result)) {
            activity.showLoading()
            val listener = BirthdayModifyListener(activity, result, timeStamp)
            val engine = BizUser.getInstance().syncProfile("birthday", result, listener)
            activity.addHttpEngine(engine)
        }
        // The dialog is dismissed in every case, offline included, and dismissAllowingStateLoss
        // lets this run even after the state is saved.
        dialog.dismissAllowingStateLoss()
    }
}
