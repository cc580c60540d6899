/*
 * A bottom-sheet dialog for sharing a group link, with WhatsApp as its only platform. initViews
 * fills platItems with one entry and shows it in a five-column grid through shareAdapter. When the
 * entry is picked, the dialog sends a text/plain intent addressed to the WhatsApp package. The
 * text joins two string resources with the group id read from clickHandler's host. The dialog
 * dismisses itself after any selection.
 */
package chat.bithouse.kachi.biz.im

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowVBDialogFragment
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.biz.baseui.share.ShareAdapter
import chat.bithouse.kachi.biz.baseui.share.ShareItemView
import chat.bithouse.kachi.biz.baseui.share.SharePlatItem
import chat.bithouse.kachi.biz.im.databinding.BizImDialogShareBinding

class BizIMGroupShareDialog :
    BottomShowVBDialogFragment<BizImDialogShareBinding>() {

    val platItems = ArrayList<SharePlatItem>()
    val shareAdapter = ShareAdapter()
    /**
     * Read only when WhatsApp is picked, to get the host's groupId for the message.
     */
    var clickHandler: BizImGroupView.OnClickHandler? = null

    override fun getDialogTag(): String {
        return "BizIMGroupShareDialog"
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return BizImDialogShareBinding.inflate(inflater, container, false)
    }

    /**
     * A dim amount of 0 leaves the screen behind the sheet undimmed.
     */
    override fun getDimAmount(): Float {
        return 0f
    }

    override fun initViews() {
        // Returns without any setup when no binding exists yet.
        val binding = binding ?: return
        val ctx = context
        // Cleared first so that a repeated initViews does not add a second WhatsApp entry.
        platItems.clear()
        val whatsapp = SharePlatItem()
        whatsapp.name = "WhatsApp"
        platItems.add(whatsapp)
        // Five columns per row; with a single item, the rest of the row stays empty.
        val layoutManager = GridLayoutManager(ctx, 5)
        binding.recyclerView.layoutManager = layoutManager
        val decoration = GridItemDecoration(0, 0, 0)
        binding.recyclerView.addItemDecoration(decoration)
        binding.recyclerView.adapter = shareAdapter
        shareAdapter.callback = object : ShareAdapter.Callback {
            override fun onPlatformSelected(platItem: SharePlatItem, itemView: ShareItemView) {
                if ("WhatsApp" == platItem.name) {
                    try {
                        val share = Intent(Intent.ACTION_SEND)
                        // setPackage limits the intent to the WhatsApp app; if it is not
                        // installed, startActivity throws ActivityNotFoundException, which is
                        // caught below to show a not-installed toast.
                        share.setPackage("com.whatsapp")
                        val message =
                            getString(R.string.share_content_group_whatsapp_prefix) + getString(
                                R.string.share_content_group_whatsapp_link
                            ) + clickHandler?.host?.groupId
                        share.putExtra(Intent.EXTRA_TEXT, message)
                        share.setType("text/plain")
                        try {
                            val act = activity
                            act?.startActivity(share)
                        } catch (e: ActivityNotFoundException) {
                            val toastMsg = R.string.share_tip_not_installed
                            ToastUtils.showById(toastMsg)
                        }
                    } catch (e: Exception) {
                        e.toString()
                    }
                }
                // Runs for every selected platform, whether or not the share started.
                dismissAllowingStateLoss()
            }
        }
        shareAdapter.setData(platItems)
    }
}
