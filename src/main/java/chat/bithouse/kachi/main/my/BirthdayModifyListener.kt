/*
 * Handles the server's reply to a birthday change. The new birthday string is stored on the
 * activity's user info, and an age derived from the picked timestamp is shown on the row. On
 * failure, the server message or a fallback network string is toasted.
 */
package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.user.BizUser
import java.util.Calendar

class BirthdayModifyListener(private val activity: UserEditActivity, private val birthday: String?, private val timestamp: Long) : BizUser.IRequestListener {

    override fun onSuccess(data: Any?) {
        // Returning early here keeps a late reply from touching the views or binding of a
        // destroyed activity.
        if (activity.destroyed) {
            return
        }
        activity.dismissLoading()
        activity.userInfo?.birthday = birthday
        try {
            // The shown value counts full years: one is taken off while this year's birthday is
            // still ahead. Any exception shows 20 instead.
            val calendar = Calendar.getInstance()
            val yearNow = calendar[Calendar.YEAR]
            // Month is zero-based, so month*100+day orders dates within a year. For example, today
            // at month index 2, day 5 gives 205, and a birthday at month index 5, day 10 gives
            // 510. Since 205 is less than 510, a 30-year gap shows as 29.
            val monthDayNow = calendar[Calendar.MONTH] * 100 + calendar[Calendar.DAY_OF_MONTH]
            calendar.setTimeInMillis(timestamp)
            val yearBir = calendar[Calendar.YEAR]
            val monthDayBir = calendar[Calendar.MONTH] * 100 + calendar[Calendar.DAY_OF_MONTH]
            val notYet = if (monthDayNow < monthDayBir) 1 else 0
            activity.binding.editConstellView.text = "" + (yearNow - yearBir - notYet)
        } catch (ignored: Exception) {
            activity.binding.editConstellView.text = "" + 20
        }
        ToastUtils.showById(R.string.modify_succeed)
    }

    override fun onFailure(code: Int, message: String?, data: Any?) {
        if (activity.destroyed) {
            return
        }
        (message ?: StringUtils.getString(R.string.wangluo_wu_toast)).showToastMessage()
        activity.dismissLoading()
    }
}
