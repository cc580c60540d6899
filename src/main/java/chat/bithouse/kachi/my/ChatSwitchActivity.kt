/*
 * Backs a settings screen with one stranger-chat master switch and three dependent switches for
 * chat, video and voice, all persisted through ChatSwitchVM. onCreate binds the layout, wires
 * click listeners that push each toggle to the view model, and registers four LiveData observers
 * before requesting the stored states. While the master switch is off, overlay views cover the
 * three switches, the switches are forced off, and any tap shows a toast. Failed updates come back
 * through the observers, which put the affected switches back to their earlier state.
 */
package chat.bithouse.kachi.my

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.databinding.ActivityChatSwitchBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.my.vm.ChatSwitchStatus
import chat.bithouse.kachi.my.vm.ChatSwitchVM
import chat.bithouse.kachi.my.vm.StrangerChatStatus
import com.gyf.immersionbar.ImmersionBar
import unnamed.MiscUtils

class ChatSwitchActivity : BizBaseActivity() {

    private var binding: ActivityChatSwitchBinding? = null

    /**
     * ViewModelProvider(this) scopes the view model to this activity, and the lazy defers creating
     * it until first use, after the layout is set.
     */
    private val chatSwitchVMLazy = lazy { ViewModelProvider(this)[ChatSwitchVM::class.java] }
    private val chatSwitchVM by chatSwitchVMLazy
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChatSwitchBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        ImmersionBar.with(this, false).apply {
            transparentBar()
            statusBarDarkFont(true)
        }.init()

        // binding was assigned just above, so this return is not expected to trigger; the local cb
        // spares every listener and observer below its own null check.
        val cb = binding?: return

        cb.topBar.setTitle(StringUtils.getString(R.string.shezhi_liaotian_biaoti))
        cb.topBar.setBackClickListener {
            finish()
        }

        // 遮罩层初始化默认全部隐藏
        cb.vChat.visibility = View.GONE
        cb.vVideo.visibility = View.GONE
        cb.vVoice.visibility = View.GONE

        // The switch's isChecked is read as the state the user just chose; the view model's answer
        // arrives on strangerUpdateStatusObserved.
        cb.strangerSwitch.setSingleClickListener {
            // 根据陌生人开关状态
            val isOpen = cb.strangerSwitch.isChecked

            chatSwitchVM.updateStrangerChatStatus(isOpen)

            if (!isOpen) {
                // 陌生人关闭，关闭其他三个开关
                cb.chatSwitch.isChecked = false
                cb.videoSwitch.isChecked = false
                cb.voiceSwitch.isChecked = false

                // Unlike the per-switch listeners, which pass null for the settings they leave
                // alone, turning the master switch off sends an explicit false for all three.
                chatSwitchVM.updateSwitch(false, false, false)

                // 显示其他三个开关的遮罩
                cb.vChat.visibility = View.VISIBLE
                cb.vVideo.visibility = View.VISIBLE
                cb.vVoice.visibility = View.VISIBLE
            } else {
                cb.vChat.visibility = View.GONE
                cb.vVideo.visibility = View.GONE
                cb.vVoice.visibility = View.GONE
            }
        }

        cb.chatSwitch.setSingleClickListener {
            // With the master switch off, the toggle is undone locally and nothing reaches the
            // view model or the tracker.
            if (!cb.strangerSwitch.isChecked) {
                // 陌生人开关未打开，不允许操作，提示用户
                MiscUtils.showFormattedToast(R.string.kaiguan_shezhi_toast)

                // 恢复当前状态
                cb.chatSwitch.isChecked = false
                return@setSingleClickListener
            }

            // 根据开关状态
            val isOpen = cb.chatSwitch.isChecked

            // Logs the new position as "on" or "off" before the update is sent.
            EventAgentWrapper.track("recommend_chat_click", "switch_state" to if(isOpen) "on" else "off")

            // A null argument leaves that setting untouched, matching the observers, which skip
            // null fields.
            chatSwitchVM.updateSwitch(chat = isOpen,
                video = null,
                voice = null)
        }
        cb.videoSwitch.setSingleClickListener {
            if (!cb.strangerSwitch.isChecked) {
                // 陌生人开关未打开，不允许操作，提示用户
                MiscUtils.showFormattedToast(R.string.kaiguan_shezhi_toast)

                // 恢复当前状态
                cb.videoSwitch.isChecked = false
                return@setSingleClickListener
            }

            // 根据开关状态
            val isOpen = cb.videoSwitch.isChecked

            EventAgentWrapper.track("recommend_video_click", "switch_state" to if(isOpen) "on" else "off")

            chatSwitchVM.updateSwitch(
                chat = null,
                video = isOpen,
                voice = null
            )
        }
        cb.voiceSwitch.setSingleClickListener {
            if (!cb.strangerSwitch.isChecked) {
                // 陌生人开关未打开，不允许操作，提示用户
                MiscUtils.showFormattedToast(R.string.kaiguan_shezhi_toast)

                // 恢复当前状态
                cb.voiceSwitch.isChecked = false
                return@setSingleClickListener
            }

            // 根据开关状态
            val isOpen = cb.voiceSwitch.isChecked

            chatSwitchVM.updateSwitch(
                chat = null,
                video = null,
                voice = isOpen
            )
        }


        // These overlays are visible only while the master switch is off, so they catch taps on
        // the covered switches and explain why they are locked.
        cb.vChat.setSingleClickListener {
            MiscUtils.showFormattedToast(R.string.kaiguan_shezhi_toast)
        }
        cb.vVideo.setSingleClickListener {
            MiscUtils.showFormattedToast(R.string.kaiguan_shezhi_toast)
        }
        cb.vVoice.setSingleClickListener {
            MiscUtils.showFormattedToast(R.string.kaiguan_shezhi_toast)
        }

        // Reports the loaded state. On Success, a price row is shown only when its field is
        // non-null, and the values are applied as they are. On Error, each non-null field is
        // written back unchanged.
        chatSwitchVM.currentStatusObserved.observe(this) { state ->
            when (state) {
                is ChatSwitchStatus.Success -> {
                    if (state.voice != null) {
                        cb.itemVoicePrice.isVisible = true
                    }
                    if (state.video != null) {
                        cb.itemVideoPrice.isVisible = true
                    }
                    applySwitchStates(state.chat, state.video, state.voice, true)
                }
                is ChatSwitchStatus.Error -> {
                    showToastMessage(state.msg)
                    // 恢复UI到重置前的状态，chat为null代表不更新UI
                    if (state.chat != null) {
                        cb.chatSwitch.isChecked = state.chat
                    }
                    if (state.video != null) {
                        cb.videoSwitch.isChecked = state.video
                    }
                    if (state.voice != null) {
                        cb.voiceSwitch.isChecked = state.voice
                    }
                }
            }
        }
        // Reports the result of an updateSwitch call. On Error, each non-null field holds the
        // value that was requested, so the switch is set to its negation to revert it. For
        // example, turning video on and failing gives video = true, and videoSwitch goes back to
        // false. Success is ignored because the switch already shows the new value.
        chatSwitchVM.switchStatusObserved.observe(this) { state ->
            when (state) {
                is ChatSwitchStatus.Error -> {
                    showToastMessage(state.msg)
                    // 恢复UI到重置前的状态，chat为null代表不更新UI
                    if (state.chat != null) {
                        cb.chatSwitch.isChecked = !state.chat
                    }
                    if (state.video != null) {
                        cb.videoSwitch.isChecked = !state.video
                    }
                    if (state.voice != null) {
                        cb.voiceSwitch.isChecked = !state.voice
                    }
                }
                else -> {

                }
            }
        }


        // Mirrors the stored master state onto its switch and the overlays; unlike the click path,
        // this does not force the three dependent switches off.
        chatSwitchVM.strangerChatStatusObserved.observe(this) { isOpen ->
            cb.strangerSwitch.isChecked = isOpen

            // 根据陌生人开关状态，更新其他三个开关的显示状态
            if (!isOpen) {
                cb.vChat.visibility = View.VISIBLE
                cb.vVideo.visibility = View.VISIBLE
                cb.vVoice.visibility = View.VISIBLE
            } else {
                cb.vChat.visibility = View.GONE
                cb.vVideo.visibility = View.GONE
                cb.vVoice.visibility = View.GONE
            }
        }

        // An Error carries the isOpen value to put back on the master switch; both outcomes show
        // the view model's message.
        chatSwitchVM.strangerUpdateStatusObserved.observe(this) { status ->
            // 更新失败，恢复UI到更新前的状态
            if (status is StrangerChatStatus.Error) {
                cb.strangerSwitch.isChecked = status.isOpen
                showToastMessage(status.msg)
            } else if (status is StrangerChatStatus.Success) {
                showToastMessage(status.msg)
            }
        }

        // 获取当前开关状态
        chatSwitchVM.getCurrentStatue()
        // 获取陌生人聊天状态
        chatSwitchVM.getStrangerChatStatus()
    }

    // enabled为true时直接应用状态，否则取反；为null的开关不更新
    private fun applySwitchStates(chat: Boolean?, video: Boolean?, voice: Boolean?, enabled: Boolean) {
        // Reading through binding means nothing happens if it is null; with enabled = false, chat
        // = true would set chatSwitch to false. The only caller here passes true.
        binding?.run {
            chat?.let { chatSwitch.isChecked = if (enabled) it else !it }
            video?.let { videoSwitch.isChecked = if (enabled) it else !it }
            voice?.let { voiceSwitch.isChecked = if (enabled) voice else !voice }
        }
    }
}
