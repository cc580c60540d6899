/*
 * Shows the details of a first-charge gift in a dialog. initViews fills the name, description,
 * icon and amount from giftInfo and wires the close button. giftInfo must be set before the views
 * are initialised; if it is null, the fields stay as laid out and only the close button works.
 */
package chat.bithouse.kachi.payment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.databinding.DialogFirstChargeGiftDescBinding
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.biz.baseui.kt.loadWithPlaceholder
import chat.bithouse.kachi.payment.data.BizFirstChargeGiftInfo

class FirstChargeGiftDescDialog : BaseVBDialog20PerFragment<DialogFirstChargeGiftDescBinding>() {
    var giftInfo: BizFirstChargeGiftInfo? = null

    override fun initViews() {
        binding?.apply {
            giftInfo?.let {
                nameTV.text = it.name
                // A null or blank desc falls back to the generic first-recharge text from
                // resources.
                descTV.text = if (it.desc.isNullOrBlank()) getString(R.string.First_recharge_coin_des) else it.desc
                // icon_pic_def is shown as the placeholder while the gift icon loads.
                iconIV.loadWithPlaceholder(it.icon, R.drawable.icon_pic_def)
                // Without a coinDesc, the raw num is shown, so num 50 displays as 50.
                numTV.text = if (it.coinDesc.isNullOrBlank()) "${it.num}" else it.coinDesc
            }

            closeIV.setSingleClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        return DialogFirstChargeGiftDescBinding.inflate(inflater, container, false)
    }

}
