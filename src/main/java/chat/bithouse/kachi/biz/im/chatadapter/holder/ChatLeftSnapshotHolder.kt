/*
 * Renders a received snapshot message: setModel parses the message's customData JSON into a
 * BizImSnapshotInfo, then shows a destroyed or intact icon and label according to checkIsDestroy.
 * The parsed info is kept in snapshotInfo so onClick can reuse it without parsing again. A tap on
 * iv_snapshot routes to the snapshot screen with the view id and the destroyed flag. Until a parse
 * succeeds, or after one fails, snapshotInfo is null and taps do nothing.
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
import com.tordenix.rum.android.sdk.track.TrackInstrument

class ChatLeftSnapshotHolder(itemView: View) :
    ChatLeftHolder<CustomMessage>(
        itemView
    ) {

    var snapshotIcon: AppCompatImageView? = null
    var snapshotText: AppCompatTextView? = null
    /**
     * Set by setModel on a successful parse and cleared on a failed one; onClick reads it.
     */
    var snapshotInfo: BizImSnapshotInfo? = null

    override fun bind(position: Int, item: Any?) {
        setModel(item as CustomMessage?, position)
    }

    override fun getLayoutId(): Int = R.layout.biz_im_holder_snapshot

    override fun setModel(item: CustomMessage?, position: Int) {
        super.setModel(item, position)
        // A null item or null customData changes nothing here, so the views and snapshotInfo keep
        // their earlier values.
        if (item != null && item.customData != null) {
            var snapshotJson = item.customData
            // icon and label show whether the snapshot is already destroyed
            var snapshotInfo: BizImSnapshotInfo
            var destroyState: Boolean
            try {
                // The !! turns a null parse result into an exception, so it takes the same catch
                // path as malformed JSON.
                snapshotInfo =
                    JSONUtils.fromJson<BizImSnapshotInfo>(
                        BizImSnapshotInfo::class.java,
                        snapshotJson
                    )!!
                this.snapshotInfo = snapshotInfo
                // A null receiverStatus is checked as 1. onClick applies the same default, so the
                // icon and the routed flag agree.
                destroyState =
                    snapshotInfo.checkIsDestroy(snapshotInfo.receiverStatus ?: 1)
            } catch (e: Exception) {
                // If the JSON cannot be parsed, the icon and label are cleared and taps do nothing.
                this.snapshotInfo = null
                snapshotIcon?.setImageDrawable(null)
                snapshotText?.text = ""
                return
            }
            // Any failure while loading the drawable or string is swallowed, which can leave the
            // views partly set.
            try {
                if (destroyState) {
                    snapshotIcon?.setImageResource(R.drawable.biz_im_snapshot_destory)
                    snapshotText?.text =
                        StringUtils.getString(R.string.yuehou_jifeng_tubiao2) ;
                } else {
                    snapshotIcon?.setImageResource(R.drawable.biz_im_snapshot_image)
                    snapshotText?.text =
                        StringUtils.getString(R.string.yuehou_jifeng_tubiao1) ;
                }
            } catch (e: Exception) {
                
            }
        }
    }

    override fun onClick(v: View?) {
        TrackInstrument.trackViewOnClick(v)
        super.onClick(v)
        when (v?.id) {
            R.id.iv_snapshot -> {
                val dataSnapshotInfo = snapshotInfo ?: return
                val destroyed =
                    dataSnapshotInfo.checkIsDestroy(dataSnapshotInfo.receiverStatus ?: 1)
                // A missing viewId is sent as an empty string rather than left out of the extras.
                val viewId = dataSnapshotInfo.viewId ?: ""
                ARouter.getInstance().build("/im/im/snapshot")
                    .withString("snapshot_id", viewId)
                    .withBoolean("snapshot_destroy", destroyed)
                    .navigation()
            }

            else -> {}
        }
    }
}
