/*
 * Hosts a ReportFragment inside a bottom dialog 418 dp tall with a 0.75 dim. Callers set userId,
 * reportSource and targetType before initViews. If the child fragment manager already holds a
 * ReportFragment in fl_report_content, that fragment is reused and no transaction runs. Either
 * way, the fragment's completion callback dismisses this dialog.
 */
package chat.bithouse.kachi.room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowVBDialogFragment
import chat.bithouse.kachi.databinding.DialogRoomReportBinding
import chat.bithouse.kachi.room.report.ReportFragment
import com.scwang.smart.refresh.layout.util.SmartUtil

class RoomReportDialog : BottomShowVBDialogFragment<DialogRoomReportBinding>() {
    var userId: String? = null
    var reportSource: String? = null
    /**
     * Defaults to "user"; it is passed to a newly created fragment as its from value.
     */
    var targetType: String = "user"

    override fun getLayoutId(): Int = R.layout.dialog_room_report

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRoomReportBinding {
        return DialogRoomReportBinding.inflate(inflater, container, false)
    }

    override fun getHeight(): Int =  SmartUtil.dp2px(418f)

    override fun getDimAmount(): Float = 0.75f

    override fun initViews() {
        // A ReportFragment already attached to the content container is kept, so it is never
        // replaced by a second one.
        val existingFragment = childFragmentManager.findFragmentById(R.id.fl_report_content) as? ReportFragment
        val reportFragment = existingFragment ?: ReportFragment().apply {
            // A null userId is sent as an empty uid.
            val uid = userId ?: ""
            val bundle = Bundle()
            bundle.putString("uid", uid)
            bundle.putBoolean("key_in_dialog", true)
            arguments = bundle
        }
        // The callback is set on new and reused fragments alike, since a kept fragment does not
        // carry the callback from a previous instance of this dialog.
        reportFragment.completeCallback = {
            dismiss()
        }
        // A reused fragment keeps the from and source values it already holds.
        if (existingFragment == null) {
            reportFragment.from = targetType
            reportFragment.source = reportSource
        }
        // A reused fragment is already in the container, so no transaction is needed.
        if (existingFragment != null) {
            return
        }
        childFragmentManager.beginTransaction().replace(R.id.fl_report_content, reportFragment, null).commit()
    }

}
