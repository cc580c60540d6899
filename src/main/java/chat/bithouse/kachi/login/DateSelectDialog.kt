/*
 * Shows a date wheel limited to dates at least 18 years in the past and keeps the pick in
 * selectedMillis. initViews reads selectedMillis once as the starting date, so it must be set
 * before the views are built. After that, each wheel change overwrites it and gives a short
 * vibration. Cancel and confirm taps go to DateSelectClickListener objects built with this dialog
 * and codes 0 and 1.
 */
package chat.bithouse.kachi.login

import android.content.Context
import android.os.Vibrator
import android.os.VibrationEffect
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowVBDialogFragment
import chat.bithouse.kachi.databinding.DialogDateSelectBinding

import com.gyf.immersionbar.ImmersionBar
import com.loper7.date_time_picker.DateTimeConfig
import com.scwang.smart.refresh.layout.util.SmartUtil

import java.util.Calendar

import unnamed.DateSelectClickListener
import unnamed.PickerValueFormatter

class DateSelectDialog : BottomShowVBDialogFragment<DialogDateSelectBinding>() {

    /**
     * Picked time in epoch milliseconds; 0 means nothing chosen yet, and only positive values
     * become the wheel's starting date.
     */
    var selectedMillis : Long = 0
    var vibrator : Vibrator? = null
    var selectListener : OnSelectListener? = null

    override fun initViews() {
        binding?.apply {
            // Bottom padding adds the navigation bar height to 24dp, since applyWindowStyle makes
            // that bar transparent and it would otherwise overlap the buttons.
            content.setPadding(0, SmartUtil.dp2px(24f), 0, ImmersionBar.getNavigationBarHeight(this@DateSelectDialog) + SmartUtil.dp2px(24f))
            cancel.setOnClickListener(DateSelectClickListener(this@DateSelectDialog, 0))
            confirm.setOnClickListener(DateSelectClickListener(this@DateSelectDialog, 1))
            // Replace the picker's global month formatter through reflection
            try {
                val monthFormatterField = DateTimeConfig::class.java.getDeclaredField("globalMonthFormatter").apply {
                    isAccessible = true
                }
                // DateTimeConfig itself is the receiver, so the formatter changes on that shared
                // object for every picker reading it; any reflection failure is swallowed and the
                // existing formatter stays.
                monthFormatterField.set(DateTimeConfig, PickerValueFormatter(0))
            } catch (e: Exception) {
            }
            binding?.datePicker?.apply {
                setWrapSelectorWheel(false)
                setGlobal(2)
                setDisplayType(
                    intArrayOf(
                        1,
                        2,
                        0
                    )
                )

                val calendar = Calendar.getInstance()
                // The upper bound is now moved back 18 years, so the newest selectable date is
                // exactly 18 years ago today.
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 18)
                setMaxMillisecond(calendar.timeInMillis)
                // The same calendar is reused after the max was read, so the lower bound keeps
                // today's month, day and time in 1971; from 29 February the lenient calendar rolls
                // to 1 March.
                calendar.set(Calendar.YEAR, 1971)
                setMinMillisecond(calendar.timeInMillis)

                if (selectedMillis > 0) {
                    setDefaultMillisecond(selectedMillis)
                }

                setOnDateTimeChangedListener { millis ->
                    if (selectedMillis != millis) {
                        selectedMillis = millis
                        if (vibrator == null) {
                            // The vibrator is fetched on the first change and cached; it stays
                            // null if the dialog is detached.
                            vibrator = this@DateSelectDialog.context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                        }
                        vibrator?.vibrate(VibrationEffect.createOneShot(40, 100))
                    }
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogDateSelectBinding {
        return DialogDateSelectBinding.inflate(inflater, container, false)
    }

    override fun getDimAmount() : Float {
        return .8f
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun applyWindowStyle() {
        super.applyWindowStyle()
        ImmersionBar.with(this, false).apply {
            transparentBar()
            if (ImmersionBar.hasNavigationBar(this@DateSelectDialog)) {
                navigationBarColor(R.color.white)
                navigationBarDarkIcon(true)
            }
            init()
        }
        dialog?.apply {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }

    override fun getDialogTag(): String {
        return "DateSelectDialog"
    }

    fun interface OnSelectListener {
        fun onSelect(selectedMills : Long)
    }

}
