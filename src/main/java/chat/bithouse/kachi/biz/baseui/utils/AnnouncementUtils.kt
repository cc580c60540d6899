/*
 * Builds the on-screen announcement banners for incoming AnnouncementMessage objects, and animates
 * views into and out of a FrameLayout container. createAnnouncementView is the entry point. It
 * picks a builder from the message's noticeType, then from whether the source is Chat or Base, and
 * for Base usually from isLiveRoom, which selects an EmptyBt layout that takes no click callback.
 * Each builder inflates its own view binding and fills it from the message: avatar, localized
 * title and content, icon and counts. It then mirrors backgrounds when BizUtils reports RTL, wires
 * a go view to onClickGo if it receives one, and returns the unattached binding root. slideInView
 * attaches a view to a container with an entry animation, removeViewWithObjectAnimator animates
 * one out and detaches it, and openAnnouncementLink tracks a click and dispatches the message
 * link.
 */
package chat.bithouse.kachi.biz.baseui.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.announcement.AnnouncementMessage
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.getLocalizedText
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.databinding.BizUiGameAnnouncementBinding
import chat.bithouse.kachi.biz.baseui.databinding.BizUiGameChatAnnouncementBinding
import chat.bithouse.kachi.biz.baseui.databinding.BizUiGameEmptyBtAnnouncementBinding
import chat.bithouse.kachi.biz.baseui.databinding.BizUiGiftAnnouncementBinding
import chat.bithouse.kachi.biz.baseui.databinding.BizUiGiftChatAnnouncementBinding
import chat.bithouse.kachi.biz.baseui.databinding.BizUiGiftEmptyBtAnnouncementBinding
import chat.bithouse.kachi.biz.baseui.databinding.BizUiHappyMomentsAnnouncementBinding
import chat.bithouse.kachi.biz.baseui.databinding.BizUiHappyMomentsChatAnnouncementBinding
import chat.bithouse.kachi.biz.baseui.databinding.BizUiHappyMomentsEmptyBtAnnouncementBinding
import chat.bithouse.kachi.biz.baseui.databinding.BizUiLevelAnnouncementBinding
import chat.bithouse.kachi.biz.baseui.databinding.BizUiLevelChatAnnouncementBinding
import chat.bithouse.kachi.biz.baseui.databinding.BizUiLotteryAnnouncementBinding
import chat.bithouse.kachi.biz.baseui.databinding.BizUiLotteryChatAnnouncementBinding
import chat.bithouse.kachi.biz.baseui.databinding.BizUiLotteryEmptyBtAnnouncementBinding
import chat.bithouse.kachi.biz.baseui.databinding.BizUiLuckyBagAnnouncementBinding
import chat.bithouse.kachi.biz.baseui.databinding.BizUiLuckyBagChatAnnouncementBinding
import chat.bithouse.kachi.biz.baseui.databinding.BizUiLuckyBagEmptyBtAnnouncementBinding
import chat.bithouse.kachi.biz.baseui.databinding.BizUiLuckyGiftAnnouncementBinding
import chat.bithouse.kachi.biz.baseui.databinding.BizUiLuckyGiftChatAnnouncementBinding
import chat.bithouse.kachi.biz.baseui.databinding.BizUiLuckyGiftEmptyBtAnnouncementBinding
import chat.bithouse.kachi.biz.baseui.databinding.BizUiPkResultAnnouncementBinding
import chat.bithouse.kachi.biz.baseui.databinding.BizUiPkResultChatAnnouncementBinding
import chat.bithouse.kachi.biz.baseui.databinding.BizUiPkResultEmptyBtAnnouncementBinding
import chat.bithouse.kachi.biz.baseui.databinding.BizUiRedBagAnnouncementBinding
import chat.bithouse.kachi.biz.baseui.databinding.BizUiRedBagChatAnnouncementBinding
import chat.bithouse.kachi.biz.baseui.databinding.BizUiRedBagEmptyBtAnnouncementBinding
import chat.bithouse.kachi.biz.baseui.kt.getSmallResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.baseui.widget.VerticalImageSpan
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.service.DispatchBuriedService
import coil.Coil
import coil.load
import coil.request.ImageRequest
import unnamed.CommonUtils
import unnamed.MiscUtils
import unnamed.ViewTextUtils

/**
 * The object holds no fields, so calls share no state; every method creates, changes or animates
 * views and so belongs on the Android main thread.
 */
object AnnouncementUtils {
    /**
     * Adds view to container and slides it over one screen width in 500 ms. The view is attached
     * while INVISIBLE and only made VISIBLE once its width, margin and animator are set up, so it
     * is not drawn at its default spot first. Example, LTR on a 1080 px screen: width 1080,
     * marginEnd -1080, translationX runs from 1080 to 0, entering from the right. In RTL
     * marginStart is 1080 and translationX runs from 0 to 1080.
     */
    fun slideInView(container: FrameLayout, view: ViewGroup) {
        val animationDuration = 500L
        view.visibility = View.INVISIBLE
        container.addView(view)

        val isRtl = BizUtils.isRtl()
        val screenWidth = screenWidth(container.context)
        // New FrameLayout params replace the defaults addView gave the view. The width is pinned
        // to the full screen width rather than the container's width, and the height wraps
        // content.
        val layoutParams = FrameLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The margin moves the layout slot by one screen width: a positive start margin in RTL, a
        // negative end margin in LTR.
        if (isRtl) {
            layoutParams.marginStart = screenWidth
        } else {
            layoutParams.marginEnd = -screenWidth
        }

        view.layoutParams = layoutParams
        view.visibility = View.VISIBLE

        val animator = if (isRtl) {
            ObjectAnimator.ofFloat(view, "translationX", 0f, screenWidth.toFloat())
        } else {
            ObjectAnimator.ofFloat(view, "translationX", screenWidth.toFloat(), 0f)
        }
        animator.duration = animationDuration
        animator.start()
    }

    /**
     * 根据公告类型和公告源创建对应的公告 View
     *
     * @param context 上下文
     * @param message 公告消息
     * @param isLiveRoom true 时使用不带跳转按钮的布局
     * @param source 公告源
     * @param onClickGo 点击跳转按钮时的回调
     * @return 对应的公告 ConstraintLayout，若无匹配则返回 null
     */
    fun createAnnouncementView(
        context: Context,
        message: AnnouncementMessage,
        isLiveRoom: Boolean = false,
        source: AnnouncementSource = AnnouncementSource.Base(),
        onClickGo: (AnnouncementMessage) -> Unit
    ): ConstraintLayout? {
        // Dispatch has two levels: noticeType picks the family, then the source type picks the
        // Chat or Base layout. Each branch returns directly. A noticeType other than 11, 12, 21,
        // 22, 31, 32, 41, 42, 43, 51, 53, 54 or 61, or a source that is neither Chat nor Base,
        // falls out of the when and reaches the final return null.
        when (message.noticeType) {
            // 11、12 礼物
            11, 12 -> {
                // Only type 12 makes the chat go arrow visible. Example: noticeType 11 with a Chat
                // source calls giftChatAnnouncement with isClickEnable false.
                val isClickEnable = message.noticeType == 12
                when (source) {
                    is AnnouncementSource.Chat -> {
                        return giftChatAnnouncement(context, message, isClickEnable, onClickGo)
                    }

                    is AnnouncementSource.Base -> {
                        // For Base, type 11 always gets the EmptyBt layout, and type 12 does too
                        // inside a live room. Only type 12 outside a live room gets the banner
                        // with a go view and the onClickGo callback.
                        return if (isLiveRoom || message.noticeType == 11) {
                            createGiftEmptyAnnouncement(context, message)
                        } else {
                            giftAnnouncement(context, message,onClickGo)
                        }
                    }
                }

            }
            // 21、22 游戏
            21, 22 -> {
                // Game notices whose item is a gift use the lottery layouts. message.resource is
                // overwritten with itemResource on the caller's own object before the builder
                // runs, so the builder, and anyone who reads the same message later, sees the
                // item's icon and num. On this path a Base source goes to lotteryAnnouncement
                // whether or not isLiveRoom is set.
                if (message.isItemGift()) {
                    message.resource = message.itemResource
                    when (source) {
                        is AnnouncementSource.Chat -> {
                            return lotteryChatAnnouncement(context, message, onClickGo)
                        }

                        is AnnouncementSource.Base -> {
                            return lotteryAnnouncement(context, message, onClickGo)
                        }
                    }
                } else {
                    when (source) {
                        is AnnouncementSource.Chat -> {
                            return gameChatAnnouncement(context, message, onClickGo)
                        }

                        is AnnouncementSource.Base -> {
                            // Non-gift game notices use the game builders. isLiveRoom only matters
                            // for Base, where it selects the layout without a go view.
                            return if (isLiveRoom) {
                                createGameEmptyAnnouncement(context, message)
                            } else {
                                gameAnnouncement(context, message, onClickGo)
                            }
                        }
                    }
                }
            }

            // 31 财富 32 魅力
            31, 32 -> {
                // Wealth (31) and charm (32) share the level builders, which differ only in the
                // background drawable chosen inside them. Neither gets onClickGo or checks
                // isLiveRoom, so these banners get no click action from here.
                when (source) {
                    is AnnouncementSource.Chat -> {
                        return createLevelChatAnnouncement(context, message)
                    }

                    is AnnouncementSource.Base -> {
                        return createLevelAnnouncement(context, message)
                    }
                }
            }
            // 41、43 锦囊 42 红包
            41, 42, 43 -> {
                when (source) {
                    is AnnouncementSource.Chat -> {
                        // Types 41 and 43 share the lucky bag layouts and only 42 takes the red
                        // bag ones. The same split is repeated for Base below, with isLiveRoom
                        // choosing the EmptyBt variant in each case.
                        return if (message.noticeType != 42) {
                            luckyBagChatAnnouncement(context, message, onClickGo)
                        } else {
                            redBagChatAnnouncement(context, message, onClickGo)
                        }
                    }

                    is AnnouncementSource.Base -> {
                        return if (message.noticeType != 42) {
                            if (isLiveRoom) {
                                createLuckyBagEmptyAnnouncement(context, message)
                            } else {
                                luckyBagAnnouncement(context, message, onClickGo)
                            }
                        } else {
                            if (isLiveRoom) {
                                createRedBagEmptyAnnouncement(context, message)
                            } else {
                                redBagAnnouncement(context, message, onClickGo)
                            }
                        }
                    }
                }
            }
            // 51 抽奖，幸运礼物时按幸运礼物展示
            51 -> {
                // Type 51 is split by isItemLuckyGift. Lucky-gift items get itemResource copied
                // into resource, as in the game branch, and use the lucky gift layouts. Every
                // other 51 notice keeps its resource unchanged and uses the lottery layouts.
                if (message.isItemLuckyGift()) {
                    message.resource = message.itemResource
                    when (source) {
                        is AnnouncementSource.Chat -> {
                            return luckyGiftChatAnnouncement(context, message, onClickGo)
                        }

                        is AnnouncementSource.Base -> {
                            return if (isLiveRoom) {
                                createLuckyGiftEmptyAnnouncement(context, message)
                            } else {
                                luckyGiftAnnouncement(context, message, onClickGo)
                            }
                        }
                    }
                } else {
                    when (source) {
                        is AnnouncementSource.Chat -> {
                            return lotteryChatAnnouncement(context, message, onClickGo)
                        }

                        is AnnouncementSource.Base -> {
                            return if (isLiveRoom) {
                                createLotteryEmptyAnnouncement(context, message)
                            } else {
                                lotteryAnnouncement(context, message, onClickGo)
                            }
                        }
                    }
                }
            }
            // 53 快乐时刻
            53 -> {
                when (source) {
                    is AnnouncementSource.Chat -> {
                        return happyMomentsChatAnnouncement(context, message, onClickGo)
                    }

                    is AnnouncementSource.Base -> {
                        return if (isLiveRoom) {
                            createHappyMomentsEmptyAnnouncement(context, message)
                        } else {
                            happyMomentsAnnouncement(context, message, onClickGo)
                        }
                    }
                }
            }
            // 54 按幸运礼物展示
            54 -> {
                // Type 54 goes straight to the lucky gift builders and, unlike 51, leaves
                // message.resource as it is.
                when (source) {
                    is AnnouncementSource.Chat -> {
                        return luckyGiftChatAnnouncement(context, message, onClickGo)
                    }

                    is AnnouncementSource.Base -> {
                        return if (isLiveRoom) {
                            createLuckyGiftEmptyAnnouncement(context, message)
                        } else {
                            luckyGiftAnnouncement(context, message, onClickGo)
                        }
                    }
                }
            }
            // 61 pk结果
            61 -> {
                // PK results load the avatar with loadWithDefaults from message.icon and render
                // content through applyColorSpans instead of MiscUtils.setColoredText.
                when (source) {
                    is AnnouncementSource.Chat -> {
                        return pkResultChatAnnouncement(context, message, onClickGo)
                    }

                    is AnnouncementSource.Base -> {
                        return if (isLiveRoom) {
                            createPkResultEmptyAnnouncement(context, message)
                        } else {
                            pkResultAnnouncement(context, message,onClickGo)
                        }
                    }
                }
            }
        }
        // The KDoc's no-match case: any type or source not handled above ends here, so callers
        // must be ready for null.
        return null
    }

    /**
     * Full gift banner, used for a Base source outside a live room with noticeType 12. It fills
     * the view in a fixed order: avatar, title, content, icon through Coil's singleton loader and
     * MiscUtils.enqueueImageRequest, gradients on the ☓ and count views, count text, RTL
     * mirroring, then the go listener. The count is printed by a string template with no fallback,
     * so a null resource or num shows as the word null. The lottery builders use 1 instead.
     */
    fun giftAnnouncement(
        context: Context,
        message: AnnouncementMessage,
        onClickGo: (AnnouncementMessage) -> Unit,
    ): ConstraintLayout {
        // The binding is inflated with no parent, so the root's layout params from XML are not
        // kept. The root comes back unattached for the caller to place.
        val binding = BizUiGiftAnnouncementBinding.inflate(LayoutInflater.from(context))

        // 创建渐变色
        val startColorFFEE41 = context.getColor(R.color.color_yellow_fff941)
        val endColorFFBF21 = context.getColor(R.color.color_yellow_ffb921)
        val startColorF5FF91 = context.getColor(R.color.color_yellow_f4ff91)
        val endColorF5FF91 = context.getColor(R.color.color_yellow_f4ff91)
        val gradientColors = intArrayOf(startColorFFEE41, endColorFFBF21)
        // strokeColorss holds the same color resource twice, while gradientColors holds two
        // different ones. The same pair of arrays is reused for both the ☓ and the count views.
        val strokeColorss = intArrayOf(startColorF5FF91, endColorF5FF91)

        // 加载头像
        MiscUtils.loadAnnouncementIcon(binding.ivAvatar, message, binding.ivAvatar)
        // 设置文字内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The platform's fallback line spacing setting on TextView exists from API 28 (P), so
            // the helper is only called on those versions.
            ViewTextUtils.disableFallbackSpacingCompat(binding.tvNickname)
        }
        // Title and content both go through getLocalizedText on the message's languages. A null
        // title, content or languages gives an empty string instead of null.
        binding.tvNickname.text = message.title?.languages?.let { getLocalizedText(it) } ?: ""
        // 设置消息文本
        val messageText = message.content?.languages?.let { getLocalizedText(it) } ?: ""
        MiscUtils.setColoredText(
            context, R.color.color_yellow_fff833, messageText, binding.tvGiftMsg
        )

        // 加载图标
        val imageLoader = Coil.imageLoader(binding.ivGiftImage.context)
        // The request data is message.resource?.icon, so it is null when the resource or its icon
        // is missing. The request is still built and enqueued.
        val imageRequest = ImageRequest.Builder(binding.ivGiftImage.context).data(message.resource?.icon)
        MiscUtils.enqueueImageRequest(imageRequest, binding.ivGiftImage, imageLoader)

        // 设置 ☓ 的渐变色背景
        binding.tvGiftX.applyGradient(gradientColors, strokeColorss)
        // 设置数字的渐变色背景
        binding.tvGiftCount.applyGradient(gradientColors, strokeColorss)

        // 设置数字文本
        binding.tvGiftCount.text = "${message.resource?.num}"

        // RTL 适配
        if (BizUtils.isRtl()) {
            // Setting scaleX to -1 mirrors the background and the go arrow horizontally for RTL,
            // including whatever image they show.
            binding.ivAnnouncementBg.scaleX = -1f
            binding.ivGiftGo.scaleX = -1f
        }

        // The whole message is passed back, so the callback can read fields such as link and
        // noticeType; openAnnouncementLink, for example, takes exactly this argument.
        binding.ivGiftGo.setSingleClickListener { onClickGo(message) }
        return binding.root
    }

    /**
     * Chat version of the gift banner, used for both 11 and 12. The icon loads through Coil's load
     * extension instead of enqueueImageRequest, and only the chat background is mirrored in RTL.
     * The go view always gets the listener, but its visibility follows isClickEnable, which
     * createAnnouncementView sets to true only for type 12.
     */
    fun giftChatAnnouncement(
        context: Context,
        message: AnnouncementMessage,
        isClickEnable: Boolean,
        onClickGo: (AnnouncementMessage) -> Unit,
    ): ConstraintLayout {
        val binding = BizUiGiftChatAnnouncementBinding.inflate(LayoutInflater.from(context))
        // 创建渐变色
        val startColorFFEE41 = context.getColor(R.color.color_yellow_fff941)
        val endColorFFBF21 = context.getColor(R.color.color_yellow_ffb921)
        val startColorF5FF91 = context.getColor(R.color.color_yellow_f4ff91)
        val endColorF5FF91 = context.getColor(R.color.color_yellow_f4ff91)
        val gradientColors = intArrayOf(startColorFFEE41, endColorFFBF21)
        val strokeColorss = intArrayOf(startColorF5FF91, endColorF5FF91)

        // 加载头像
        MiscUtils.loadAnnouncementIcon(binding.ivChatAvatar, message, binding.ivChatAvatar)
        // 设置文字内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewTextUtils.disableFallbackSpacingCompat(binding.tvChatName)
        }
        binding.tvChatName.text = message.title?.languages?.let { getLocalizedText(it) } ?: ""
        val messageText = message.content?.languages?.let { getLocalizedText(it) } ?: ""
        MiscUtils.setColoredText(
            context, R.color.color_yellow_fff833, messageText, binding.tvChatMsg
        )

        // 加载图标
        binding.ivChatIcon.load(message.resource?.icon)

        // 设置 ☓ 的渐变色背景
        binding.tvChatGiftX.applyGradient(gradientColors, strokeColorss)
        // 设置数字的渐变色背景
        binding.tvChatGiftCount.applyGradient(gradientColors, strokeColorss)

        // 设置数字文本
        binding.tvChatGiftCount.text = "${message.resource?.num}"

        // RTL 适配
        if (BizUtils.isRtl()) {
            binding.ivChatBg.scaleX = -1f
        }

        binding.ivChatGiftIn.setVisible(isClickEnable)

        binding.ivChatGiftIn.setSingleClickListener { onClickGo(message) }
        return binding.root
    }

    /**
     * Same content as giftAnnouncement, on the EmptyBt layout. There is no onClickGo parameter and
     * no go view to wire or mirror, so RTL only flips the background. createAnnouncementView picks
     * it for type 11, and for type 12 inside a live room.
     */
    fun createGiftEmptyAnnouncement(
        context: Context,
        message: AnnouncementMessage
    ): ConstraintLayout {
        val binding = BizUiGiftEmptyBtAnnouncementBinding.inflate(LayoutInflater.from(context))

        // 创建渐变色
        val startColorFFEE41 = context.getColor(R.color.color_yellow_fff941)
        val endColorFFBF21 = context.getColor(R.color.color_yellow_ffb921)
        val startColorF5FF91 = context.getColor(R.color.color_yellow_f4ff91)
        val endColorF5FF91 = context.getColor(R.color.color_yellow_f4ff91)
        val gradientColors = intArrayOf(startColorFFEE41, endColorFFBF21)
        val strokeColorss = intArrayOf(startColorF5FF91, endColorF5FF91)

        // 加载头像
        MiscUtils.loadAnnouncementIcon(binding.ivAvatar, message, binding.ivAvatar)
        // 设置文字内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewTextUtils.disableFallbackSpacingCompat(binding.tvNickname)
        }
        binding.tvNickname.text = message.title?.languages?.let { getLocalizedText(it) } ?: ""
        // 设置消息文本
        val messageText = message.content?.languages?.let { getLocalizedText(it) } ?: ""
        MiscUtils.setColoredText(
            context, R.color.color_yellow_fff833, messageText, binding.tvGiftMsg
        )

        // 加载图标
        val imageLoader = Coil.imageLoader(binding.ivGiftImage.context)
        val imageRequest = ImageRequest.Builder(binding.ivGiftImage.context).data(message.resource?.icon)
        MiscUtils.enqueueImageRequest(imageRequest, binding.ivGiftImage, imageLoader)

        // 设置 ☓ 的渐变色背景
        binding.tvGiftX.applyGradient(gradientColors, strokeColorss)
        // 设置数字的渐变色背景
        binding.tvGiftCount.applyGradient(gradientColors, strokeColorss)

        // 设置数字文本
        binding.tvGiftCount.text = "${message.resource?.num}"

        // RTL 适配
        if (BizUtils.isRtl()) {
            binding.ivAnnouncementBg.scaleX = -1f
        }
        return binding.root
    }

    /**
     * Game banner. The message line comes from buildChargeText rather than message.content: a
     * localized prefix, the gold icon and the abbreviated resource.num. There are no gradient
     * colors here, and in RTL only the background is mirrored, not the go arrow.
     */
    private fun gameAnnouncement(
        context: Context,
        message: AnnouncementMessage,
        onClickGo: (AnnouncementMessage) -> Unit
    ): ConstraintLayout {
        val binding = BizUiGameAnnouncementBinding.inflate(LayoutInflater.from(context))
        // 加载头像
        MiscUtils.loadAnnouncementIcon(binding.ivAvatar, message, binding.ivAvatar)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewTextUtils.disableFallbackSpacingCompat(binding.tvGameNickname)
        }
        binding.tvGameNickname.text = message.title?.languages?.let { getLocalizedText(it) } ?: ""

        binding.tvGameMsg.text = buildChargeText(context, message)

        // RTL 适配
        if (BizUtils.isRtl()) {
            binding.ivAnnouncementBg.scaleX = -1f
        }

        // 加载图标
        binding.ivGameImage.load(message.resource?.icon)

        binding.ivGameGo.setSingleClickListener { onClickGo(message) }
        return binding.root
    }

    /**
     * Chat game banner. Its go view ivChatGameIn always gets the listener, and only the chat
     * background is mirrored in RTL.
     */
    private fun gameChatAnnouncement(
        context: Context,
        message: AnnouncementMessage,
        onClickGo: (AnnouncementMessage) -> Unit
    ): ConstraintLayout {
        val binding = BizUiGameChatAnnouncementBinding.inflate(LayoutInflater.from(context))
        // 加载头像
        MiscUtils.loadAnnouncementIcon(binding.ivChatAvatar, message, binding.ivChatAvatar)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewTextUtils.disableFallbackSpacingCompat(binding.tvChatName)
        }
        binding.tvChatName.text = message.title?.languages?.let { getLocalizedText(it) } ?: ""
        binding.tvChatMsg.text = buildChargeText(context, message)

        // 加载图标
        binding.ivChatIcon.load(message.resource?.icon)

        // RTL 适配
        if (BizUtils.isRtl()) {
            binding.ivChatBg.scaleX = -1f
        }

        binding.ivChatGameIn.setSingleClickListener { onClickGo(message) }
        return binding.root
    }

    /**
     * Live-room version of gameAnnouncement. It builds the same avatar, title, charge text and
     * icon, but takes no callback and wires no click.
     */
    private fun createGameEmptyAnnouncement(
        context: Context,
        message: AnnouncementMessage
    ): ConstraintLayout {
        val binding = BizUiGameEmptyBtAnnouncementBinding.inflate(LayoutInflater.from(context))
        // 加载头像
        MiscUtils.loadAnnouncementIcon(binding.ivAvatar, message, binding.ivAvatar)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewTextUtils.disableFallbackSpacingCompat(binding.tvGameNickname)
        }
        binding.tvGameNickname.text = message.title?.languages?.let { getLocalizedText(it) } ?: ""

        binding.tvGameMsg.text = buildChargeText(context, message)

        // RTL 适配
        if (BizUtils.isRtl()) {
            binding.ivAnnouncementBg.scaleX = -1f
        }

        // 加载图标
        binding.ivGameImage.load(message.resource?.icon)
        return binding.root
    }

    /**
     * Produces "<youxi_gonggao_ying string> Charge <amount>" and draws the gold drawable over the
     * literal word Charge. Amount rules: a null resource or num counts as 0. Values from
     * 10,000,000 up are divided by 1,000,000 and suffixed m. Values from 100,000 up are divided by
     * 1,000 and suffixed k. Smaller values print in full. With an integer num: 12,345,678 gives
     * 12m, 1,500,000 gives 1500k, 250,000 gives 250k and 99,999 gives 99999.
     */
    fun buildChargeText(context: Context, message: AnnouncementMessage): SpannableStringBuilder {
        // 使用 resource.num 作为游戏充值数量，数值较大时用 k / m 缩写
        val rechargeNum = message.resource?.num ?: 0
        val formattedAmount = when {
            rechargeNum >= 10000000 -> {
                // 用m表示（百万级）
                val mValue = rechargeNum / 1000000
                "${mValue}m"
            }

            rechargeNum >= 100000 -> {
                // 用k表示（千级）
                val kValue = rechargeNum / 1000
                "${kValue}k"
            }

            else -> {
                rechargeNum.toString()
            }
        }
        val kachi = "${StringUtils.getString(R.string.youxi_gonggao_ying)} Charge $formattedAmount"
        // The search is case-sensitive and starts at index 0, so it finds the first Charge. If the
        // localized prefix itself contains Charge, the icon covers that copy instead. Charge is
        // always part of the built string, so the index is never -1.
        val chargeIndex = kachi.indexOf("Charge", 0, false)
        val goldDrawable: Drawable? =
            context.getDrawable(R.drawable.biz_ui_game_gold)

        // "Charge" 文字替换为金币图标
        val spannable = SpannableStringBuilder(kachi)
        // If the drawable cannot be loaded, the text is returned without a span and still shows
        // the word Charge.
        if (goldDrawable != null) {
            // A drawable draws at its bounds, so they are set to its intrinsic size before it goes
            // into the span; otherwise it would have no size to draw at.
            goldDrawable.setBounds(
                0,
                0,
                goldDrawable.getIntrinsicWidth(),
                goldDrawable.getIntrinsicHeight()
            )
            val imageSpan = VerticalImageSpan(goldDrawable, 0, 0)
            val end = chargeIndex + "Charge".length
            // The span covers exactly the six characters of Charge, from chargeIndex to end.
            // INCLUSIVE_EXCLUSIVE means text inserted later at the start of that range joins the
            // span, and text inserted at its end does not.
            spannable.setSpan(
                imageSpan,
                chargeIndex,
                end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    /**
     * 去掉文本中的 <br> 标记，并将 <br>...<br> 之间的内容设置为指定颜色
     */
    fun applyColorSpans(color: Int, text: String): SpannableString {
        // The non-greedy pattern pairs markers in order: the 1st with the 2nd, the 3rd with the
        // 4th, and so on. Kotlin's default Regex does not let . match a line break, so a pair that
        // encloses a newline is not highlighted, though its markers are still stripped.
        val matches = Regex("<br>(.*?)<br>").findAll(text)
        // Every marker is removed from the displayed text. With an odd number of markers the last
        // one is removed too but starts no span.
        val spannable = SpannableString(text.replace("<br>", ""))
        for (result in matches) {
            val highlight = result.groupValues[1]
            // 换算到去掉 <br> 后文本中的位置
            val start = text.substring(0, result.range.first).replace("<br>", "").length
            val end = highlight.length + start
            spannable.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /**
     * Chat lottery banner, reached for item-gift game notices and for type 51 notices that are not
     * lucky gifts. The count falls back to 1 when resource or num is null, and in RTL both the
     * chat background and the go arrow are mirrored.
     */
    fun lotteryChatAnnouncement(
        context: Context,
        message: AnnouncementMessage,
        onClickGo: (AnnouncementMessage) -> Unit
    ): ConstraintLayout {
        val binding = BizUiLotteryChatAnnouncementBinding.inflate(LayoutInflater.from(context))

        // 创建渐变色
        val startColorFFEE41 = context.getColor(R.color.color_yellow_fff941)
        val endColorFFBF21 = context.getColor(R.color.color_yellow_ffb921)
        val startColorF5FF91 = context.getColor(R.color.color_yellow_f4ff91)
        val endColorF5FF91 = context.getColor(R.color.color_yellow_f4ff91)
        val gradientColors = intArrayOf(startColorFFEE41, endColorFFBF21)
        val strokeColorss = intArrayOf(startColorF5FF91, endColorF5FF91)

        // 加载头像
        MiscUtils.loadAnnouncementIcon(binding.ivChatAvatar, message, binding.ivChatAvatar)
        // 设置文字内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewTextUtils.disableFallbackSpacingCompat(binding.tvChatName)
        }
        binding.tvChatName.text = message.title?.languages?.let { getLocalizedText(it) } ?: ""
        // 设置消息文本
        val messageText = message.content?.languages?.let { getLocalizedText(it) } ?: ""
        MiscUtils.setColoredText(
            context, R.color.color_yellow_fff833, messageText, binding.tvChatMsg
        )

        // 加载图标
        binding.ivChatIcon.load(message.resource?.icon)

        // 设置 ☓ 的渐变色背景
        binding.tvChatGiftX.applyGradient(gradientColors, strokeColorss)
        // 设置数字的渐变色背景
        binding.tvChatGiftCount.applyGradient(gradientColors, strokeColorss)

        // 设置数字文本
        binding.tvChatGiftCount.text = "${message.resource?.num ?: 1}"

        // RTL 适配
        if (BizUtils.isRtl()) {
            binding.ivChatBg.scaleX = -1f
            binding.ivChatGiftIn.scaleX = -1f
        }

        binding.ivChatGiftIn.setSingleClickListener { onClickGo(message) }
        return binding.root
    }

    /**
     * Full lottery banner with the same steps as giftAnnouncement. The content is passed with
     * R.color.color_white_ffffff rather than R.color.color_yellow_fff833, and the count falls back
     * to 1. For item-gift game notices it is used for Base sources in a live room too.
     */
    fun lotteryAnnouncement(
        context: Context,
        message: AnnouncementMessage,
        onClickGo: (AnnouncementMessage) -> Unit
    ): ConstraintLayout {
        val binding = BizUiLotteryAnnouncementBinding.inflate(LayoutInflater.from(context))

        // 创建渐变色
        val startColorFFEE41 = context.getColor(R.color.color_yellow_fff941)
        val endColorFFBF21 = context.getColor(R.color.color_yellow_ffb921)
        val startColorF5FF91 = context.getColor(R.color.color_yellow_f4ff91)
        val endColorF5FF91 = context.getColor(R.color.color_yellow_f4ff91)
        val gradientColors = intArrayOf(startColorFFEE41, endColorFFBF21)
        val strokeColorss = intArrayOf(startColorF5FF91, endColorF5FF91)

        // 加载头像
        MiscUtils.loadAnnouncementIcon(binding.ivAvatar, message, binding.ivAvatar)
        // 设置文字内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewTextUtils.disableFallbackSpacingCompat(binding.tvNickname)
        }
        binding.tvNickname.text = message.title?.languages?.let { getLocalizedText(it) } ?: ""
        // 设置消息文本
        val messageText = message.content?.languages?.let { getLocalizedText(it) } ?: ""
        MiscUtils.setColoredText(
            context, R.color.color_white_ffffff, messageText, binding.tvGiftMsg
        )

        // 加载图标
        val imageLoader = Coil.imageLoader(binding.ivGiftImage.context)
        val imageRequest = ImageRequest.Builder(binding.ivGiftImage.context).data(message.resource?.icon)
        MiscUtils.enqueueImageRequest(imageRequest, binding.ivGiftImage, imageLoader)

        // 设置 ☓ 的渐变色背景
        binding.tvGiftX.applyGradient(gradientColors, strokeColorss)
        // 设置数字的渐变色背景
        binding.tvGiftCount.applyGradient(gradientColors, strokeColorss)

        // 设置数字文本
        binding.tvGiftCount.text = "${message.resource?.num ?: 1}"

        // RTL 适配
        if (BizUtils.isRtl()) {
            binding.ivAnnouncementBg.scaleX = -1f
            binding.ivGiftGo.scaleX = -1f
        }

        binding.ivGiftGo.setSingleClickListener { onClickGo(message) }
        return binding.root
    }

    /**
     * Live-room lottery banner with no go view. createAnnouncementView reaches it only for type 51
     * notices that are not lucky gifts; item-gift game notices never get here.
     */
    private fun createLotteryEmptyAnnouncement(
        context: Context,
        message: AnnouncementMessage
    ): ConstraintLayout {
        val binding = BizUiLotteryEmptyBtAnnouncementBinding.inflate(LayoutInflater.from(context))

        // 创建渐变色
        val startColorFFEE41 = context.getColor(R.color.color_yellow_fff941)
        val endColorFFBF21 = context.getColor(R.color.color_yellow_ffb921)
        val startColorF5FF91 = context.getColor(R.color.color_yellow_f4ff91)
        val endColorF5FF91 = context.getColor(R.color.color_yellow_f4ff91)
        val gradientColors = intArrayOf(startColorFFEE41, endColorFFBF21)
        val strokeColorss = intArrayOf(startColorF5FF91, endColorF5FF91)

        // 加载头像
        MiscUtils.loadAnnouncementIcon(binding.ivAvatar, message, binding.ivAvatar)
        // 设置文字内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewTextUtils.disableFallbackSpacingCompat(binding.tvNickname)
        }
        binding.tvNickname.text = message.title?.languages?.let { getLocalizedText(it) } ?: ""
        // 设置消息文本
        val messageText = message.content?.languages?.let { getLocalizedText(it) } ?: ""
        MiscUtils.setColoredText(
            context, R.color.color_white_ffffff, messageText, binding.tvGiftMsg
        )

        // 加载图标
        val imageLoader = Coil.imageLoader(binding.ivGiftImage.context)
        val imageRequest = ImageRequest.Builder(binding.ivGiftImage.context).data(message.resource?.icon)
        MiscUtils.enqueueImageRequest(imageRequest, binding.ivGiftImage, imageLoader)

        // 设置 ☓ 的渐变色背景
        binding.tvGiftX.applyGradient(gradientColors, strokeColorss)
        // 设置数字的渐变色背景
        binding.tvGiftCount.applyGradient(gradientColors, strokeColorss)

        // 设置数字文本
        binding.tvGiftCount.text = "${message.resource?.num ?: 1}"

        // RTL 适配
        if (BizUtils.isRtl()) {
            binding.ivAnnouncementBg.scaleX = -1f
        }
        return binding.root
    }

    /**
     * Level banner for types 31 and 32 on a Base source. The avatar comes from message.icon
     * through loadWithDefaults, and the background drawable is picked by type: 31 gets the wealth
     * drawable, anything else gets the charm one. The title gets a four-stop gradient with a
     * transparent stroke pair before its text is set. Nothing in this layout is given a click
     * listener.
     */
    private fun createLevelAnnouncement(
        context: Context,
        message: AnnouncementMessage
    ): ConstraintLayout {
        val binding = BizUiLevelAnnouncementBinding.inflate(LayoutInflater.from(context))

        binding.ivAvatar.loadWithDefaults(message.icon)

        if (message.noticeType == 31) {
            binding.ivAnnouncementBg.setBackgroundResource(R.drawable.biz_ui_wealth_announcement_bg)
        } else {
            binding.ivAnnouncementBg.setBackgroundResource(R.drawable.biz_ui_charm_announcement_bg)
        }

        // RTL 适配
        if (BizUtils.isRtl()) {
            binding.ivAnnouncementBg.scaleX = -1f
        }

        // 创建渐变色
        val startColorFFCA43 = context.getColor(R.color.color_yellow_ffc643)
        val startColorFFF5DB = context.getColor(R.color.color_yellow_fff5d9)
        val startColorFFE28A = context.getColor(R.color.color_yellow_ffe28a)
        val endColorFFE344 = context.getColor(R.color.color_yellow_ffe344)
        val startColorTransparent = context.getColor(R.color.transparent)
        val endColorTransparent = context.getColor(R.color.transparent)
        val gradientColors =
            intArrayOf(startColorFFCA43, startColorFFF5DB, startColorFFE28A, endColorFFE344)
        val strokeColors = intArrayOf(startColorTransparent, endColorTransparent)
        // This applyGradient call takes an extra argument of 12 that the other builders do not
        // pass. The API 28 step after it uses the Gradient helper rather than the Compat one.
        binding.tvLeveNickname.applyGradient(gradientColors, strokeColors, 12)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewTextUtils.disableFallbackSpacingGradient(binding.tvLeveNickname)
        }
        binding.tvLeveNickname.text = message.title?.languages?.let { getLocalizedText(it) } ?: ""

        val messageText = message.content?.languages?.let { getLocalizedText(it) } ?: ""
        MiscUtils.setColoredText(
            context, R.color.color_yellow_fff833, messageText, binding.tvLeveMsg
        )

        binding.ivLeveIcon.load(message.resource?.icon)
        return binding.root
    }

    /**
     * Chat level banner. Unlike the Base level banner, the avatar goes through
     * MiscUtils.loadAnnouncementIcon. The chat background drawable is chosen by type in the same
     * way (31 wealth, otherwise charm) after the content is set, then mirrored in RTL. No click is
     * wired.
     */
    private fun createLevelChatAnnouncement(
        context: Context,
        message: AnnouncementMessage
    ): ConstraintLayout {
        val binding = BizUiLevelChatAnnouncementBinding.inflate(LayoutInflater.from(context))

        // 加载头像
        MiscUtils.loadAnnouncementIcon(binding.ivChatAvatar, message, binding.ivChatAvatar)
        // 设置文字内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewTextUtils.disableFallbackSpacingCompat(binding.tvChatName)
        }
        binding.tvChatName.text = message.title?.languages?.let { getLocalizedText(it) } ?: ""
        // 设置消息文本
        val messageText = message.content?.languages?.let { getLocalizedText(it) } ?: ""
        MiscUtils.setColoredText(
            context, R.color.color_yellow_fff833, messageText, binding.tvChatMsg
        )

        binding.ivChatLevelIcon.load(message.resource?.icon)

        if (message.noticeType == 31) {
            binding.ivChatBg.setBackgroundResource(R.drawable.biz_ui_chat_wealth_announcement_bg)
        } else {
            binding.ivChatBg.setBackgroundResource(R.drawable.biz_ui_chat_charm_announcement_bg)
        }
        // RTL 适配
        if (BizUtils.isRtl()) {
            binding.ivChatBg.scaleX = -1f
        }
        return binding.root
    }

    /**
     * Lucky bag banner for types 41 and 43. Unlike most builders, the title also goes through
     * MiscUtils.setColoredText, with R.color.color_yellow_fff833, while the content uses
     * R.color.color_white_ffffff. There is no count view. In RTL both the background and the go
     * arrow are mirrored.
     */
    private fun luckyBagAnnouncement(
        context: Context,
        message: AnnouncementMessage,
        onClickGo: (AnnouncementMessage) -> Unit
    ): ConstraintLayout {
        val binding = BizUiLuckyBagAnnouncementBinding.inflate(LayoutInflater.from(context))

        // 加载头像
        MiscUtils.loadAnnouncementIcon(binding.ivAvatar, message, binding.ivAvatar)
        // 设置文字内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewTextUtils.disableFallbackSpacingCompat(binding.tvNickname)
        }
        val nicknameText = message.title?.languages?.let { getLocalizedText(it) } ?: ""
        MiscUtils.setColoredText(
            context, R.color.color_yellow_fff833, nicknameText, binding.tvNickname
        )
        // 设置消息文本
        val messageText = message.content?.languages?.let { getLocalizedText(it) } ?: ""
        MiscUtils.setColoredText(
            context, R.color.color_white_ffffff, messageText, binding.tvGiftMsg
        )
        // 加载图片
        binding.ivGiftImage.load(message.resource?.icon)
        // RTL 适配
        if (BizUtils.isRtl()) {
            binding.ivAnnouncementBg.scaleX = -1f
            binding.ivGiftGo.scaleX = -1f
        }

        binding.ivGiftGo.setSingleClickListener { onClickGo(message) }
        return binding.root
    }

    /**
     * Chat lucky bag banner. The title is set as plain text and the content gets
     * R.color.color_yellow_fff833. The chat background and go arrow are both mirrored in RTL, and
     * the go arrow always has the listener.
     */
    private fun luckyBagChatAnnouncement(
        context: Context,
        message: AnnouncementMessage,
        onClickGo: (AnnouncementMessage) -> Unit
    ): ConstraintLayout {
        val binding = BizUiLuckyBagChatAnnouncementBinding.inflate(LayoutInflater.from(context))

        // 加载头像
        MiscUtils.loadAnnouncementIcon(binding.ivChatAvatar, message, binding.ivChatAvatar)
        // 设置文字内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewTextUtils.disableFallbackSpacingCompat(binding.tvChatName)
        }
        binding.tvChatName.text = message.title?.languages?.let { getLocalizedText(it) } ?: ""
        // 设置消息文本
        val messageText = message.content?.languages?.let { getLocalizedText(it) } ?: ""
        MiscUtils.setColoredText(
            context, R.color.color_yellow_fff833, messageText, binding.tvChatMsg
        )
        // 加载图片
        binding.ivChatIcon.load(message.resource?.icon)
        // RTL 适配
        if (BizUtils.isRtl()) {
            binding.ivChatBg.scaleX = -1f
            binding.ivChatGiftIn.scaleX = -1f
        }
        binding.ivChatGiftIn.setSingleClickListener { onClickGo(message) }
        return binding.root
    }

    /**
     * Chat lucky gift banner, used for lucky-gift items of type 51 and for every type 54. The
     * count is printed with no fallback, and only the chat background is mirrored in RTL.
     */
    fun luckyGiftChatAnnouncement(
        context: Context,
        message: AnnouncementMessage,
        onClickGo: (AnnouncementMessage) -> Unit
    ): ConstraintLayout {
        val binding = BizUiLuckyGiftChatAnnouncementBinding.inflate(LayoutInflater.from(context))

        // 创建渐变色
        val startColorFFEE41 = context.getColor(R.color.color_yellow_fff941)
        val endColorFFBF21 = context.getColor(R.color.color_yellow_ffb921)
        val startColorF5FF91 = context.getColor(R.color.color_yellow_f4ff91)
        val endColorF5FF91 = context.getColor(R.color.color_yellow_f4ff91)
        val gradientColors = intArrayOf(startColorFFEE41, endColorFFBF21)
        val strokeColorss = intArrayOf(startColorF5FF91, endColorF5FF91)

        // 加载头像
        MiscUtils.loadAnnouncementIcon(binding.ivChatAvatar, message, binding.ivChatAvatar)
        // 设置文字内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewTextUtils.disableFallbackSpacingCompat(binding.tvChatName)
        }
        binding.tvChatName.text = message.title?.languages?.let { getLocalizedText(it) } ?: ""
        // 设置消息文本
        val messageText = message.content?.languages?.let { getLocalizedText(it) } ?: ""
        MiscUtils.setColoredText(
            context, R.color.color_yellow_fff833, messageText, binding.tvChatMsg
        )

        // 加载图标
        binding.ivChatIcon.load(message.resource?.icon)

        // 设置 ☓ 的渐变色背景
        binding.tvChatGiftX.applyGradient(gradientColors, strokeColorss)
        // 设置数字的渐变色背景
        binding.tvChatGiftCount.applyGradient(gradientColors, strokeColorss)

        // 设置数字文本
        binding.tvChatGiftCount.text = "${message.resource?.num}"

        // RTL 适配
        if (BizUtils.isRtl()) {
            binding.ivChatBg.scaleX = -1f
        }

        binding.ivChatGiftIn.setSingleClickListener { onClickGo(message) }
        return binding.root
    }

    /**
     * Full lucky gift banner with the same steps and gradients as giftAnnouncement. The icon uses
     * enqueueImageRequest, and in RTL both the background and the go arrow are mirrored.
     */
    fun luckyGiftAnnouncement(
        context: Context,
        message: AnnouncementMessage,
        onClickGo: (AnnouncementMessage) -> Unit
    ): ConstraintLayout {
        val binding = BizUiLuckyGiftAnnouncementBinding.inflate(LayoutInflater.from(context))

        // 创建渐变色
        val startColorFFEE41 = context.getColor(R.color.color_yellow_fff941)
        val endColorFFBF21 = context.getColor(R.color.color_yellow_ffb921)
        val startColorF5FF91 = context.getColor(R.color.color_yellow_f4ff91)
        val endColorF5FF91 = context.getColor(R.color.color_yellow_f4ff91)
        val gradientColors = intArrayOf(startColorFFEE41, endColorFFBF21)
        val strokeColorss = intArrayOf(startColorF5FF91, endColorF5FF91)

        // 加载头像
        MiscUtils.loadAnnouncementIcon(binding.ivAvatar, message, binding.ivAvatar)
        // 设置文字内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewTextUtils.disableFallbackSpacingCompat(binding.tvNickname)
        }
        binding.tvNickname.text = message.title?.languages?.let { getLocalizedText(it) } ?: ""
        // 设置消息文本
        val messageText = message.content?.languages?.let { getLocalizedText(it) } ?: ""
        MiscUtils.setColoredText(
            context, R.color.color_yellow_fff833, messageText, binding.tvGiftMsg
        )

        // 加载图标
        val imageLoader = Coil.imageLoader(binding.ivGiftImage.context)
        val imageRequest = ImageRequest.Builder(binding.ivGiftImage.context).data(message.resource?.icon)
        MiscUtils.enqueueImageRequest(imageRequest, binding.ivGiftImage, imageLoader)

        // 设置 ☓ 的渐变色背景
        binding.tvGiftX.applyGradient(gradientColors, strokeColorss)
        // 设置数字的渐变色背景
        binding.tvGiftCount.applyGradient(gradientColors, strokeColorss)

        // 设置数字文本
        binding.tvGiftCount.text = "${message.resource?.num}"

        // RTL 适配
        if (BizUtils.isRtl()) {
            binding.ivAnnouncementBg.scaleX = -1f
            binding.ivGiftGo.scaleX = -1f
        }

        binding.ivGiftGo.setSingleClickListener { onClickGo(message) }
        return binding.root
    }

    /**
     * Live-room lucky gift banner: the same content as luckyGiftAnnouncement, with no callback, no
     * listener and only the background mirrored.
     */
    fun createLuckyGiftEmptyAnnouncement(
        context: Context,
        message: AnnouncementMessage
    ): ConstraintLayout {
        val binding = BizUiLuckyGiftEmptyBtAnnouncementBinding.inflate(LayoutInflater.from(context))

        // 创建渐变色
        val startColorFFEE41 = context.getColor(R.color.color_yellow_fff941)
        val endColorFFBF21 = context.getColor(R.color.color_yellow_ffb921)
        val startColorF5FF91 = context.getColor(R.color.color_yellow_f4ff91)
        val endColorF5FF91 = context.getColor(R.color.color_yellow_f4ff91)
        val gradientColors = intArrayOf(startColorFFEE41, endColorFFBF21)
        val strokeColorss = intArrayOf(startColorF5FF91, endColorF5FF91)

        // 加载头像
        MiscUtils.loadAnnouncementIcon(binding.ivAvatar, message, binding.ivAvatar)
        // 设置文字内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewTextUtils.disableFallbackSpacingCompat(binding.tvNickname)
        }
        binding.tvNickname.text = message.title?.languages?.let { getLocalizedText(it) } ?: ""
        // 设置消息文本
        val messageText = message.content?.languages?.let { getLocalizedText(it) } ?: ""
        MiscUtils.setColoredText(
            context, R.color.color_yellow_fff833, messageText, binding.tvGiftMsg
        )

        // 加载图标
        val imageLoader = Coil.imageLoader(binding.ivGiftImage.context)
        val imageRequest = ImageRequest.Builder(binding.ivGiftImage.context).data(message.resource?.icon)
        MiscUtils.enqueueImageRequest(imageRequest, binding.ivGiftImage, imageLoader)

        // 设置 ☓ 的渐变色背景
        binding.tvGiftX.applyGradient(gradientColors, strokeColorss)
        // 设置数字的渐变色背景
        binding.tvGiftCount.applyGradient(gradientColors, strokeColorss)

        // 设置数字文本
        binding.tvGiftCount.text = "${message.resource?.num}"

        // RTL 适配
        if (BizUtils.isRtl()) {
            binding.ivAnnouncementBg.scaleX = -1f
        }
        return binding.root
    }

    /**
     * Live-room lucky bag banner. Like luckyBagAnnouncement, it colors both title and content
     * through setColoredText, but it takes no callback.
     */
    private fun createLuckyBagEmptyAnnouncement(
        context: Context,
        message: AnnouncementMessage
    ): ConstraintLayout {
        val binding = BizUiLuckyBagEmptyBtAnnouncementBinding.inflate(LayoutInflater.from(context))

        // 加载头像
        MiscUtils.loadAnnouncementIcon(binding.ivAvatar, message, binding.ivAvatar)
        // 设置文字内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewTextUtils.disableFallbackSpacingCompat(binding.tvNickname)
        }
        val nicknameText = message.title?.languages?.let { getLocalizedText(it) } ?: ""
        MiscUtils.setColoredText(
            context, R.color.color_yellow_fff833, nicknameText, binding.tvNickname
        )
        // 设置消息文本
        val messageText = message.content?.languages?.let { getLocalizedText(it) } ?: ""
        MiscUtils.setColoredText(
            context, R.color.color_white_ffffff, messageText, binding.tvGiftMsg
        )

        // 加载图片
        binding.ivGiftImage.load(message.resource?.icon)

        // RTL 适配
        if (BizUtils.isRtl()) {
            binding.ivAnnouncementBg.scaleX = -1f
        }
        return binding.root
    }

    // 红包公告
    private fun redBagAnnouncement(
        context: Context,
        message: AnnouncementMessage,
        onClickGo: (AnnouncementMessage) -> Unit
    ): ConstraintLayout {
        // Red bag banner, only for type 42 on a Base source outside a live room. The title is
        // plain text and the content uses the white color resource. The background and go arrow
        // are mirrored in RTL.
        val binding = BizUiRedBagAnnouncementBinding.inflate(LayoutInflater.from(context))
        // 加载头像
        MiscUtils.loadAnnouncementIcon(binding.ivAvatar, message, binding.ivAvatar)
        // 设置文字内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewTextUtils.disableFallbackSpacingCompat(binding.tvNickname)
        }
        binding.tvNickname.text = message.title?.languages?.let { getLocalizedText(it) } ?: ""
        // 设置消息文本
        val messageText = message.content?.languages?.let { getLocalizedText(it) } ?: ""
        MiscUtils.setColoredText(
            context, R.color.color_white_ffffff, messageText, binding.tvGiftMsg
        )
        // 加载图片
        binding.ivGiftImage.load(message.resource?.icon)
        // RTL 适配
        if (BizUtils.isRtl()) {
            binding.ivAnnouncementBg.scaleX = -1f
            binding.ivGiftGo.scaleX = -1f
        }
        // 设置点击事件
        binding.ivGiftGo.setSingleClickListener { onClickGo(message) }
        return binding.root
    }

    /**
     * Chat red bag banner for type 42. The content uses R.color.color_yellow_fff833, and in RTL
     * the chat background and go arrow are both mirrored.
     */
    private fun redBagChatAnnouncement(
        context: Context,
        message: AnnouncementMessage,
        onClickGo: (AnnouncementMessage) -> Unit
    ): ConstraintLayout {
        val binding = BizUiRedBagChatAnnouncementBinding.inflate(LayoutInflater.from(context))
        // 加载头像
        MiscUtils.loadAnnouncementIcon(binding.ivChatAvatar, message, binding.ivChatAvatar)
        // 设置文字内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewTextUtils.disableFallbackSpacingCompat(binding.tvChatName)
        }
        binding.tvChatName.text = message.title?.languages?.let { getLocalizedText(it) } ?: ""
        // 设置消息文本
        val messageText = message.content?.languages?.let { getLocalizedText(it) } ?: ""
        MiscUtils.setColoredText(
            context, R.color.color_yellow_fff833, messageText, binding.tvChatMsg
        )
        // 加载图片
        binding.ivChatIcon.load(message.resource?.icon)
        // RTL 适配
        if (BizUtils.isRtl()) {
            binding.ivChatBg.scaleX = -1f
            binding.ivChatGiftIn.scaleX = -1f
        }
        // 设置点击事件
        binding.ivChatGiftIn.setSingleClickListener { onClickGo(message) }
        return binding.root
    }

    /**
     * Live-room red bag banner: avatar, title, white content and icon, with no callback and only
     * the background mirrored.
     */
    private fun createRedBagEmptyAnnouncement(
        context: Context,
        message: AnnouncementMessage
    ): ConstraintLayout {
        val binding = BizUiRedBagEmptyBtAnnouncementBinding.inflate(LayoutInflater.from(context))
        // 加载头像
        MiscUtils.loadAnnouncementIcon(binding.ivAvatar, message, binding.ivAvatar)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewTextUtils.disableFallbackSpacingCompat(binding.tvNickname)
        }

        // 设置文本内容
        binding.tvNickname.text = message.title?.languages?.let { getLocalizedText(it) } ?: ""

        // 设置消息文本
        val messageText = message.content?.languages?.let { getLocalizedText(it) } ?: ""
        MiscUtils.setColoredText(
            context, R.color.color_white_ffffff, messageText, binding.tvGiftMsg
        )

        // 加载图片
        binding.ivGiftImage.load(message.resource?.icon)
        // RTL 适配
        if (BizUtils.isRtl()) {
            binding.ivAnnouncementBg.scaleX = -1f
        }
        return binding.root
    }

    /**
     * Happy moments banner for type 53. The go view gets the listener, but in RTL only the
     * background is flipped and the go arrow keeps its orientation.
     */
    private fun happyMomentsAnnouncement(
        context: Context,
        message: AnnouncementMessage,
        onClickGo: (AnnouncementMessage) -> Unit
    ): ConstraintLayout {
        val binding = BizUiHappyMomentsAnnouncementBinding.inflate(LayoutInflater.from(context))
        // 加载头像
        MiscUtils.loadAnnouncementIcon(binding.ivAvatar, message, binding.ivAvatar)
        // 设置文字内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewTextUtils.disableFallbackSpacingCompat(binding.tvNickname)
        }
        binding.tvNickname.text = message.title?.languages?.let { getLocalizedText(it) } ?: ""
        // 设置消息文本
        val messageText = message.content?.languages?.let { getLocalizedText(it) } ?: ""
        MiscUtils.setColoredText(
            context, R.color.color_white_ffffff, messageText, binding.tvGiftMsg
        )
        // 加载图片
        binding.ivGiftImage.load(message.resource?.icon)
        // RTL 适配
        if (BizUtils.isRtl()) {
            binding.ivAnnouncementBg.scaleX = -1f
        }
        // 设置点击事件
        binding.ivGiftGo.setSingleClickListener { onClickGo(message) }
        return binding.root
    }

    /**
     * Chat happy moments banner. In RTL both the chat background and the go arrow are mirrored,
     * and the go arrow always carries the listener.
     */
    private fun happyMomentsChatAnnouncement(
        context: Context,
        message: AnnouncementMessage,
        onClickGo: (AnnouncementMessage) -> Unit
    ): ConstraintLayout {
        val binding = BizUiHappyMomentsChatAnnouncementBinding.inflate(LayoutInflater.from(context))
        // 加载头像
        MiscUtils.loadAnnouncementIcon(binding.ivChatAvatar, message, binding.ivChatAvatar)
        // 设置文字内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewTextUtils.disableFallbackSpacingCompat(binding.tvChatName)
        }
        binding.tvChatName.text = message.title?.languages?.let { getLocalizedText(it) } ?: ""
        // 设置消息文本
        val messageText = message.content?.languages?.let { getLocalizedText(it) } ?: ""
        MiscUtils.setColoredText(
            context, R.color.color_yellow_fff833, messageText, binding.tvChatMsg
        )
        // 加载图片
        binding.ivChatIcon.load(message.resource?.icon)
        // RTL 适配
        if (BizUtils.isRtl()) {
            binding.ivChatBg.scaleX = -1f
            binding.ivChatGiftIn.scaleX = -1f
        }
        // 设置点击事件
        binding.ivChatGiftIn.setSingleClickListener { onClickGo(message) }
        return binding.root
    }

    /**
     * Live-room happy moments banner: the same content as happyMomentsAnnouncement, with no
     * callback and no listener.
     */
    private fun createHappyMomentsEmptyAnnouncement(
        context: Context,
        message: AnnouncementMessage
    ): ConstraintLayout {
        val binding =
            BizUiHappyMomentsEmptyBtAnnouncementBinding.inflate(LayoutInflater.from(context))
        // 加载头像
        MiscUtils.loadAnnouncementIcon(binding.ivAvatar, message, binding.ivAvatar)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewTextUtils.disableFallbackSpacingCompat(binding.tvNickname)
        }
        // 设置文本内容
        binding.tvNickname.text = message.title?.languages?.let { getLocalizedText(it) } ?: ""

        // 设置消息文本
        val messageText = message.content?.languages?.let { getLocalizedText(it) } ?: ""
        MiscUtils.setColoredText(
            context, R.color.color_white_ffffff, messageText, binding.tvGiftMsg
        )

        // 加载图片
        binding.ivGiftImage.load(message.resource?.icon)
        // RTL 适配
        if (BizUtils.isRtl()) {
            binding.ivAnnouncementBg.scaleX = -1f
        }
        return binding.root
    }

    /**
     * PK result banner for type 61. The content goes through applyColorSpans, so text between <br>
     * pairs takes R.color.color_yellow_fff833 and the markers are removed. Up to four audience
     * avatars come from resource.iconList. In RTL both the background and the go arrow are
     * mirrored.
     */
    private fun pkResultAnnouncement(
        context: Context,
        message: AnnouncementMessage,
        onClickGo: (AnnouncementMessage) -> Unit
    ): ConstraintLayout {
        val binding = BizUiPkResultAnnouncementBinding.inflate(LayoutInflater.from(context))
        binding.ivAvatar.loadWithDefaults(message.icon)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewTextUtils.disableFallbackSpacingCompat(binding.tvNickname)
        }
        binding.tvNickname.text = message.title?.languages?.let { getLocalizedText(it) } ?: ""
        val messageText = message.content?.languages?.let { getLocalizedText(it) } ?: ""
        binding.tvGiftMsg.text =
            applyColorSpans(context.getColor(R.color.color_yellow_fff833), messageText)
        // RTL 适配
        if (BizUtils.isRtl()) {
            binding.ivAnnouncementBg.scaleX = -1f
            binding.ivGiftGo.scaleX = -1f
        }
        // 设置点击事件
        binding.ivGiftGo.setSingleClickListener { onClickGo(message) }
        // 设置头像
        val imgViews = listOf(
            binding.imgAudienceAvatar4,
            binding.imgAudienceAvatar3,
            binding.imgAudienceAvatar2,
            binding.imgAudienceAvatar1

        )
        // 使用可见性控制来显示头像
        message.resource?.iconList?.forEachIndexed { index, imageUrl ->
            val avatarView = imgViews.getOrNull(index)
            // imgViews lists the avatar slots from 4 down to 1, so the first URL fills
            // imgAudienceAvatar4. getOrNull skips URLs past the fourth. Slots that no URL reaches
            // keep the visibility set in the layout. Example: three URLs make avatars 4, 3 and 2
            // visible and leave 1 untouched.
            if (avatarView != null) {
                avatarView.visibility = View.VISIBLE
                // Each slot gets its own request through Coil's singleton loader, using the URL
                // from getSmallResizedUrl rather than the raw list entry.
                val smallUrl = getSmallResizedUrl(imageUrl)
                val imageLoader = Coil.imageLoader(avatarView.context)
                val imageRequest = ImageRequest.Builder(avatarView.context).data(smallUrl)
                MiscUtils.enqueueImageRequest(imageRequest, avatarView, imageLoader)
            }
        }
        return binding.root
    }

    /**
     * Chat PK result banner. Its API 28 step calls ViewTextUtils.disableFallbackSpacing, not the
     * Compat helper used elsewhere. Only the chat background is mirrored in RTL. The avatars fill
     * in the same reversed slot order as pkResultAnnouncement.
     */
    private fun pkResultChatAnnouncement(
        context: Context,
        message: AnnouncementMessage,
        onClickGo: (AnnouncementMessage) -> Unit
    ): ConstraintLayout {
        val binding = BizUiPkResultChatAnnouncementBinding.inflate(LayoutInflater.from(context))
        binding.ivChatAvatar.loadWithDefaults(message.icon)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewTextUtils.disableFallbackSpacing(binding.tvChatName)
        }
        // 设置标题与消息文本（应用自定义高亮颜色）
        binding.tvChatName.text = message.title?.languages?.let { getLocalizedText(it) } ?: ""
        val messageText = message.content?.languages?.let { getLocalizedText(it) } ?: ""
        // 使用 applyColorSpans 处理染色
        binding.tvChatMsg.text =
            applyColorSpans(context.getColor(R.color.color_yellow_fff833), messageText)
        // RTL 适配
        if (BizUtils.isRtl()) {
            binding.ivChatBg.scaleX = -1f
        }
        // 设置点击事件
        binding.ivChatGiftIn.setSingleClickListener { onClickGo(message) }
        // 设置头像
        val imgViews = listOf(
            binding.imgAudienceAvatar4,
            binding.imgAudienceAvatar3,
            binding.imgAudienceAvatar2,
            binding.imgAudienceAvatar1

        )
        message.resource?.iconList?.forEachIndexed { index, imageUrl ->
            val avatarView = imgViews.getOrNull(index)
            if (avatarView != null) {
                avatarView.visibility = View.VISIBLE
                val smallUrl = getSmallResizedUrl(imageUrl)
                val imageLoader = Coil.imageLoader(avatarView.context)
                val imageRequest = ImageRequest.Builder(avatarView.context).data(smallUrl)
                MiscUtils.enqueueImageRequest(imageRequest, avatarView, imageLoader)
            }
        }
        return binding.root
    }

    /**
     * Live-room PK result banner: the same avatar, title, highlighted content and audience avatars
     * as pkResultAnnouncement, without a callback or go listener.
     */
    private fun createPkResultEmptyAnnouncement(
        context: Context,
        message: AnnouncementMessage
    ): ConstraintLayout {
        val binding = BizUiPkResultEmptyBtAnnouncementBinding.inflate(LayoutInflater.from(context))

        binding.ivAvatar.loadWithDefaults(message.icon)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewTextUtils.disableFallbackSpacingCompat(binding.tvNickname)
        }
        // 设置文本内容
        binding.tvNickname.text = message.title?.languages?.let { getLocalizedText(it) } ?: ""

        // 设置消息文本（应用自定义高亮颜色）
        val messageText = message.content?.languages?.let { getLocalizedText(it) } ?: ""
        // 使用 applyColorSpans 处理染色
        binding.tvGiftMsg.text =
            applyColorSpans(context.getColor(R.color.color_yellow_fff833), messageText)
        // RTL 适配
        if (BizUtils.isRtl()) {
            binding.ivAnnouncementBg.scaleX = -1f
        }
        // 设置头像
        val imgViews = listOf(
            binding.imgAudienceAvatar4,
            binding.imgAudienceAvatar3,
            binding.imgAudienceAvatar2,
            binding.imgAudienceAvatar1

        )
        message.resource?.iconList?.forEachIndexed { index, imageUrl ->
            val avatarView = imgViews.getOrNull(index)
            if (avatarView != null) {
                avatarView.visibility = View.VISIBLE
                val smallUrl = getSmallResizedUrl(imageUrl)
                val imageLoader = Coil.imageLoader(avatarView.context)
                val imageRequest = ImageRequest.Builder(avatarView.context).data(smallUrl)
                MiscUtils.enqueueImageRequest(imageRequest, avatarView, imageLoader)
            }
        }
        return binding.root
    }

    /**
     * 上报公告点击事件并分发公告链接
     */
    fun openAnnouncementLink(message: AnnouncementMessage) {
        // Only gift types (11, 12) and game types (21, 22) map to named events. Every other type
        // reaches the else branch, and its empty name is still passed to track.
        val eventName = when (message.noticeType) {
            //礼物事件
            11, 12 -> "gift_notice_click"
            //游戏事件
            21, 22 -> "game_notice_click"
            else -> ""
        }
        Zlog.w("AnnouncementMessage", "---->onClickGo url = ${message.link}")
        // The event is tracked before the dispatch service is looked up. The service is found by
        // path on each call. If the lookup returns anything other than a DispatchBuriedService,
        // the safe cast gives null and no dispatch happens, although the event is already
        // recorded.
        EventAgentWrapper.track(eventName)
        (CommonUtils.navigateByPath("/app/service/dispatch") as? DispatchBuriedService)?.run {
            trackDispatch(message.link)
        }
    }

    /**
     * Slides view out over 500 ms and removes it from container in onAnimationEnd. Android also
     * calls onAnimationEnd after a cancel, so a cancelled animation still removes the view. LTR
     * example: a 900 px wide view moves from 0 to -900. In RTL it moves from its own width to the
     * screen width plus its width, for example 900 to 1980 on a 1080 px screen. view.width is 0
     * until the view has been laid out, and then the LTR animation runs from 0 to 0.
     */
    fun removeViewWithObjectAnimator(view: View, container: FrameLayout) {
        val isRtl = BizUtils.isRtl()
        val animationDuration = 500L
        val animator = if (isRtl) {
            val screenWidth = screenWidth(container.context)
            ObjectAnimator.ofFloat(view, "translationX", view.width.toFloat(), screenWidth.toFloat()+view.width)
        } else {
            ObjectAnimator.ofFloat(view, "translationX", 0f, -view.width.toFloat())
        }
        animator.duration = animationDuration
        // The removal runs only from the listener, after the animator finishes, so the view stays
        // attached and visible while it moves.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                container.removeView(view)
            }
        })
        animator.start()
    }

}
