/*
 * Lets the user allow or block private messages from strangers, with the server holding the
 * setting. On create it fetches the current status and sets the switch from it. Each switch click
 * logs an event, shows a loading dialog and sends the new status. On error the switch is flipped
 * back and the server's message is shown. On success a confirmation toast appears.
 */
package chat.bithouse.kachi.my

import android.os.Bundle
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showToast
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.databinding.ActivityPrivateChatBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.my.request.StrangerChatRequest
import chat.bithouse.kachi.my.request.UpdateStrangerChatRequest
import com.gyf.immersionbar.ImmersionBar
import com.galbedex.widget.RLoadingDialog
import org.json.JSONObject

class PrivateChatActivity : BizBaseActivity() {
    private lateinit var binding: ActivityPrivateChatBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivateChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this, false).apply {
            transparentBar()
            statusBarDarkFont(true)
            fitsSystemWindows(false)
        }.init()
        binding.topBar.setTitle(StringUtils.getString(R.string.mosheng_xiaoxi_rukou))
        binding.topBar.setBackClickListener { finish() }
        binding.chatSwitch.setSingleClickListener {
            val isChecked = binding.chatSwitch.isChecked
            // The event name depends on the state the switch holds after the click:
            // "stranger_on_click" when checked, "stranger_off_click" when not.
            val event = if (isChecked) "stranger_on_click" else "stranger_off_click"
            EventAgentWrapper.track(event)
            RLoadingDialog.show(this, false)
            val request = UpdateStrangerChatRequest()
            // The server uses 1 for on and 0 for off, the same encoding that is read back when the
            // status is loaded.
            request.status = if (isChecked) 1 else 0
            request.listener = object : SimpleModelRequestListener<String>() {
                override fun onError(errno: Int, errmsg: String, info: BizInfo<*>) {
                    RLoadingDialog.cancel()
                    // Reverts the switch to its state before the click, so the UI does not show a
                    // setting the server rejected.
                    binding.chatSwitch.isChecked = !isChecked
                    showToastMessage(errmsg)
                }

                override fun onData(info: BizInfo<*>) {
                    RLoadingDialog.cancel()
                    showToast(if (isChecked) R.string.mosheng_xiaoxi_kai else R.string.mosheng_xiaoxi_guan)
                }
            }
            request.submit()
        }
        val request = StrangerChatRequest()
        request.listener = object : SimpleModelRequestListener<JSONObject>() {


            override fun onData(info: BizInfo<*>) {
                // A null body skips the block, so the switch keeps its layout default.
                val json = info.data as JSONObject?
                try {
                    json?.let {
                        // A response without a "status" key is treated as enabled. A status of 0
                        // or any value other than 1 turns the switch off.
                        if (it.has("status")) {
                            binding.chatSwitch.isChecked = it.getInt("status") == 1
                        } else {
                            binding.chatSwitch.isChecked = true
                        }
                    }
                } catch (e: Exception) {
                    // a malformed status leaves the switch unchanged
                }
            }
        }
        request.execute()
    }
}
