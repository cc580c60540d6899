/*
 * Shows the call unlock settings, where the user turns a lock on or off for voice and video calls
 * and picks an intimacy level for each. onCreate binds the layout and wires four click areas to
 * ChatLockVM update calls. It then collects three view-model flows that refresh the switches, the
 * intimacy group visibility and the labels. The page data request comes last, after all collectors
 * are launched. Voice uses call type "3" and video "1", and switch values are "1" for on and "0"
 * for off.
 */
package chat.bithouse.kachi.my

import android.os.Bundle
import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showSafely
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.databinding.ActivityChatLockSettingBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.my.dialog.ChatLockCloseDialog
import chat.bithouse.kachi.my.dialog.ChatLockIntimacyDialog
import chat.bithouse.kachi.my.model.ChatLockOptions
import chat.bithouse.kachi.my.vm.ChatLockVM
import com.gyf.immersionbar.ImmersionBar

class ChatLockActivity : BizBaseActivity() {
    /**
     * Nullable, so every access below goes through a safe call.
     */
    private var binding: ActivityChatLockSettingBinding? = null
    private val chatLockVM by lazy {
        ChatLockVM()
    }
    /**
     * Filled only by the page data collector, so these lists stay empty until a page load succeeds
     * and a dialog opened earlier shows no options.
     */
    private val voiceIntimacyOptions = arrayListOf<ChatLockOptions>()
    private val videoIntimacyOptions = arrayListOf<ChatLockOptions>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatLockSettingBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        ImmersionBar.with(this, false).run {
            transparentBar()
            statusBarDarkFont(true)
            init()
        }

        binding?.run {
            topBar.setTitle(StringUtils.getString(R.string.tonghua_jiesuo_shezhi))

            vVoiceLockClick.setSingleClickListener {
                // Turning a lock off needs confirmation in a dialog, but turning it on is
                // immediate; in both cases the switch is flipped before the server replies, and
                // switchDataFlow later sets it from the returned state.
                if (voiceLockSwitch.isChecked) {
                    ChatLockCloseDialog().apply {
                        this.callType = "3"
                        this.onClickConfirm = {
                            voiceLockSwitch.isChecked = false
                            chatLockVM.updateSwitch("3", "0")
                        }
                    }.showSafely(supportFragmentManager, "ChatLockCloseDialog")
                } else {
                    voiceLockSwitch.isChecked = true
                    chatLockVM.updateSwitch("3", "1")
                }
            }

            vVideoLockClick.setSingleClickListener {
                if (videoLockSwitch.isChecked) {
                    ChatLockCloseDialog().apply {
                        this.callType = "1"
                        this.onClickConfirm = {
                            videoLockSwitch.isChecked = false
                            chatLockVM.updateSwitch("1", "0")
                        }
                    }.showSafely(supportFragmentManager, "ChatLockCloseDialog")
                } else {
                    videoLockSwitch.isChecked = true
                    chatLockVM.updateSwitch("1", "1")
                }
            }

            vVoiceIntimacyClick.setSingleClickListener {
                voiceIntimacyOptions.forEach {
                    // Marks as selected only the option whose intimacy matches the label now
                    // shown, so the dialog opens on the current value.
                    it.isSelect = it.intimacy == tvVoiceIntimacyCount.text
                }
                ChatLockIntimacyDialog().apply {
                    this.options = voiceIntimacyOptions
                    // Only sends the request; the label changes when intimacyDataFlow reports
                    // success, and a null intimacy is sent as an empty string.
                    this.onClickSelect = {
                        chatLockVM.updateIntimacy("3", it.intimacy ?: "")
                    }
                }.showSafely(supportFragmentManager, "ChatLockIntimacyDialog")
            }

            vVideoIntimacyClick.setSingleClickListener {
                videoIntimacyOptions.forEach {
                    it.isSelect = it.intimacy == tvVideoIntimacyCount.text
                }
                ChatLockIntimacyDialog().apply {
                    this.options = videoIntimacyOptions
                    this.onClickSelect = {
                        chatLockVM.updateIntimacy("1", it.intimacy ?: "")
                    }
                }.showSafely(supportFragmentManager, "ChatLockIntimacyDialog")
            }
        }

        // For voice and for video, only the first matching entry is applied; if the list has no
        // such entry, that section keeps its current state.
        launch {
            chatLockVM.pageDataFlow.collect { result ->
                result.onSuccess { list ->
                    list.firstOrNull { it.isVoice() }?.let { voiceInfo ->
                        binding?.voiceLockSwitch?.isChecked = voiceInfo.checkEnable()
                        // The intimacy group is visible only while its lock is enabled.
                        binding?.groupVoiceIntimacy?.visibility = if (voiceInfo.checkEnable()) View.VISIBLE else View.GONE
                        binding?.tvVoiceIntimacyCount?.text = voiceInfo.currentIntimacy
                        // Clearing before adding replaces the list on every emission instead of
                        // appending; null options leave it empty.
                        voiceIntimacyOptions.clear()
                        voiceIntimacyOptions.addAll(voiceInfo.intimacyOptions ?: listOf())
                    }

                    list.firstOrNull { it.isVideo() }?.let { videoInfo ->
                        binding?.videoLockSwitch?.isChecked = videoInfo.checkEnable()
                        binding?.groupVideoIntimacy?.visibility = if (videoInfo.checkEnable()) View.VISIBLE else View.GONE
                        binding?.tvVideoIntimacyCount?.text = videoInfo.currentIntimacy
                        videoIntimacyOptions.clear()
                        videoIntimacyOptions.addAll(videoInfo.intimacyOptions ?: listOf())
                    }
                }
                // A failure without a message shows an empty toast text.
                result.onFailure {
                    showToastMessage(it.message ?: "")
                }
            }
        }

        launch {
            // Emits plain items rather than Result values, so there is no failure branch here; an
            // item that is neither voice nor video changes no view.
            chatLockVM.switchDataFlow.collect {
                if (it.isVoice()) {
                    binding?.voiceLockSwitch?.isChecked = it.checkEnable()
                    binding?.groupVoiceIntimacy?.visibility = if (it.checkEnable()) View.VISIBLE else View.GONE
                } else if (it.isVideo()) {
                    binding?.videoLockSwitch?.isChecked = it.checkEnable()
                    binding?.groupVideoIntimacy?.visibility = if (it.checkEnable()) View.VISIBLE else View.GONE
                }
                // Runs for every emission, whichever branch was taken.
                showToastMessage(it.toast ?: "")
            }
        }

        launch {
            // Success updates only the label; the selected flags in the option lists are
            // recomputed the next time the dialog opens.
            chatLockVM.intimacyDataFlow.collect { result ->
                result.onSuccess {
                    if (it.isVoice()) {
                        binding?.tvVoiceIntimacyCount?.text = it.currentIntimacy
                    } else if (it.isVideo()) {
                        binding?.tvVideoIntimacyCount?.text = it.currentIntimacy
                    }
                    showToastMessage(it.toast ?: "")
                }
                result.onFailure {
                    showToastMessage(it.message ?: "")
                }
            }
        }

        // Issued after the three collectors are launched.
        chatLockVM.getPageData()
        // Logs the page exposure event once per onCreate.
        EventAgentWrapper.track("accept_call_set_expo")
    }
}
