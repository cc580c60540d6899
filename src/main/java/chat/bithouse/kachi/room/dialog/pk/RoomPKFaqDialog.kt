/*
 * Shows the PK rules dialog, which has three fixed FAQ texts plus a fourth text built from config
 * that PKFaqVM loads. A coroutine bound to the view lifecycle collects the view model's result
 * flow. On success it formats the fourth text, and on failure it shows a toast. The load request
 * is made only after the collector has been launched.
 */
package chat.bithouse.kachi.room.dialog.pk

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.databinding.DialogRoomPkFaqBinding
import chat.bithouse.kachi.room.dialog.pk.vm.PKFaqVM

/**
 * PK介绍弹窗
 */
class RoomPKFaqDialog : BaseVBDialog20PerFragment<DialogRoomPkFaqBinding>() {


    var viewModel : PKFaqVM? = null


    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding = DialogRoomPkFaqBinding.inflate(inflater, parent, false)


    override fun afterViews() {
        val binding = binding ?: return
        viewModel = ViewModelProvider(this)[PKFaqVM::class.java]
        // The four leading spaces act as a first-line indent; the third text is set without them.
        binding.tvFaqText1.text = "    " +  StringUtils.getString(R.string.PK_after_start_faq_1)
        binding.tvFaqText2.text ="    " +  StringUtils.getString(R.string.PK_after_start_faq_2)
        binding.tvFaqText3.text =  StringUtils.getString(R.string.PK_after_start_faq_3)

        binding.closeIV.setSingleClickListener {
            dismissSafely()
        }

        // Collection is tied to viewLifecycleOwner, so it stops when the dialog's view is
        // destroyed.
        launch(viewLifecycleOwner,{
            viewModel?.flow?.collect { result ->
                result.onSuccess {
                   // The local named point holds unitOfCoin and fills the first format slot, and
                   // coin holds unitOfPoint for the second; either falls back to "1" when null.
                   val point = it.unitOfCoin
                    val coin = it.unitOfPoint
                    // The binding is read again because the result can arrive after the view is
                    // gone, and the safe calls then skip the update.
                    this@RoomPKFaqDialog.binding?.tvFaqText4?.text =  "    " + StringUtils.getString(R.string.PK_after_start_faq_4,point?:"1",coin?:"1")
                }
                result.onFailure {
                    val errMsg = it.message
                    // Uses the generic network toast text when the error has no message.
                    showToastMessage(errMsg?:getString(R.string.wangluo_wu_toast))
                }
            }
        }, null)

        viewModel?.loadPKFaqConfig()


    }

}
