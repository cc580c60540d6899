/*
 * Holds an SVIP setting item's view binding so an adapter can reach its views directly.
 */
package chat.bithouse.kachi.my

import chat.bithouse.kachi.databinding.ItemSvipSettingBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SVIPHolder(val binding: ItemSvipSettingBinding) : BaseViewHolder(binding.root)
