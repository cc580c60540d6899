/*
 * Opens a DateSelectDialog when the birthday row is tapped, preselecting the stored birthday. The
 * stored "yyyy-MM-dd" text is parsed into epoch millis for the dialog. SelectBirthdayListener gets
 * both the activity and the dialog, to handle the picked date.
 */
package chat.bithouse.kachi.main.my

import android.os.Bundle
import android.view.View
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.blankj.utilcode.util.TimeUtils
import chat.bithouse.kachi.login.DateSelectDialog
import java.text.DateFormat
import java.text.ParseException
import java.util.Date

internal class BirthdayEditClickListener(private val activity: UserEditActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(BirthdayEditClickListener::class.java, view)
        // The click is tracked before this check, so taps made while user info is still missing
        // are tracked too, but no dialog opens.
        if (activity.userInfo == null) {
            return
        }
        val select = DateSelectDialog()
        val args = Bundle()
        select.arguments = args
        select.selectListener = SelectBirthdayListener(activity, select)
        select.selectedMillis = try {
            val time = activity.userInfo?.birthday ?: ""
            // A missing birthday is handled the same way as unparsable text, so the dialog opens
            // with 0L selected.
            val format: DateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd")
            var date: Date? = null
            try {
                date = format.parse(time)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // an unparsable birthday ends up in the outer catch
            val millis = date!!.time
            millis
        } catch (ignored: Exception) {
            0L
        }
        select.show(activity.supportFragmentManager, "DateSelectDialog")
    }
}
