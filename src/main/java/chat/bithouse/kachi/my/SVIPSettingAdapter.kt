/*
 * Binds each SVIP switch entry to a row with its name, an optional description and the switch
 * state, and forwards switch taps to the callback given by the activity.
 */
package chat.bithouse.kachi.my

import android.view.LayoutInflater
import android.view.ViewGroup
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.databinding.ItemSvipSettingBinding
import chat.bithouse.kachi.my.vm.SVIPStatusBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SVIPSettingAdapter(
    private val onSwitchClick: (SVIPStatusBean.SwitchData) -> Unit
) : BaseQuickAdapter<SVIPStatusBean.SwitchData, BaseViewHolder>(0, null) {
    /**
     * Runs on every bind, so the click listener is replaced each time and passes the item now
     * shown in that row. The cast requires every holder to come from onCreateDefViewHolder.
     */
    override fun convert(holder: BaseViewHolder, item: SVIPStatusBean.SwitchData) {
        val binding = (holder as SVIPHolder).binding
        binding.tvSettingName.text = item.switchName
        binding.switchSetting.isChecked = item.isCheck
        binding.tvSettingDesc.setVisible(item.switchDesc.isNotBlank())
        binding.tvSettingDesc.text = item.switchDesc
        binding.switchSetting.setSingleClickListener {
            onSwitchClick(item)
        }
    }
    /**
     * Rows are inflated here from ItemSvipSettingBinding, which is why the base class is given
     * layout id 0.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return SVIPHolder(ItemSvipSettingBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
