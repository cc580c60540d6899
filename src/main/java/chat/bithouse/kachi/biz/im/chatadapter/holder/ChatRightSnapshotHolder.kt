/*
 * Shows a custom chat message carrying snapshot data as an icon with a label. setModel stores the
 * message, parses its customData JSON into a BizImSnapshotInfo and picks the destroyed or intact
 * icon and text. onClick later reads that cached snapshotInfo to open the snapshot route through
 * ARouter, or resends when the failed-send icon is tapped. Clicks only act once setModel has run.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.im.data.BizImSnapshotInfo
import chat.bithouse.kachi.biz.im.data.CustomMessage
import chat.bithouse.kachi.lib.utils.JSONUtils
import com.alibaba.android.arouter.launcher.ARouter
import java.util.Objects

class ChatRightSnapshotHolder(view: View) :
    ChatRightHolder<CustomMessage>(view),
    View.OnLongClickListener {

    var imageView: AppCompatImageView? = null
    var textView: AppCompatTextView? = null
    var snapshotInfo: BizImSnapshotInfo? = null
    var message: CustomMessage? = null

    /**
     * A non-CustomMessage item makes this cast throw ClassCastException, while a null item passes
     * through to setModel.
     */
    override fun bind(position: Int, data: Any?) {
        setModel(data as CustomMessage?, position)
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        when (v?.id) {
            R.id.iv_snapshot -> {
                // snapshotInfo is null before binding, when customData is absent, or after a
                // failed parse, so the tap is then ignored.
                val info = snapshotInfo ?: return
                // A missing senderStatus defaults to 1, the same default setModel uses, so the
                // route's destroy flag matches the label that was shown.
                val destroy = info.checkIsDestroy(info.senderStatus ?: 1)
                val viewId = info.viewId.orEmpty()
                ARouter.getInstance().build("/im/im/snapshot")
                    .withString("snapshot_id",  viewId)
                    .withBoolean("snapshot_destroy",  destroy)
                    .navigation()
            }

            R.id.img_chat_sendfail -> {
                resend(message)
            }
        }
    }

    /**
     * The long press is consumed for any non-null view, even one other than the snapshot icon;
     * false is returned only for null.
     */
    override fun onLongClick(v: View?): Boolean {
        if (v == null) {
            return false
        }
        if (v.id == R.id.iv_snapshot) {
            showMorePop(true, message)
        }
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.biz_im_holder_snapshot
    }

    override fun setModel(msg: CustomMessage?, position: Int) {
        super.setModel(msg, position)

        Objects.toString(msg)
        this.message = msg
        // Cleared before parsing so a recycled holder cannot keep the previous message's snapshot.
        // When customData is null, the early return leaves the icon and label as they were.
        snapshotInfo = null

        val customData = msg?.customData ?: return

        var destroy: Boolean = false
        try {
            val info = JSONUtils.fromJson(BizImSnapshotInfo::class.java, customData)
            snapshotInfo = info
            destroy = info!!.checkIsDestroy(info.senderStatus ?: 1)
        } catch (e: Exception) {
            // A parse error or null result (info!! throws) clears the icon and label.
            imageView?.setImageDrawable(null)
            textView?.text = ""
            return
        }

        // The view updates sit in their own try, so a failure here is swallowed without touching
        // the snapshotInfo already parsed.
        try {
            if (destroy) {
                imageView!!.setImageResource(R.drawable.biz_im_snapshot_destory)
                textView!!.setText(StringUtils.getString(R.string.yuehou_jifeng_tubiao2))
            } else {
                imageView!!.setImageResource(R.drawable.biz_im_snapshot_image)
                textView!!.setText(StringUtils.getString(R.string.yuehou_jifeng_tubiao1))
            }
        } catch (e: Exception) {

        }


    }

}
