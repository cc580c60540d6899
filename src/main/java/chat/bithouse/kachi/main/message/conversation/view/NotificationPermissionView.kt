/*
 * A constraint-layout banner that asks the user to turn on notifications. It inflates
 * im_conversation_notify_permission_item and routes clicks on two of its children through one
 * onClick. Both clicks set IMConversationFragment.notificationTipDismissed and ask the owning
 * fragment to refresh the banner. Only the open-permission click also logs an analytics event and
 * opens the app settings screen.
 */
package chat.bithouse.kachi.main.message.conversation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.CustomConstraint
import chat.bithouse.kachi.biz.baseui.permission.PermissionManager
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.message.conversation.IMConversationFragment
import chat.bithouse.kachi.main.message.conversation.IMConversationFragmentNotificationPermissionListener
import com.tordenix.rum.android.sdk.track.TrackInstrument

class NotificationPermissionView : CustomConstraint, View.OnClickListener {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun getLayoutId(): Int {
        return R.layout.im_conversation_notify_permission_item
    }

    /**
     * Although it is typed as the empty marker interface, onClick casts it to
     * IMConversationFragmentNotificationPermissionListener. Any other implementation makes a click
     * throw ClassCastException. When it is null, clicks do nothing apart from tracking.
     */
    var listener: NotificationPermissionListener? = null
    override fun onClick(v: View?) {
        TrackInstrument.trackViewOnClick(v)
        v?.let {
            when (it.id) {
                // The event is logged whenever a listener is present. The flag, the banner refresh
                // and the settings launch need the fragment to still have an activity. The flag is
                // set before updateNotificationPermissionView, so that call already sees the
                // dismissed state.
                R.id.tv_open_permission -> {
                    listener?.run {
                        (this as IMConversationFragmentNotificationPermissionListener).let { listener ->
                            EventAgentWrapper.onEvent("device_message_guide_click")
                            val activity = listener.fragment.activity
                            activity?.let { activity ->
                                IMConversationFragment.notificationTipDismissed = true
                                listener.fragment.updateNotificationPermissionView()
                                PermissionManager.openAppSettings(activity)
                            }
                        }
                    }
                }

                // Closing the tip uses the same flag and refresh as opening permissions, but it
                // logs no event and does not leave the app.
                R.id.img_close_tip -> {
                    listener?.run {
                        (this as IMConversationFragmentNotificationPermissionListener).let { listener ->
                            IMConversationFragment.notificationTipDismissed = true
                            listener.fragment.updateNotificationPermissionView()
                        }
                    }
                }
            }
        }
    }

    /**
     * Both lookups are null-safe, so a layout without either id simply leaves that control without
     * a click handler.
     */
    override fun initViews() {
        val tvOpenPermission = findViewById<TextView>(R.id.tv_open_permission)
        tvOpenPermission?.setOnClickListener(this)
        val imgCloseTip = findViewById<ImageView>(R.id.img_close_tip)
        imgCloseTip?.setOnClickListener(this)
    }

    /**
     * This has no members and only marks the listener type. The concrete behaviour comes through
     * the cast in onClick.
     */
    interface NotificationPermissionListener
}
