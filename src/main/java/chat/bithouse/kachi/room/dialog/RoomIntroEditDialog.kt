/*
 * Edits a room announcement and submits it to the server. `initViews` prefills the editor from
 * `intro`, keeps a character counter, and enables confirm only while the editor has text. Confirm
 * sends a `RoomUpdateRoomInfoRequest` with the room's liveId, taken through `listener`, plus the
 * typed text. On success it shows a toast and dismisses; on error it shows the server message or a
 * network fallback. `editable` is a constant true, so the editing layout is the one that is always
 * shown. `intro` and `listener` must be set before the views are initialised.
 */
package chat.bithouse.kachi.room.dialog

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.SimpleTextWatcher
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.databinding.DialogRoomIntroEditBinding
import chat.bithouse.kachi.room.manager.RoomMoreIntroEditListener
import chat.bithouse.kachi.room.request.RoomUpdateRoomInfoRequest
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.blankj.utilcode.util.KeyboardUtils
import unnamed.TaggedRunnable

/**
 * 房间内编辑公告弹窗
 */
class RoomIntroEditDialog : BaseVBDialog20PerFragment<DialogRoomIntroEditBinding>() {
    
    /**
     * Must be null or a `RoomMoreIntroEditListener`, because confirm casts it with `as`; any other
     * implementation makes that cast throw.
     */
    var listener: IntroEditListener? = null
    /**
     * A `val` fixed at true, so the read-only branch further down never runs.
     */
    val editable = true
    /**
     * Read once in `initViews`; changing it afterwards does not update the views.
     */
    var intro: String = ""
    
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return DialogRoomIntroEditBinding.inflate(inflater, container, false)
    }
    
    override fun initViews() {
        binding?.apply {
        
            // `introTextWatcher` is a property initialised during construction, so it is already
            // non-null when `initViews` runs, even though it is declared further down.
            editIntroContent.addTextChangedListener(introTextWatcher)
            if (BizUtils.isRtl()) {
                editIntroContent.textDirection = View.TEXT_DIRECTION_RTL
            }
            // Starts disabled; `introTextWatcher` turns it on as soon as the editor holds any
            // text.
            btnConfirm.isEnabled = false
            btnConfirm.setSingleClickListener {
                TrackInstrument.trackViewOnClick(RoomIntroEditDialog::class.java, it)
                KeyboardUtils.hideSoftInput(editIntroContent)
                // Reads the editor at click time, so the text sent is the text shown at the moment
                // of the tap.
                val text = binding?.editIntroContent?.text?.toString() ?: ""
                RoomUpdateRoomInfoRequest().apply {
                    // If the listener or its manager is null, `liveId` is null and the request is
                    // still executed.
                    liveId = (this@RoomIntroEditDialog.listener as RoomMoreIntroEditListener?)?.manager?.liveId
                    this.contents = text
                    setListener(object : SimpleModelRequestListener<Any>(){
                        override fun onData(info: BizInfo<*>) {
                            ToastUtils.showText(StringUtils.getString(R.string.gonggao_xiugai_toast))
                            // Only the success path dismisses; after an error the dialog stays
                            // open so the user can retry.
                            this@RoomIntroEditDialog.dismiss()
                        }
                        
                        override fun onError(errCode: Int, errMsg: String?, info: BizInfo<*>) {
                            // A null or empty server message falls back to the generic network
                            // toast.
                            ToastUtils.showText(if (errMsg.isNullOrEmpty()) StringUtils.getString(R.string.wangluo_wu_toast) else errMsg)
                        }
                        
                    })
                    executeAlt()
                }
            }
            ivClose.setSingleClickListener {
                TrackInstrument.trackViewOnClick(RoomIntroEditDialog::class.java, it)
                dismiss()
            }
            
            
            // The local copy shadows the property, so the post and the display text both use the
            // value read at this moment.
            val intro = intro
            binding?.let {
                // The posted runnable runs after `initViews` returns, so it comes after the
                // counter watcher added below.
                it.editIntroContent.post(TaggedRunnable(it, intro, 10))
            }
            // Falls back to a default text when `intro` is empty; this label is only visible in
            // the read-only branch.
            tvIntroDisplay.text = if (TextUtils.isEmpty(intro)) {
                StringUtils.getString(R.string.paidui_gonggao_morenwenan)
            } else {
                intro
            }
            editIntroContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?, p1: Int, p2: Int, p3: Int
                ) {
                }
                
                override fun onTextChanged(
                    p0: CharSequence?, p1: Int, p2: Int, p3: Int
                ) {
                    val length = p0?.length ?: 0
                    // Shows the count on the side that matches the reading direction. For example,
                    // 12 characters display as "12/500", or "500/12" in RTL. The 500 is only
                    // displayed here and is not enforced.
                    tvInputCount.text = if (BizUtils.isRtl()) "500/$length" else "$length/500"
                }
                
                override fun afterTextChanged(p0: Editable?) {
                }
            })
            if (editable) {
                btnConfirm.visibility = View.VISIBLE
                tvInputCount.visibility = View.VISIBLE
                editIntroContent.visibility = View.VISIBLE
                tvIntroDisplay.visibility = View.GONE
        
            } else {
                btnConfirm.visibility = View.GONE
                tvInputCount.visibility = View.GONE
                editIntroContent.visibility = View.GONE
                tvIntroDisplay.visibility = View.VISIBLE
            }
            // With `editable` always true, the editor stays enabled.
            editIntroContent.isEnabled = editable
        }
        
    }
    
    
    private val introTextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Returns early once the view binding is gone, for example during teardown.
            binding?:return
            val seq = binding?.editIntroContent?.text?.toString()?:""
            // Only emptiness is checked, so whitespace-only text still enables confirm.
            binding?.btnConfirm?.isEnabled = seq.isNotEmpty()
        }
    }
    
    /**
     * Declares no methods; confirm relies on implementations being `RoomMoreIntroEditListener`.
     */
    interface IntroEditListener
}
