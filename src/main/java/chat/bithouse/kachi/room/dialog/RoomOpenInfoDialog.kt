/*
 * Shows a preview of a room, with its cover, description and first tag, and a button that enters
 * the room. The caller fills `coverUrl`, `tagImage`, `tagText`, `roomId` and `description` before
 * the views are set up, because `initViews` reads them once. Coil loads the cover into `ivCover`
 * asynchronously, and the placeholder views are hidden only when that load succeeds. Entering
 * navigates with `RoomJumpBuilder` and then dismisses; the close icon only dismisses.
 */
package chat.bithouse.kachi.room.dialog

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.biz.base.jump.RoomJumpBuilder
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.databinding.DialogRoomOpenInfoBinding
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.scwang.smart.refresh.layout.util.SmartUtil

class RoomOpenInfoDialog : BaseVBDialog20PerFragment<DialogRoomOpenInfoBinding>() {

    /**
     * Read once in `initViews`; changing these after the views are set up has no effect on what is
     * shown.
     */
    var coverUrl = ""
    var tagImage: String? = ""
    var tagText: String? = ""
    var roomId = ""
    var description = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return DialogRoomOpenInfoBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // Without a binding nothing is set up, not even the click listeners.
        val viewBinding = binding ?: return

        viewBinding.ivCover.let {
            Coil.imageLoader(it.context).enqueue(
                ImageRequest.Builder(it.context)
                    .data(coverUrl)
                    .target(it)
                    .listener(object : ImageRequest.Listener {
                        override fun onStart(request: ImageRequest) {

                        }

                        // Only a successful load hides the placeholder and its background; on
                        // error or cancel they stay visible.
                        override fun onSuccess(
                            request: ImageRequest,
                            result: SuccessResult
                        ) {
                            with(viewBinding) {
                                vPlaceholderBg.visibility = View.GONE
                                ivPlaceholder.visibility = View.GONE
                            }
                        }

                        override fun onCancel(request: ImageRequest) {

                        }

                        override fun onError(request: ImageRequest, result: ErrorResult) {

                        }
                    })
                    .build()
            )
        }
        viewBinding.tvDesc.text = description
        viewBinding.tagView.let {
            // Null tag values are shown as empty strings.
            it.setTagImage(tagImage ?: "")
            it.setTagName(Color.parseColor("#FFFFFF"), tagText ?: "")
            // The corner radius and text size are given in dp and converted to pixels.
            it.setRoundBackground(Color.parseColor("#80000000"), SmartUtil.dp2px(100f).toFloat())
            it.setTagTextSize(SmartUtil.dp2px(18f).toFloat())
        }
        viewBinding.tvEnterRoom.setSingleClickListener {
            RoomJumpBuilder.create(roomId).apply {
                // Marks the entry as coming from a share before navigation starts.
                enterWay = "share"
            }.navigate()
            // Dismissing with state loss allowed avoids an exception if the dialog's state was
            // already saved after navigation began.
            this.dismissAllowingStateLoss()
        }
        viewBinding.ivRoomOpenClose.setSingleClickListener {
            this.dismissAllowingStateLoss()
        }
    }
}
