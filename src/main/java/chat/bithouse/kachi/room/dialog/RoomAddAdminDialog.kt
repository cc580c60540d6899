/*
 * Dialog where a uid is typed in or picked through RoomShareFriendActivity, then submitted to make
 * that user an admin. The confirm button's enabled state and styling track whether the trimmed uid
 * text is non-empty. The state is refreshed on each text change, after a pick, at init and on
 * resume. Submitting sends RoomAddAdminRequest with an AddAdminRequestListener holding this
 * dialog. That listener reads addAdminListener back to refresh the admin list, then dismisses the
 * dialog. The caller must set addAdminListener before submit for the room id and the refresh to
 * resolve.
 */
package chat.bithouse.kachi.room.dialog

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.SimpleTextWatcher
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.databinding.DialogRoomAddAdminBinding
import chat.bithouse.kachi.room.manager.ManagementCallback
import chat.bithouse.kachi.room.manager.manage.views.RoomManageAddAdminListener
import chat.bithouse.kachi.room.request.RoomAddAdminRequest
import chat.bithouse.kachi.room.share.RoomShareFriendActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar

class RoomAddAdminDialog : BaseVBDialog20PerFragment<DialogRoomAddAdminBinding>() {

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. The 'jsonStr' extra is parsed as a list of BizUserInfo, and
     * only the first entry's huajiao_id is used. For example, a two-user list fills in the first
     * user's id. Cancelled results, a missing extra, blank ids and parse exceptions all leave the
     * field unchanged.
     */
    private val selectUserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val jsonStr = activityResult.data?.getStringExtra("jsonStr")
                if (jsonStr != null) {
                    try {
                        val mList: List<BizUserInfo>? = Gson().fromJson(jsonStr, object : TypeToken<List<BizUserInfo>>() {}.type)
                        val user = mList?.firstOrNull()
                        val uid = user?.huajiao_id.orEmpty()
                        if (uid.isNotBlank()) {
                            binding?.editUidContent?.setText(uid)
                            // setText also fires uidTextWatcher, so this repeats the same refresh.
                            refreshSubmitState()
                        }
                    } catch (e: Exception) {
                        // Ignore parse errors and keep UI unchanged.
                    }
                }
            }
        }

    private val uidTextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            refreshSubmitState()
        }
    }

    override fun initViews() {
        // binding may be null when no view exists; then no listeners are attached and the button
        // state is not set.
        val vb = binding ?: return
        vb.editUidContent.addTextChangedListener(uidTextWatcher)
        vb.btnCancel.setSingleClickListener {
            dismiss()
        }
        vb.btnSure.setSingleClickListener {
            val uid = binding?.editUidContent?.text?.toString().orEmpty()
            // Whitespace-only input is ignored, matching the trim check in refreshSubmitState.
            if (TextUtils.isEmpty(uid.trim())) {
                return@setSingleClickListener
            }
            RoomAddAdminRequest().apply {
                this.listener = AddAdminRequestListener(this@RoomAddAdminDialog)
                // roomId resolves only when addAdminListener is a RoomManageAddAdminListener whose
                // view's manageListener is a ManagementCallback. Otherwise the request goes
                // out with a null roomId.
                roomId = ((addAdminListener as? RoomManageAddAdminListener)?.view
                    ?.manageListener as? ManagementCallback)?.manager?.liveId
                // The untrimmed field text is sent as huajiaoId.
                huajiaoId = uid
            }.executeAlt()
        }
        vb.tvFriendTag.text = StringUtils.getString(R.string.app_language_7hg3zwm5n7)
        vb.tvFriendTag.setSingleClickListener {
            val intent = Intent(context, RoomShareFriendActivity::class.java)
            // These extras configure RoomShareFriendActivity's selection screen and button label.
            // Its result comes back through selectUserLauncher.
            intent.putExtra("key_room_share_select_mode", "1")
            intent.putExtra("key_room_share_type", "2")
            intent.putExtra("key_room_share_btn_name", StringUtils.getString(R.string.zhaopian_renzheng_anniu))
            selectUserLauncher.launch(intent)
        }
        refreshSubmitState()
    }

    /**
     * hasInput is false for empty or whitespace-only text; for example, "  " disables the button.
     * The enabled flag is set even without a context, but the background and text color are
     * updated only while the fragment is attached.
     */
    private fun refreshSubmitState() {
        val vb = binding ?: return
        val hasInput = vb.editUidContent.text?.toString().orEmpty().trim().isNotEmpty()
        vb.btnSure.isEnabled = hasInput

        val ctx = context ?: return
        vb.btnSure.background =
            ctx.getDrawable(if (hasInput) R.drawable.bt_confirm_enable else R.drawable.round24_gray_aab7c4_alpha20)
        vb.btnSure.setTextColor(
            if (hasInput) ctx.getColor(R.color.color_black_151d15)
            else ctx.getColor(R.color.color_black_505f70_alpha20)
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_room_add_admin
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding? {
        return DialogRoomAddAdminBinding.inflate(inflater, container, false)
    }

    /**
     * Releases the ImmersionBar applied in onResume to this dialog's window, but only while both
     * the dialog and the activity still exist.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.let {
            activity?.let { act -> ImmersionBar.destroy(act, it) }
        }
    }

    override fun onResume() {
        // Transparent bars are applied on every resume, before super.onResume. Afterwards the
        // button state is re-synced with the current text.
        ImmersionBar.with(this, true)
            .transparentBar()
            .init()
        super.onResume()
        refreshSubmitState()
    }

    /**
     * This listener is read by the submit click and by AddAdminRequestListener. Only a
     * RoomManageAddAdminListener instance lets the room id and the admin refresh resolve.
     */
    var addAdminListener: AddAdminListener? = null

    /**
     * Has no members; implementations are type-checked with as? at each use.
     */
    interface AddAdminListener {

    }
}
