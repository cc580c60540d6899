/*
 * Shows the relationship space between the signed-in user and the partner in partnerUid. The
 * header holds both avatars, names, gender icons, day counts, intimacy and a looping Lottie
 * animation, and below it a two-page pager holds a privilege fragment and a tree fragment.
 * onCreate fills the header from the locally stored profile and wires the pager. onResume fetches
 * IntimateSpaceInfoRequest on every resume and redraws the header from the returned bean, where
 * status 2 switches to the lovers layout. The relation button leads through a confirm dialog to
 * disBand, which sends IntimateDisBandRequest and, on success, refetches the space info and asks
 * both fragments to reload.
 */
package chat.bithouse.kachi.intimacy

import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.BasePagerAdapter
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.biz.baseui.kt.getMediumResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.loadAvatar
import chat.bithouse.kachi.biz.baseui.views.text.GradientRoundTextView
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView
import chat.bithouse.kachi.databinding.ActivityIntimateSpaceBinding
import chat.bithouse.kachi.intimacy.bean.IntimateSpaceBean
import chat.bithouse.kachi.intimacy.request.IntimateDisBandRequest
import chat.bithouse.kachi.intimacy.request.IntimateSpaceInfoRequest
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.manager.AppResourceManager
import coil.load
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.galbedex.widget.RLoadingDialog

/**
 * 关系空间
 */
class IntimateSpaceActivity : BizBaseActivity() {

    /**
     * Routing key for the partner's uid, empty by default. onCreate copies it into both fragments,
     * and every request from this screen sends it, so it must hold its final value before onCreate
     * runs.
     */
    @Autowired(name = "/app/app/key_intimate_partner_uid")
    @JvmField
    var partnerUid: String = ""

    /**
     * Index of the page first shown by setCurrentItem in onCreate. 0 is the privilege page and 1
     * is the tree page, matching the order in which onCreate adds the fragments.
     */
    @Autowired(name = "/app/app/key_intimate_tab")
    @JvmField
    var currentTab: Int = DEFAULT_TAB

    /**
     * Assigned first thing in onCreate. Every click and request callback below reads views through
     * it.
     */
    private lateinit var binding: ActivityIntimateSpaceBinding
    /**
     * Kept as fields so that disBand can ask each fragment to reload after a successful disband.
     * They stay null until onCreate creates them.
     */
    private var privilegeFragment: IntimatePrivilegeFragment? = null
    private var treeFragment: IntimateTreeFragment? = null
    /**
     * Parallel lists handed to the pager adapter, where the entry at index i is the title and
     * fragment of page i. onCreate adds exactly two entries to each, both titles empty.
     */
    val tabTitles: ArrayList<String> = ArrayList()
    val tabFragments: ArrayList<Fragment> = ArrayList()

    /**
     * The binding must be inflated and set as content before any view below is touched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntimateSpaceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AppResourceManager.loadResources("couples")

        // Fires once per creation of the activity, not on each resume.
        EventAgentWrapper.track("bond_score_expo")

        // Makes the status bar transparent with dark icons. The settings take effect only when
        // init is called.
        val barCompat = ImmersionBar.with(this, false)
        barCompat.transparentBar()
        barCompat.statusBarDarkFont(true)
        barCompat.init()

        // 标题栏
        binding.topBar.setTitle(getString(R.string.qinmi_xiaowu_biaoti))
        // The help icon opens IntimateHelpActivity directly, without going through the router used
        // for the confession screens.
        binding.topBar.setRightIcon(R.drawable.icon_intimacy_help)
        binding.topBar.setRightIconClickListener {
            startActivity(android.content.Intent(this, IntimateHelpActivity::class.java))
        }

        // Three gradient stops whose first two are the same colour, so the first part of the
        // vertical gradient stays on one yellow before turning into the second.
        val yellowColors = intArrayOf(
            getColor(R.color.color_yellow_f6ff7c),
            getColor(R.color.color_yellow_f6ff7c),
            getColor(R.color.color_yellow_ffd23f)
        )
        val redColors = intArrayOf(
            getColor(R.color.color_red_ff6bee),
            getColor(R.color.color_red_ff25bd)
        )
        val whiteColors = intArrayOf(
            getColor(R.color.white),
            getColor(R.color.white)
        )
        binding.titleRelaDaysTV.setGradient(yellowColors, GradientTextView.GradientDirection.Vertical)
        binding.daysTV.setGradient(yellowColors, GradientTextView.GradientDirection.Vertical)
        GradientRoundTextView.applyGradient(binding.intimacyValueTV, redColors, whiteColors, 8)

        // Gender "M" gets the confession background; any other value, including an empty or
        // missing gender, gets the invite background. The text below follows the same split.
        binding.confessionTV.setBackgroundResource(when (BizUtils.getUserGender()) {
            "M" -> R.drawable.icon_intimacy_confession
            else -> R.drawable.icon_intimacy_confession_invite
        })

        binding.confessionTV.text = when (BizUtils.getUserGender()) {
            "M" -> getString(R.string.qinmi_tequan_biaobai)
            else -> getString(R.string.biaobai_yaoqing_anniu_new)
        }

        // Filled from the locally stored profile so the user's own side shows before the network
        // reply. onResume overwrites these same views with server data.
        binding.selfAvatarIV.loadAvatar(BizUtils.getAvatar(), 200f)
        binding.selfNameTV.text = BizUtils.getNickname()
        binding.selfSex.setImageResource(when (BizUtils.getUserGender()) {
            "M" -> R.drawable.icon_circle_sex_male
            else -> R.drawable.icon_circle_sex_female
        })

        // Only onSure starts the disband; cancel just closes the dialog. The message quotes the
        // partner name currently shown in otherNameTV, which stays blank until the first info
        // reply arrives.
        binding.relationTV.setSingleClickListener {
            // 脱离
            val builder = TipDialogBuilder.create(this@IntimateSpaceActivity)
            builder.text = StringUtils.getString(R.string.qinglv_jiechu_tanchuang, binding.otherNameTV.text)
            builder.cancelText = StringUtils.getString(R.string.cancel)
            builder.confirmText = StringUtils.getString(R.string.sure)
            builder.confirmBackground = R.drawable.stroke1_round24_ff3c5f
            builder.confirmTextColor = getColor(R.color.color_red_ff3c5f)
            builder.listener = object : TipDialogListener {
                override fun onCancel(dialog: TipDialog) {
                }

                override fun onSure(dialog: TipDialog) {
                    disBand()
                }

            }
            builder.show()
        }

        // Page order matters: index 0 must be the privilege page and index 1 the tree page,
        // because onPageSelected and currentTab both assume it.
        tabTitles.add("")
        // The partner uid is copied here once, so a later change to partnerUid does not reach this
        // fragment.
        privilegeFragment = IntimatePrivilegeFragment().apply {
            keyword = partnerUid
            arguments = Bundle().apply {

            }
        }
        // The non-null assertion holds because the field was assigned on the line just above.
        tabFragments.add(privilegeFragment!!)

        tabTitles.add("")
        treeFragment = IntimateTreeFragment().apply {
            treeOwnerId = partnerUid
            arguments = Bundle().apply {

            }
        }
        tabFragments.add(treeFragment!!)

        // The adapter reads the two lists filled above, so they must be complete before it is
        // attached to the pager.
        val adapter = BasePagerAdapter(supportFragmentManager)
        adapter.titles = tabTitles
        adapter.fragments = tabFragments
        binding.mViewPager.setAdapter(adapter)
        binding.mTabLayout.setShowIndicator(false)
        binding.mTabLayout.setViewPager(binding.mViewPager)
        // Only onPageSelected does work here. Position 0 shows the left tab background and a bold
        // left label. Any other position shows the tree background and the right tab background
        // and makes the right label bold.
        binding.mTabLayout.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageSelected(position: Int) {
                setVisible(binding.intimacyTreeBgIV, position != 0)
                setVisible(binding.mTabLeftBg, position == 0)
                setVisible(binding.mTabRightBg, position != 0)
                binding.mTabLeft.setTypeface(when (position) {
                    0 -> ResourcesCompat.getFont(this@IntimateSpaceActivity, R.font.display_bold)
                    else -> ResourcesCompat.getFont(this@IntimateSpaceActivity, R.font.display_medium)
                })
                binding.mTabRight.setTypeface(when (position) {
                    0 -> ResourcesCompat.getFont(this@IntimateSpaceActivity, R.font.display_medium)
                    else -> ResourcesCompat.getFont(this@IntimateSpaceActivity, R.font.display_bold)
                })
            }
        })
        // Applied after the adapter and listener are in place, so an index of 1 from the route
        // opens the tree page.
        binding.mViewPager.setCurrentItem(currentTab)

        binding.titleLL.setSingleClickListener {

        }
    }

    companion object {
        /**
         * Page 0, the privilege page, is shown when the route gives no tab.
         */
        const val DEFAULT_TAB = 0
    }

    /**
     * Runs on every resume, so returning from the confession or send screens redraws the header
     * with fresh data.
     */
    override fun onResume() {
        super.onResume()
        addHttpEngine(IntimateSpaceInfoRequest().apply {
            this.partnerUid = ""
            this.partnerUid = this@IntimateSpaceActivity.partnerUid
            this.listener = object : SimpleModelRequestListener<IntimateSpaceBean>() {
                override fun onData(info: BizInfo<*>?) {
                    // A null data payload ends the update and leaves the header as it was. The
                    // non-null assertion on info expects the listener never to be called with
                    // null.
                    val bean = info!!.data as IntimateSpaceBean? ?: return
                    binding.selfAvatarIV.loadAvatar(bean.myInfo?.avatar, 200f)
                    binding.selfSex.setImageResource(when (bean.myInfo?.gender) {
                        "M" -> R.drawable.icon_circle_sex_male
                        else -> R.drawable.icon_circle_sex_female
                    })

                    binding.otherAvatarIV.loadAvatar(bean.partnerInfo?.avatar, 200f)
                    binding.otherSex.setImageResource(when (bean.partnerInfo?.gender) {
                        "M" -> R.drawable.icon_circle_sex_male
                        else -> R.drawable.icon_circle_sex_female
                    })

                    binding.confessionIconIV.load(bean.keepsake?.icon.getMediumResizedUrl())
                    // The image folder is set before the animation JSON so that Lottie finds the
                    // images the animation refers to. Status 2 picks the lovers assets and every
                    // other status picks the intimacy assets.
                    binding.intimacyRelaIV.imageAssetsFolder = if (bean.status == 2) {
                        // 情侣
                        "intimate_space_lovers/images"
                    } else {
                        // 亲密
                        "intimate_space_intimacy/images"
                    }
                    binding.intimacyRelaIV.setAnimation(if (bean.status == 2) {
                        // 情侣
                        "intimate_space_lovers/intimate_space_lovers.json"
                    } else {
                        // 亲密
                        "intimate_space_intimacy/intimate_space_intimacy.json"
                    })
                    // Loops without end until the view is detached.
                    binding.intimacyRelaIV.repeatCount = LottieDrawable.INFINITE
                    binding.intimacyRelaIV.playAnimation()
                    binding.titleTV.setText(getString(when (bean.status) {
                        2 -> R.string.qinmi_xiangshi_tianshu2
                        else -> R.string.qinglv_shijian_xianshi1
                    }))

                    binding.selfNameTV.text = bean.myInfo?.nickname
                    binding.otherNameTV.text = bean.partnerInfo?.nickname
                    binding.intimacyTV.text = StringUtils.getString(R.string.qinmi_qinmi_shuzhi, bean.intimacy)
                    binding.intimacyValueTV.text = bean.intimacy.toString()
                    binding.intimacyDaysTV.text = StringUtils.getString(R.string.qinmi_xiangshi_tianshu, bean.metDays)
                    binding.intimacyDescTV.text = StringUtils.getString(R.string.qinmi_biaobai_toast, bean.loveLimit)
                    // Lovers count loveDays, any other status counts metDays. For example, status
                    // 1 with metDays 30 shows "30".
                    binding.titleRelaDaysTV.text = when (bean.status) {
                        2 -> bean.loveDays.toString()
                        else -> bean.metDays.toString()
                    }

                    // Status 2 shows the intimacy sentence, keepsake icon and disband button; any
                    // other status shows the bare intimacy number instead. The requirement text
                    // appears only when the pair is not lovers and the partner's gender differs
                    // from the user's, and a missing partner gender counts as different.
                    setVisible(binding.intimacyTV, bean.status == 2)
                    setVisible(binding.confessionIconIV, bean.status == 2)
                    setVisible(binding.relationTV, bean.status == 2)
                    setVisible(binding.intimacyValueTV, bean.status != 2)
                    setVisible(binding.intimacyDescTV, bean.status != 2
                            && bean.partnerInfo?.gender != BizUtils.getUserGender())
                    // Disabled for lovers as well as hidden below, so a tap cannot start a second
                    // confession.
                    binding.confessionTV.isEnabled = bean.status != 2
                    // The listener captures this reply's bean, and each new reply replaces it.
                    // Status 1 with an apply record opens the confession detail, passing applyId
                    // or 0 when it is missing; any other case opens the send screen for the
                    // current partner.
                    binding.confessionTV.setSingleClickListener {
                        if (bean.status == 1
                            && bean.applyUserInfo != null
                        ) {
                            ARouter.getInstance()
                                .build("/app/app/confessionDetail")
                                .withInt("/app/app/key_confession_id", bean.applyUserInfo?.applyId ?: 0)
                                .withString("/app/app/key_confession_apply_uid", bean.applyUserInfo?.applyUid)
                                .withString("/app/app/key_confession_gender", bean.applyUserInfo?.applyGender)
                                .navigation()
                        } else {
                            // 求婚
                            ARouter.getInstance()
                                .build("/app/app/intimateSend")
                                .withString("/app/app/key_intimate_partner_uid", this@IntimateSpaceActivity.partnerUid)
                                .navigation()
                        }
                    }
                    // Shown only when the pair is not lovers, intimacy is strictly above
                    // loveLimit, and the partner's gender differs from the user's. For example,
                    // intimacy 100 with loveLimit 100 hides the button, while 101 shows it.
                    setVisible(binding.confessionTV, bean.status != 2
                            && bean.intimacy > bean.loveLimit
                            && bean.partnerInfo?.gender != BizUtils.getUserGender())
                }
            }
        }.execute())
    }

    /**
     * Puts up a loading dialog, then sends the disband request. On error the dialog is closed and
     * the server message is shown as a toast. On success the dialog is closed, the space info is
     * refetched and both fragments reload.
     */
    private fun disBand() {
        RLoadingDialog.show(this, false)
        addHttpEngine(IntimateDisBandRequest().apply {
            this.partnerUid = ""
            this.partnerUid = this@IntimateSpaceActivity.partnerUid
            this.listener = object : SimpleModelRequestListener<String>() {
                override fun onError(p0: Int, msg: String?, p2: BizInfo<*>?) {
                    RLoadingDialog.cancel()
                    msg.showToastMessage()
                }

                override fun onData(p0: BizInfo<*>?) {
                    RLoadingDialog.cancel()
                    // 刷新数据
                    addHttpEngine(IntimateSpaceInfoRequest().apply {
                        this.partnerUid = ""
                        this.partnerUid = this@IntimateSpaceActivity.partnerUid
                        this.listener = object : SimpleModelRequestListener<IntimateSpaceBean>() {
                            override fun onData(info: BizInfo<*>?) {
                                val bean = info!!.data as IntimateSpaceBean? ?: return
                                binding.selfAvatarIV.loadAvatar(bean.myInfo?.avatar, 200f)
                                binding.selfSex.setImageResource(when (bean.myInfo?.gender) {
                                    "M" -> R.drawable.icon_circle_sex_male
                                    else -> R.drawable.icon_circle_sex_female
                                })

                                binding.otherAvatarIV.loadAvatar(bean.partnerInfo?.avatar, 200f)
                                binding.otherSex.setImageResource(when (bean.partnerInfo?.gender) {
                                    "M" -> R.drawable.icon_circle_sex_male
                                    else -> R.drawable.icon_circle_sex_female
                                })

                                binding.confessionIconIV.load(bean.keepsake?.icon.getMediumResizedUrl())
                                binding.intimacyRelaIV.imageAssetsFolder = if (bean.status == 2) {
                                    // 情侣
                                    "intimate_space_lovers/images"
                                } else {
                                    // 亲密
                                    "intimate_space_intimacy/images"
                                }
                                binding.intimacyRelaIV.setAnimation(if (bean.status == 2) {
                                    // 情侣
                                    "intimate_space_lovers/intimate_space_lovers.json"
                                } else {
                                    // 亲密
                                    "intimate_space_intimacy/intimate_space_intimacy.json"
                                })
                                binding.intimacyRelaIV.repeatCount = LottieDrawable.INFINITE
                                binding.intimacyRelaIV.playAnimation()
                                binding.titleTV.setText(getString(when (bean.status) {
                                    2 -> R.string.qinmi_xiangshi_tianshu2
                                    else -> R.string.qinglv_shijian_xianshi1
                                }))

                                binding.selfNameTV.text = bean.myInfo?.nickname
                                binding.otherNameTV.text = bean.partnerInfo?.nickname
                                binding.intimacyTV.text = StringUtils.getString(R.string.qinmi_qinmi_shuzhi, bean.intimacy)
                                binding.intimacyValueTV.text = bean.intimacy.toString()
                                binding.intimacyDaysTV.text = StringUtils.getString(R.string.qinmi_xiangshi_tianshu, bean.metDays)
                                binding.intimacyDescTV.text = StringUtils.getString(R.string.qinmi_biaobai_toast, bean.loveLimit)
                                binding.titleRelaDaysTV.text = when (bean.status) {
                                    2 -> bean.loveDays.toString()
                                    else -> bean.metDays.toString()
                                }

                                setVisible(binding.intimacyTV, bean.status == 2)
                                setVisible(binding.confessionIconIV, bean.status == 2)
                                setVisible(binding.relationTV, bean.status == 2)
                                setVisible(binding.intimacyValueTV, bean.status != 2)
                                setVisible(binding.intimacyDescTV, bean.status != 2
                                        && bean.partnerInfo?.gender != BizUtils.getUserGender())
                                binding.confessionTV.isEnabled = bean.status != 2
                                binding.confessionTV.setSingleClickListener {
                                    if (bean.status == 1
                                        && bean.applyUserInfo != null
                                    ) {
                                        ARouter.getInstance()
                                            .build("/app/app/confessionDetail")
                                            .withInt("/app/app/key_confession_id", bean.applyUserInfo?.applyId ?: 0)
                                            .withString("/app/app/key_confession_apply_uid", bean.applyUserInfo?.applyUid)
                                            .withString("/app/app/key_confession_gender", bean.applyUserInfo?.applyGender)
                                            .navigation()
                                    } else {
                                        // 求婚
                                        ARouter.getInstance()
                                            .build("/app/app/intimateSend")
                                            .withString("/app/app/key_intimate_partner_uid", this@IntimateSpaceActivity.partnerUid)
                                            .navigation()
                                    }
                                }
                                // Same visibility rule as in onResume: not lovers, intimacy
                                // strictly above loveLimit, and genders that differ.
                                setVisible(binding.confessionTV, bean.status != 2
                                        && bean.intimacy > bean.loveLimit
                                        && bean.partnerInfo?.gender != BizUtils.getUserGender())
                            }
                        }
                    }.execute())
                    // Called right after the refresh request is queued, not after it answers, so
                    // the fragments reload alongside it. The safe calls skip a fragment that was
                    // never created.
                    privilegeFragment?.getData()
                    treeFragment?.requestTreeInfo()
                }
            }
        }.executeAlt())
    }

}
