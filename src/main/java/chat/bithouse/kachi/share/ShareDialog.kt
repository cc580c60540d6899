/*
 * Shows a bottom-sheet dialog with a grid of share targets and sends a tap to WhatsApp, Facebook,
 * the clipboard or an in-app friend picker. The host sets `listener` and, for friend sharing,
 * `roomLiveId` before the dialog is shown. `afterViews` reads the listener's share source to
 * choose the title, the items and the column count. It then wires one adapter callback whose
 * branch is picked by the item name. Every selection dismisses the dialog once its branch has run.
 */
package chat.bithouse.kachi.share

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.SizeUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.base.utils.showToast
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowVBDialogFragment
import chat.bithouse.kachi.biz.baseui.share.ShareAdapter
import chat.bithouse.kachi.biz.baseui.share.ShareItemView
import chat.bithouse.kachi.biz.baseui.share.SharePlatItem
import chat.bithouse.kachi.databinding.DialogRoomShareBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper

import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.login.LoginManager
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.gyf.immersionbar.ImmersionBar

class ShareDialog : BottomShowVBDialogFragment<DialogRoomShareBinding>() {

    /**
     * Cleared and refilled on each `afterViews` call, then passed to `shareAdapter`, so reopening
     * the dialog does not duplicate entries.
     */
    val shareItems = ArrayList<SharePlatItem>()
    val shareAdapter = ShareAdapter()

    /**
     * When null, every `getShareFrom() == "from_room"` check is false, so the non-room layout is
     * used and the share text and URL are null.
     */
    var listener: ShareDialogListener? = null
    /**
     * Read only by the friend-picker route; it stays an empty string unless the host sets it.
     */
    var roomLiveId = ""

    interface ShareDialogListener {
        fun getShareBean(): ShareBean
        fun getShareFrom(): String
    }

    override fun getDimAmount() = 0.75f

    override fun getDialogTag() = "RoomShareDialog"

    override fun createBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): ViewBinding {
        return DialogRoomShareBinding.inflate(layoutInflater, viewGroup, false)
    }

    override fun afterViews() {
        // Returns early if the view binding does not exist yet, so nothing below touches missing
        // views.
        val binding = binding ?: return
        // navigation bar 透明
        ImmersionBar.with(this, false)
            .apply {
                transparentBar()
                navigationBarDarkIcon(true)
            }
            .init()

        // Bottom padding is 24dp plus the bottom inset, which keeps the content above the
        // transparent navigation bar; for example, at density 2 with a 48px inset the padding is
        // 48 + 48 = 96px.
        dialog?.window?.decorView.setWindowInsetsListener { insets ->

            binding.llContent.setPadding(0, 0, 0, 24.dpToPxInt() + insets.bottom)

        }

        binding.titleTV.text =
            getString(if (listener?.getShareFrom() == "from_room") R.string.share_to else R.string.fenxiang_yaoqing_biaoti1)

        var friendItem:SharePlatItem? = null
        var whatsappItem:SharePlatItem? = null
        var messengerItem:SharePlatItem? = null
        var linkItem:SharePlatItem? = null

        shareItems.clear()

        // The friend item is always marked as from a room, while the other three follow the
        // listener's share source.
        friendItem = SharePlatItem().apply {
            name = StringUtils.getString(R.string.fenxiang_fangjian_haoyou)
            isFromRoom = true
        }
        whatsappItem = SharePlatItem().apply {
            name = "WhatsApp"

            isFromRoom = listener?.getShareFrom() == "from_room"
        }

        messengerItem = SharePlatItem().apply {
            name = "Facebook"

            isFromRoom = listener?.getShareFrom() == "from_room"
        }

        linkItem = SharePlatItem().apply {
            name = "link"

            isFromRoom = listener?.getShareFrom() == "from_room"
        }


        // Only the room source adds the friend entry, placed first, and 16dp side margins; the
        // cast assumes the RecyclerView's parent is a LinearLayout.
        if (listener?.getShareFrom() == "from_room") {
            this.binding?.let {
                it.recyclerView.layoutParams = (it.recyclerView.layoutParams as LinearLayout.LayoutParams).apply {
                    marginStart = SizeUtils.dpToPx(16f)
                    marginEnd = SizeUtils.dpToPx(16f)
                }
            }
            shareItems.add(friendItem)
        }
        shareItems.add(whatsappItem)
        shareItems.add(messengerItem)
        shareItems.add(linkItem)

        // Four columns for the room case (friend plus three platforms) and three otherwise, so
        // each layout fits on one row.
        val layoutManager = GridLayoutManager(context, if (listener?.getShareFrom() == "from_room") 4 else 3)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = shareAdapter
        shareAdapter.callback = object : ShareAdapter.Callback {
            override fun onPlatformSelected(item: SharePlatItem, view: ShareItemView) {
                // The branch is chosen by the item name; a name that matches no branch only
                // dismisses the dialog.
                when (item.name) {
                    "WhatsApp" -> {
                        if (listener?.getShareFrom() == "from_room") {
                            // Click tracking is sent only for room shares, with the platform name
                            // as the path.
                            EventAgentWrapper.track("share_party_room_click", "share_path" to item.name.orEmpty())
                        }
                        try {
                            val sendIntent = Intent(Intent.ACTION_SEND)
                            // Restricting the intent to the WhatsApp package makes `startActivity`
                            // throw `ActivityNotFoundException` when that app is absent, which
                            // shows the not-installed toast. The outer catch swallows any other
                            // exception.
                            sendIntent.setPackage("com.whatsapp")
                            sendIntent.putExtra(Intent.EXTRA_TEXT, listener?.getShareBean()?.shareText)
                            sendIntent.type = "text/plain"
                            try {
                                activity?.startActivity(sendIntent)
                            } catch (exceptionWhatsapp: ActivityNotFoundException) {
                                showToast(R.string.share_tip_not_installed)
                            }
                        } catch (e: Exception) {
                            e.toString()
                        }
                    }
                    "Facebook" -> {
                        if (listener?.getShareFrom() == "from_room") {
                            EventAgentWrapper.track("share_party_room_click", "share_path" to item.name.orEmpty())
                        }
                        activity?.let {
                            // A Facebook login with `public_profile` is started first. The share
                            // dialog is then built straight away, without waiting for the login
                            // result.
                            LoginManager.getInstance().logInWithReadPermissions(
                                this@ShareDialog,
                                listOf(
                                    "public_profile"
                                )
                            )
                            val facebookShareDialog = com.facebook.share.widget.ShareDialog(this@ShareDialog.requireActivity())
                            // The link share is shown only if the platform dialog can display
                            // `ShareLinkContent`; otherwise a toast is shown. The quote comes from
                            // the bean's content and the hashtag is fixed.
                            if (com.facebook.share.widget.ShareDialog.canShow(ShareLinkContent::class.java)) {
                                val contentLink = ShareLinkContent.Builder()
                                    .setContentUrl(Uri.parse(listener?.getShareBean()?.url))
                                    .setQuote(listener?.getShareBean()?.content)
                                    .setShareHashtag(ShareHashtag.Builder().setHashtag("#Kachi").build())
                                    .build()
                                facebookShareDialog.show(contentLink)


                            } else {
                                showToastMessage("No find Facebook")
                            }


                        }
                    }
                    "link" -> {
                        if (listener?.getShareFrom() == "from_room") {
                            EventAgentWrapper.track("share_party_room_click", "share_path" to item.name.orEmpty())
                        }
                        // Copies the bean's share text to the clipboard and passes the success
                        // string for the confirmation message.
                        BizUtils.copyToClipboard(listener?.getShareBean()?.shareText, getString(R.string.copy_success))
                    }
                    SharePlatItem.SHARE_FRIEND -> {
                        // Opens the friend picker with the room id, and with the select mode and
                        // share type passed as the strings "2" and "1".
                        ARouter.getInstance().build("/app/room/share_friend")
                            .withString("key_room_live_id", roomLiveId)
                            .withString("key_room_share_select_mode", "2")
                            .withString("key_room_share_type", "1")
                            .navigation()
                    }
                }

                // Runs after every branch, including failed ones. The state-loss variant avoids an
                // exception if the host's state is already saved.
                dismissAllowingStateLoss()
            }

        }
        // The callback is set before the data so that items are clickable as soon as they are
        // bound.
        shareAdapter.setData(shareItems)
    }
}
