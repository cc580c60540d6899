/*
 * Renders the report screen's list: reason rows with a selection icon, and one free-text input row
 * with a character counter. A tap on a reason row is passed to onReasonClick. The adapter never
 * changes selection itself, so the caller must update ReportReason.selected and rebind the row.
 * The input row writes typed text and its validity back into its ReportInput and reports validity
 * through onInputValid, but only while a selected reason of type 2 is in the data.
 * onCreateDefViewHolder builds a view-binding holder from each entity's itemType, and convert
 * casts the holder to the matching BaseVH subclass.
 */
package chat.bithouse.kachi.room.report.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.databinding.ItemReportInputBinding
import chat.bithouse.kachi.databinding.ItemReportReasonBinding
import chat.bithouse.kachi.room.report.data.ReportInput
import chat.bithouse.kachi.room.report.data.ReportReason
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Objects

/**
 * onReasonClick receives the tapped ReportReason item. onInputValid receives the input row's
 * validity after each accepted edit. The adapter starts with no data.
 */
class ReportAdapter(
    val onReasonClick: (MultiItemEntity) -> Unit,
    val onInputValid: (Boolean) -> Unit,
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {
    /**
     * Character limit shown in the counter label and applied in the validity check.
     */
    private val maxInputLength: Short = 200


    /**
     * The holder always comes from onCreateDefViewHolder, so it is cast to BaseVH. Each branch
     * returns early if the holder's subclass does not match the item's type.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        val viewHolder = holder as BaseVH
        when (item) {
            is ReportInput -> {

                if (viewHolder !is BaseVH.ItemReportInput) return
                val binding = viewHolder.binding

                // Holders are recycled, so the watcher attached on an earlier bind, possibly for
                // another item, is removed first. Removing it before setText below also keeps the
                // fill-in from firing it.
                viewHolder.textWatcher?.let {
                    binding.etInputReason.removeTextChangedListener(it)
                }

                // Focus is requested only when the row is shown. A GONE row takes no space in the
                // list.
                binding.clRoot.visibility = if (item.visible) {
                    binding.etInputReason.requestFocus()
                    View.VISIBLE
                } else {
                    View.GONE
                }

                if (BizUtils.isRtl()) {
                    binding.etInputReason.textDirection = View.TEXT_DIRECTION_RTL
                }
                // Restores the saved text and puts the cursor at its end. The new watcher is not
                // attached yet, so this does not count as an edit.
                binding.etInputReason.setText(item.text)
                binding.etInputReason.setSelection(item.text.length)
                // In RTL the counter puts the limit first, e.g. "200/3" instead of "3/200" for
                // three characters.
                binding.tvInputCount.text = if (BizUtils.isRtl()) {
                    "${maxInputLength}/${item.text.length}"
                } else {
                    "${item.text.length}/${maxInputLength}"
                }

                binding.tvOtherReportSymbol.visibility =
                    if (item.showOtherSymbol) View.VISIBLE else View.GONE

                // A null title falls back to the default string resource.
                binding.tvOtherReportTitle.text =
                    item.title ?: StringUtils.getString(R.string.jubao_qita_wenan2)

                val textWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    // Runs after every edit of this row's field. It reads the adapter's data at
                    // edit time, not at bind time, so a change of selection made after binding
                    // takes effect on the next keystroke.
                    override fun afterTextChanged(s: Editable?) {
                        // Only track the input while a reason of type 2 is selected
                        val findData = data.firstOrNull { it is ReportReason && it.selected && it.type == 2 }
                        if (findData != null) {
                            item.text = s.toString()
                            // The check uses the trimmed length, while the counter and its colour
                            // use the raw length. So 200 letters plus a trailing space count as
                            // valid but show 201 in red.
                            item.valid = !s.isNullOrEmpty() && s.toString().trim().length <= maxInputLength
                            val currentHolder = viewHolder
                            currentHolder.binding.tvInputCount.text = if (BizUtils.isRtl()) {
                                "${maxInputLength}/${item.text.length}"
                            } else {
                                "${item.text.length}/${maxInputLength}"
                            }
                            // Gray up to 200 characters of raw text, red above that.
                            val color =
                                if (item.text.length <= 200) currentHolder.binding.root.context.getColor(
                                    R.color.color_gray_919da7_alpha50
                                ) else
                                    currentHolder.binding.root.context.getColor(
                                        R.color.color_red_ff5252
                                    )

                            currentHolder.binding.tvInputCount.setTextColor(color);
                            // Called on every accepted edit, so the caller can enable or disable
                            // submission as the text changes.
                            onInputValid.invoke(item.valid)
                        }
                    }
                }

                // Attached only after the field is filled. It is stored on the holder so that the
                // next bind of this holder can remove it.
                binding.etInputReason.addTextChangedListener(textWatcher)
                viewHolder.textWatcher = textWatcher

            }

            is ReportReason -> {
                if (viewHolder !is BaseVH.ItemReportReason) return
                val binding = viewHolder.binding
                binding.tvReason.text = item.text
                if (BizUtils.isRtl()) {
                    binding.tvReason.textDirection = View.TEXT_DIRECTION_RTL
                }
                // The icon only mirrors item.selected.
                binding.ivReason.setBackgroundResource(if (item.selected) R.drawable.icon_report_selected else R.drawable.icon_report_unselected)
                // Passes the bound item itself, so the caller knows which reason was tapped.
                binding.root.setOnClickListener {
                    onReasonClick.invoke(item)
                }
            }
        }
    }

    /**
     * ReportReason rows use type 0x01 and the input row uses 0x02. Bindings are inflated without
     * attaching to parent, because the RecyclerView adds the view itself.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ReportReason.REPORT_REASON_TYPE -> BaseVH.ItemReportReason(
                Objects.requireNonNull<ItemReportReasonBinding>(
                    ItemReportReasonBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            )

            ReportInput.REPORT_INPUT_TYPE -> BaseVH.ItemReportInput(
                Objects.requireNonNull<ItemReportInputBinding>(
                    ItemReportInputBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            )

            else -> super.onCreateDefViewHolder(parent, viewType) as BaseVH
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Sealed, so convert deals with exactly these two holder kinds. Each one keeps its generated
     * view binding.
     */
    sealed class BaseVH(view: View) : BaseViewHolder(view) {
        class ItemReportInput(val binding: ItemReportInputBinding) : BaseVH(binding.root) {
            /**
             * Watcher now attached to this holder's input field, or null before the first bind.
             */
            var textWatcher: TextWatcher? = null
        }

        class ItemReportReason(val binding: ItemReportReasonBinding) : BaseVH(binding.root)

    }
}
