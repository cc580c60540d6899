/*
 * Shows a bottom-anchored dialog about a room's heat: the current value against the maximum, a
 * numbered list of HTML description lines and a progress bar filled from their ratio. Callers set
 * hotInfo and sourceType before it is shown, and afterViews reads them to build the rows and the
 * bar. applyWindowStyle sets up the window and system bars, while onStart rewrites the dim and
 * size on each start. The record icon opens RoomHotRecordDialog, which is given sourceType as its
 * redEnvelopeId.
 */
package chat.bithouse.kachi.room.dialog

import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.SizeUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.databinding.DialogRoomHotDescBinding
import chat.bithouse.kachi.room.data.RoomHotInfo
import com.gyf.immersionbar.ImmersionBar
import unnamed.MiscUtils

class RoomHotDescDialog : BaseVBFDialogFragment<DialogRoomHotDescBinding>() {

    /**
     * When this is null, no heat text, rows or progress are set, but the record icon still gets
     * its click listener.
     */
    var hotInfo: RoomHotInfo? = null
    /**
     * This is passed on unchanged as the record dialog's redEnvelopeId.
     */
    var sourceType: String = ""
    /** The room whose heat is described. */
    var roomId: String = ""

    override fun afterViews() {
        binding?.let { binding ->
            hotInfo?.let { hotInfo ->
                binding.currentHotTV.text = hotInfo.heatValue.toString()
                binding.totalHotTV.text = "/${hotInfo.currentMaxHeatValue}"
                // Each entry becomes one horizontal row in contentLL, holding an index label and a
                // content text. A null list adds no rows.
                hotInfo.desc?.forEachIndexed { index, desc ->
                    val layout = LinearLayout(context)
                    layout.orientation = LinearLayout.HORIZONTAL
                    layout.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )


                    // The label is "0" followed by the one-based position, so the first entry gets
                    // "01." and the third gets "03.".
                    val index = createDescView(false).apply {
                        text = "0${index + 1}."
                    }
                    layout.addView(index)


                    val desc = createDescView(true).apply {
                        // The entry is parsed as HTML, so its markup shows as styled text rather
                        // than raw tags.
                        text = Html.fromHtml(desc)
                    }
                    layout.addView(desc)
                    binding.contentLL.addView(layout)
                }
                // At zero heat the bar keeps its layout default. For example, heat 350 with a
                // maximum of 1000 gives 0.35 and a progress of 35, while heat 1200 gives 1.2,
                // which is capped at 100.
                if (hotInfo.heatValue != 0L) {
                    val progress = hotInfo.heatValue / hotInfo.currentMaxHeatValue.toFloat()
                    binding.progressBar.progress = if (progress >= 1f) {
                        100
                    } else {
                        (progress * 100).toInt()
                    }
                }
            }
            binding.hotRecordIV.setSingleClickListener {
                RoomHotRecordDialog().apply {
                    redEnvelopeId = sourceType
                    commitFragment(this@RoomHotDescDialog.parentFragmentManager, null)
                }
            }
        }
    }

    /**
     * Content views fill the remaining width with a 4dp start margin, and index views wrap their
     * text with no margin. Colour and font are applied only while the fragment has a context.
     */
    fun createDescView(isContent: Boolean): TextView {
        return TextView(context).apply {
            textSize = 15f
            this@RoomHotDescDialog.context?.run {
                setTextColor(getColor(R.color.color_black_505f70))
                typeface = ResourcesCompat.getFont(this, R.font.display_regular)
            }
            val width = if (isContent) {
                LinearLayout.LayoutParams.MATCH_PARENT
            } else {
                LinearLayout.LayoutParams.WRAP_CONTENT
            }
            val params = LinearLayout.LayoutParams(
                width,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.marginStart = if (isContent) {
                SizeUtils.dpToPx(4f)
            } else {
                0
            }
            layoutParams = params
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding {
        return DialogRoomHotDescBinding.inflate(inflater, container, false)
    }

    /**
     * Does nothing without a window. Otherwise it clears the padding, anchors the window at the
     * bottom with the slide animation, uses an empty ColorDrawable background, makes the bars
     * transparent and colours the navigation bar only when one exists.
     */
    override fun applyWindowStyle() {

        dialog?.window?.let { window ->
            val params = MiscUtils.setPaddingAndGetParams(window, 0, 0, 0, 0)
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            params.windowAnimations = R.style.BottomDialogAnimation
            params.dimAmount = 1f
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable())

            val immersionBar = ImmersionBar.with(this, false)
            immersionBar.transparentBar()
            if (ImmersionBar.hasNavigationBar(this)) {
                immersionBar.navigationBarColor(R.color.color_f1f9fc)
                immersionBar.navigationBarDarkIcon(true)
            }
            immersionBar.init()
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.setCancelable(true)
        }
    }

    override fun onStart() {
        super.onStart()
        // The !! requires the dialog's window attributes to exist here. Width becomes full-screen
        // and the dim becomes 0.75 on every start.
        val lp = dialog?.window?.attributes
        lp!!.run {
            dimAmount = 0.75f
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        dialog?.window?.attributes = lp
    }
}
