/*
 * Chat price settings screen. onCreate inflates the view and wires three rows: one opens the
 * private-message price screen, and two open VideoPriceActivity with a different key_type. Each
 * onResume fetches prices through UserChatPriceRequest and writes them into the three labels.
 * appendDiamondPrice builds each label as the prefix text, then a diamond icon, then the number in
 * blue.
 */
package chat.bithouse.kachi.my

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.content.Intent

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.IntentUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.widget.VerticalImageSpan
import chat.bithouse.kachi.databinding.ActivityChatSettingBinding
import chat.bithouse.kachi.my.model.UserChatPriceBean
import chat.bithouse.kachi.my.request.UserChatPriceRequest

import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.util.SmartUtil

class ChatSettingActivity : BizBaseActivity() {
    companion object {
        const val defaultPriceType = 0
    }

    /**
     * Set in onCreate; the request callbacks in onResume read it, so it must exist before any
     * response arrives.
     */
    lateinit var binding: ActivityChatSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this, false)
            .transparentBar()
            .statusBarDarkFont(true)
            .init()
        with(binding) {
            topBar.setTitle(StringUtils.getString(R.string.shezhi_liaotian_biaoti))
            topBar.setBackClickListener {
                finish()
            }
            itemPrivateChat.setSingleClickListener {
                IntentUtils.startIntent(
                    this@ChatSettingActivity,
                    Intent(this@ChatSettingActivity, PrivatePriceActivity::class.java)
                )
            }
            itemVideoPrice.setSingleClickListener {
                IntentUtils.startIntent(
                    this@ChatSettingActivity,
                    Intent(this@ChatSettingActivity, VideoPriceActivity::class.java).apply {
                        // 0 selects video pricing; the audio row opens the same screen with 1.
                        putExtra("key_type", 0)
                    }
                )
            }
            itemAudioPrice.setSingleClickListener {
                IntentUtils.startIntent(
                    this@ChatSettingActivity,
                    Intent(this@ChatSettingActivity, VideoPriceActivity::class.java).apply {
                        putExtra("key_type", 1)
                    }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not once in onCreate, so prices changed in the sub-screens are
        // reloaded when the user returns.
        UserChatPriceRequest().run {
            listener = object : ModelRequestListener<UserChatPriceBean> {
                override fun onError(errorCode: Int, errorDesc: String, rawBizInfo: BizInfo<*>) {
                    showToastMessage(errorDesc)
                }

                override fun onData(rawBizInfo: BizInfo<*>) {
                    (rawBizInfo.data as UserChatPriceBean?)?.apply {
                        binding.privateChatContentTV.text = appendDiamondPrice(
                            privateMsgPrice,
                            getString(R.string.liaotian_jiage_shuzhi)
                        )
                        binding.videoPriceContentTV.text = appendDiamondPrice(
                            videoCallPrice,
                            getString(R.string.shipin_jiage_shuzhi)
                        )
                        binding.audioPriceContentTV.text = appendDiamondPrice(
                            voiceCallPrice,
                            getString(R.string.yuying_jiage_shezhi)
                        )
                    }
                }

            }
            execute()
        }
    }

    /**
     * Builds prefix + placeholder + number, covers the placeholder with the icon, and colors the
     * number. Example: prefix "Price " (6 chars) and value 120 give "Price diamond120"; the icon
     * covers indices 6 to 13 and the blue color covers 13 to 16.
     */
    fun appendDiamondPrice(value: Int, prefix: String): SpannableStringBuilder {
        val imageTag = "diamond"
        SpannableStringBuilder().apply {
            append(prefix)
            // Placeholder text for the icon span; if the drawable is null, the word itself stays
            // visible.
            append(imageTag)
            //插入图标
            val drawable  = getDrawable(R.drawable.icon_diamond_logo)
            if (drawable != null) {
                // Icon sized to 20dp square, with 3dp passed twice to the span.
                drawable.setBounds(0, 0, SizeUtils.dp2px(20f), SizeUtils.dp2px(20f))
                val span = VerticalImageSpan(
                    drawable,
                    SmartUtil.dp2px(3f),
                    SmartUtil.dp2px(3f),
                )
                // The span runs from the end of the prefix to the end of the placeholder, covering
                // exactly the seven placeholder characters.
                setSpan(span, prefix.length, prefix.length + imageTag.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            val valueText = value.toString()
            append(valueText)
            // The range comes from the first match of the number text in the whole builder, not
            // from the append position.
            setSpan(ForegroundColorSpan(Color.parseColor("#1B94FF")), indexOf(valueText), indexOf(valueText) + valueText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Returns from appendDiamondPrice itself, out of the apply block, handing back the
            // builder.
            return this
        }
    }
}
