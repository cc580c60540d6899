/*
 * Shows one confession request and lets the viewer who received it accept or reject it. onCreate
 * styles the screen from the injected applyGender and wires the four reply buttons to
 * replyConfession. It then calls getData, which loads the request by applyID and shows the status
 * panel that matches its status and whether the viewer is the applicant. replyConfession sends the
 * answer, shows a success dialog after an agreement and calls getData again so the page shows the
 * new status. The loaded ConfessionBean is kept in confession and read again when building that
 * dialog.
 */
package chat.bithouse.kachi.intimacy

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isVisible
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.kt.loadWithPlaceholder
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView
import chat.bithouse.kachi.biz.im.data.BizImIntimateSuccessInfo
import chat.bithouse.kachi.biz.im.dialog.BizIMIntimateSuccessDialog
import chat.bithouse.kachi.databinding.ActivityConfessionDetailBinding
import chat.bithouse.kachi.intimacy.bean.ConfessionBean
import chat.bithouse.kachi.intimacy.request.ConfessionDetailInfoRequest
import chat.bithouse.kachi.intimacy.request.ConfessionReplyRequest
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.payment.ui.ChargeDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.gyf.immersionbar.ImmersionBar
import com.galbedex.widget.RLoadingDialog

class ConfessionDetailActivity : BizBaseActivity() {
    /**
     * Set in onCreate before getData runs, so the request callbacks can use it without a null
     * check.
     */
    private lateinit var binding: ActivityConfessionDetailBinding

    /**
     * Filled by the router's Autowired injection under this key, with 0 if nothing is injected;
     * sent as applyId by both the detail request and the reply request.
     */
    @JvmField
    @Autowired(name = "/app/app/key_confession_id")
    var applyID: Int = 0 // 申请ID

    /**
     * Compared with BizUtils.getUid() in getData to decide whether the viewer sent this request or
     * received it.
     */
    @JvmField
    @Autowired(name = "/app/app/key_confession_apply_uid")
    var applyUid: String = ""

    /**
     * Only the exact value "M" selects the first title, header image and rejection text; any other
     * value gets the second variant of each.
     */
    @JvmField
    @Autowired(name = "/app/app/key_confession_gender")
    var applyGender: String = "M"


    /**
     * Null until getData receives data; replyConfession's success path reads it, so the success
     * dialog is only as complete as the last load.
     */
    private var confession: ConfessionBean? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfessionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 用户进入告白页面触发
        EventAgentWrapper.track("confess_entry_expo")

        val immersionBar = ImmersionBar.with(this, false)
        // These settings are only collected here and take effect when init() is called below.
        immersionBar.transparentStatusBar()  //透明状态栏
            .statusBarDarkFont(true)
        // 存在导航栏时 设置导航栏透明
        if (ImmersionBar.hasNavigationBar(this)) {
            immersionBar.fitsSystemWindows(false)
                .transparentNavigationBar()//透明底部虚拟功能栏
        }
        immersionBar.init()
        // 在标题种增加 statusBarHeight 高度的空白区域, 占用状态栏的空间
        val topParams = binding.topBar.layoutParams as ViewGroup.MarginLayoutParams
        topParams.topMargin = ImmersionBar.getStatusBarHeight(this)

        // The title and header image both follow the same applyGender test.
        binding.topBar.setTitle(
            title = getString(
                if (applyGender == "M") {
                    R.string.biaobai_siliao_biaoti
                } else {
                    R.string.biaobai_yaoqing_biaoti
                }
            )
        )
        binding.topBgIV.setImageResource(
            if (applyGender == "M") {
                R.drawable.icon_confession_detail_top
            } else {
                R.drawable.icon_confession_detail_top_invite
            }
        )
        // The same color at both ends gives a horizontal gradient that runs ff54d7, ff757c, then
        // back to ff54d7.
        binding.labelTV.setGradient(
            intArrayOf(getColor(R.color.color_red_ff54d7), getColor(R.color.color_red_ff757c),
                getColor(R.color.color_red_ff54d7)), GradientTextView.GradientDirection.Horizontal
        )

        // Both button rows send the same reply types; getData decides which row is visible, based
        // on the viewer's gender.
        binding.rejectTV.setSingleClickListener(onClick = { replyConfession(TYPE_REJECT) })
        binding.rejectMaleTV.setSingleClickListener(onClick = { replyConfession(TYPE_REJECT) })
        binding.agreeTV.setSingleClickListener(onClick = {
            replyConfession(TYPE_AGREE)
        })
        binding.agreeMaleTV.setSingleClickListener(onClick = {
            replyConfession(TYPE_AGREE)
        })

        getData()

    }

    private fun getData() {
        // Each branch of the listener below cancels this dialog before doing anything else.
        RLoadingDialog.show(this@ConfessionDetailActivity, false)
        val request = ConfessionDetailInfoRequest()
        request.applyId = applyID

        request.listener = object : SimpleModelRequestListener<ConfessionBean>() {
            override fun onError(code: Int, message: String, info: BizInfo<*>?) {
                RLoadingDialog.cancel()
                showToastMessage(message)
            }

            override fun onData(info: BizInfo<*>) {
                RLoadingDialog.cancel()

                // If data is null, the old screen is kept and only the loading dialog goes away.
                val result = info.data as ConfessionBean?

                result?.let {
                    confession = result

                    binding.giftIV.loadWithPlaceholder(
                        confession?.keepsake?.icon,
                        R.drawable.icon_confession_gift_def_dark
                    )
                    binding.contentTV.text = confession?.declarationText ?: ""
                    binding.giftNameTV.text = confession?.keepsake?.name ?: ""
                    binding.giftValueTV.text = confession?.keepsake?.price.toString()
                    // Shows income with a plus sign, so an income of 50 reads "+50".
                    binding.rewardDiamondTV.text = "+${confession?.income}"

                    binding.maleTipsTV.text = StringUtils.getString(
                        R.string.biaobai_yaoqing_xingwu,
                        confession?.keepsake?.name
                    )

                    // The four status panels and both button rows are hidden first, so a reload
                    // after a reply does not keep the earlier state on screen.
                    binding.statusWaiting.isVisible = false
                    binding.statusReject.isVisible = false
                    binding.statusAgree.isVisible = false
                    binding.statusDisBand.isVisible = false

                    binding.funLayout.isVisible = false
                    binding.funMaleLayout.isVisible = false

                    // A status not listed here leaves those panels and rows hidden.
                    when (confession?.status) {
                        // 待回复
                        0 -> {
                            // The applicant only sees the waiting panel. Another viewer gets the
                            // button row for their own gender: "F" shows funLayout, "M" shows
                            // funMaleLayout, and any other value shows neither.
                            binding.statusWaiting.setVisible(applyUid == BizUtils.getUid())
                            binding.funLayout.setVisible(applyUid != BizUtils.getUid() && BizUtils.getUserGender() == "F")
                            binding.funMaleLayout.setVisible(applyUid != BizUtils.getUid() && BizUtils.getUserGender() == "M")
                        }
                        // 已同意
                        1 -> binding.statusAgree.setVisible(true)
                        // 已拒绝
                        2 -> {
                            binding.statusReject.setVisible(true)

                            // The rejection text is filled in with the partner's nickname, and the
                            // wording follows applyGender.
                            binding.statusRejectTaTV.text = StringUtils.getString(
                                if (applyGender == "M") {
                                    R.string.biaobai_jujue_wenan
                                } else {
                                    R.string.biaobai_yaoqing_jujue
                                }, confession?.partnerInfo?.nickname
                            )
                            // The partner-facing text is shown to viewers who are not the
                            // applicant. The applicant's own text is shown to the applicant, and
                            // the coin-return line only to an applicant whose gender is "M".
                            binding.statusRejectTaTV.setVisible(applyUid != BizUtils.getUid())
                            binding.statusRejectMyTV.setVisible(applyUid == BizUtils.getUid())
                            binding.statusRejectReturnCoinsTV.setVisible(applyUid == BizUtils.getUid() && BizUtils.getUserGender() == "M")

                        }
                        // 已解绑
                        3 -> binding.statusDisBand.setVisible(true)
                        // 已过期
                        99 -> {
                            showToastMessage(
                                getString(R.string.biaobai_guoqi_toast)
                            )
                            binding.statusTimeout.setVisible(true)
                        }
                    }
                }
            }
        }
        addHttpEngine(request.execute())
    }

    private fun replyConfession(type: Int) {
        RLoadingDialog.show(this@ConfessionDetailActivity, false)

        // Kept so that onData can tell whether this call sent an agreement or a rejection.
        val replyType: Byte = type.toByte()

        val request = ConfessionReplyRequest()
        request.applyId = applyID
        request.respondType = type.toByte()

        request.listener = object : SimpleModelRequestListener<String>() {
            override fun onError(code: Int, message: String, info: BizInfo<*>?) {
                RLoadingDialog.cancel()
                // Error code 5020 opens a ChargeDialog with businessType 6 in place of a toast; no
                // error path reloads the page.
                if (code == 5020) {
                    val chargeDlg = ChargeDialog()
                    chargeDlg.businessType = 6
                    chargeDlg.commitFragment(
                        this@ConfessionDetailActivity.supportFragmentManager,
                        null
                    )
                } else {
                    showToastMessage(message)
                }
            }

            override fun onData(info: BizInfo<*>) {
                RLoadingDialog.cancel()

                // Only an agreement opens the success dialog; after either answer, getData reloads
                // the page.
                if (replyType == TYPE_AGREE.toByte()) {
                    val dlg = BizIMIntimateSuccessDialog()

                    val successInfo = BizImIntimateSuccessInfo()
                    // Both sides' names, genders and avatars, plus the keepsake resource, come
                    // from the confession loaded by getData.
                    successInfo.selfName = confession?.myInfo?.nickname
                    successInfo.selfSex = confession?.myInfo?.gender
                    successInfo.selfAvatar = confession?.myInfo?.avatar
                    successInfo.otherName = confession?.partnerInfo?.nickname
                    successInfo.otherSex = confession?.partnerInfo?.gender
                    successInfo.otherAvatar = confession?.partnerInfo?.avatar
                    successInfo.resourceInfo = confession?.keepsake?.resourceInfo
                    dlg.successInfo = successInfo
                    dlg.commitFragment(supportFragmentManager, null)

                }
                getData()
            }

        }
        // Registered through addHttpEngine, the same way as the detail request.
        addHttpEngine(request.executeAlt())
    }

    companion object {
        // 回复类型: 同意 / 拒绝
        private const val TYPE_AGREE = 1
        /**
         * Sent to the server as the respondType byte: 1 for agree, 2 for reject.
         */
        private const val TYPE_REJECT = 2
    }
}
