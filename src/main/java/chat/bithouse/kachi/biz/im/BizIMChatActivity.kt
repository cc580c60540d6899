/*
 * Hosts one IM chat fragment built from intent extras and overlays server announcements on it.
 * handleIntent builds BizIMChatFragment1, makes its close callback finish the activity and swaps
 * it into the container, again on each new intent. Between resume and stop, announcementListener
 * is registered and each announcement is shown in flContent for its play time, then faded and
 * removed. EventBus handlers reload messages on IM event 1 and show socket log text.
 */
package chat.bithouse.kachi.biz.im

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.announcement.AnnouncementGrade
import chat.bithouse.kachi.biz.base.announcement.AnnouncementMessage
import chat.bithouse.kachi.biz.base.announcement.IAnnouncementListener
import chat.bithouse.kachi.biz.base.announcement.ServerAnnouncementManager
import chat.bithouse.kachi.biz.base.event.IMEvent
import chat.bithouse.kachi.biz.base.event.SocketEvent
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.baseui.utils.AnnouncementSource
import chat.bithouse.kachi.biz.baseui.utils.AnnouncementUtils
import chat.bithouse.kachi.biz.im.databinding.BizImChatContainerBinding
import chat.bithouse.kachi.biz.user.BizUser
import chat.bithouse.kachi.lib.msgconnection.MsgConnection
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BizIMChatActivity : BizBaseActivity() {
    var chatFragment: BizIMChatFragment1? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var binding: BizImChatContainerBinding? = null
    private var userId: String? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: IMEvent?) {
        event ?: return
        // Only event code 1 is acted on, asking the fragment's view model to reload messages;
        // other codes and a missing fragment are ignored.
        when (event.event) {
            1 -> {
                chatFragment?.viewModel?.handleIntent(BizIMChatIntent.LoadMessages)
            }
        }
    }

    /**
     * 显示公告
     */
    private suspend fun displayAnnouncement(message: AnnouncementMessage) {
        // Returns without showing anything when no view is created for the message; the click
        // callback records event "5" and returns false.
        val view = AnnouncementUtils.createAnnouncementView(
            context = this,
            message = message,
            source = AnnouncementSource.Chat(),
        ) {
            it.clickEventAgentWrapper("5")
            false
        } ?: return
        // Without a binding the created view is dropped and no exposure event is recorded.
        val rootView = binding?.flContent ?: return
        message.eventAgentWrapper("5")
        rootView.addView(view)
        // The view stays fully visible for playTime, then fades from alpha 1 to 0 over 1000 ms.
        delay(message.playTime)
        val anim = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(1000L)
        // Fade out, then detach the view from its container
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                rootView.removeView(view)
            }
        })
        anim.start()
        // Returns 500 ms into the 1000 ms fade, so an awaiting caller resumes while the view is
        // still fading.
        delay(500)
    }

    val announcementListener = object : IAnnouncementListener {
        override suspend fun onAnnouncement(message: AnnouncementMessage) {
            displayAnnouncement(message)
        }
    }

    private fun handleIntent(intent: Intent) {
        // A missing conversationType extra defaults to 1; userId is also stored on the activity.
        val conversationType = intent.getLongExtra("conversationType", 1L)
        userId = intent.getStringExtra("userId")
        val nick = intent.getStringExtra("userName")
        val icon = intent.getStringExtra("avatar")
        val sourceData = intent.getStringExtra("sourceData")
        val isBigUserPlaceholder = intent.getBooleanExtra("isBigUserPlaceholder", false)
        val verified = intent.getStringExtra("verified")
        val gender = intent.getStringExtra("gender")
        val fragment = BizIMChatFragment1.create(
            conversationType = conversationType,
            userId = userId,
            userName = nick,
            avatar = icon,
            sourceData = sourceData,
            isOptimizeLike = false,
            isBigUserPlaceholder = isBigUserPlaceholder,
            verified = verified,
            gender = gender
        )
        chatFragment = fragment
        // Closing from the fragment finishes this activity; gift-message clicks keep
        // SimpleListener's non-intercepting default.
        val listener = object : BizBaseImFragment.SimpleListener() {
            override fun onClose() {
                finish()
            }
        }
        chatFragment?.setImClickListener(listener)
        val fragmentManager = supportFragmentManager
        // replace drops any earlier fragment in the container, so a new intent shows only the new
        // conversation.
        fragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    private fun updateAnnouncementListener(isChatPage: Boolean) {
        val grade = AnnouncementGrade.LEVE_CHAT
        val listener = announcementListener
        // Removing first keeps the listener from being listed twice when onCreate and onResume
        // both register it.
        if (isChatPage) {
            ServerAnnouncementManager.getInstance().changeGrade(grade, grade)
            ServerAnnouncementManager.getInstance().removeListener(listener)
            ServerAnnouncementManager.getInstance().listeners.add(listener)
        } else {
            // Off the chat page the listener is only removed, with LEVE_0 and LEVE_CHAT passed to
            // changeGrade.
            ServerAnnouncementManager.getInstance().changeGrade(AnnouncementGrade.LEVE_0, grade)
            ServerAnnouncementManager.getInstance().removeListener(listener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no launch intent the activity finishes before inflating any layout.
        val intent = intent ?: run {
            finish()
            return
        }
        binding = BizImChatContainerBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.transparentBar()
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()

        handleIntent(intent)

        updateAnnouncementListener(true)
        // Registration follows visibility: re-added on each resume and removed on stop.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                updateAnnouncementListener(true)
            }

            override fun onStop(owner: LifecycleOwner) {
                updateAnnouncementListener(false)
            }
        })
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SocketEvent?) {
        // Skips updates once finishing; a null event clears the log text.
        if (!isFinishing) {
            binding?.socketLogTV?.text = event?.content
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts a TIM login through BizUser when the message connection reports it is
        // not connected.
        if (!MsgConnection.getTimApi().isConnected) {
            BizUser.getInstance().startTimLogin()
        }
    }
}
