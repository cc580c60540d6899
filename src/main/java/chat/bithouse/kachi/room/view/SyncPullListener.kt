/*
 * Turns each pushed room event into updates on the managers that hang off roomView: bottom bar,
 * chat stream, seats, header, topics, PK result, permissions and the effect queues. The class
 * keeps no state of its own; everything it reads or writes lives in roomView's managers, in the
 * hosting activity's roomInfo.feed, or in the queue singletons. Each callback checks its payload
 * and the manager it needs, and quietly skips that part when either is null. Several callbacks
 * write synced values into roomInfo.feed, so later readers of the feed see the server's latest
 * room mode, seat counts, level, tags, topics and password.
 */
package chat.bithouse.kachi.room.view

import android.view.View
import androidx.lifecycle.lifecycleScope
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.RSAUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.getLocalizedText
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.biz.link.data.RoomGiftCount
import chat.bithouse.kachi.biz.link.data.RoomPKProgressBean
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.room.data.RoomInteractiveMessageData
import chat.bithouse.kachi.room.data.RoomLevelUpgradeInfo
import chat.bithouse.kachi.room.data.RoomLikeAnimationNotify
import chat.bithouse.kachi.room.data.RoomLuckyBagInfo
import chat.bithouse.kachi.room.data.RoomLuckyMultipleInfo
import chat.bithouse.kachi.room.data.RoomMemberJoinInfo
import chat.bithouse.kachi.room.data.RoomPRoomInfo
import chat.bithouse.kachi.room.data.RoomRedPacketDetailUserInfo
import chat.bithouse.kachi.room.data.RoomRedPacketPrizeUser
import chat.bithouse.kachi.room.manager.RoomFloatManager
import chat.bithouse.kachi.room.manager.RoomSyncPullManager
import chat.bithouse.kachi.room.queue.RoomEffectQueue
import chat.bithouse.kachi.room.queue.RoomLuckyGiftQueue
import chat.bithouse.kachi.room.view.gradual.data.ChatRoomHot
import chat.bithouse.kachi.video.VideoCallActivity
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.launch

/**
 * 同步推送监听器
 *
 * 将房间内各种同步事件从 [RoomView] 中分离，
 * 统一处理关闭房间、点赞动画、互动消息、
 * 锦鲤消息、房间信息、PK 进度、房间等级与礼物数量等事件。
 *
 * @property roomView 关联的房间视图，用于访问内部管理器和 Context。
 */
class SyncPullListener(override val roomView: RoomView) : RoomSyncPullManager.SyncPullListener {

    // ==================== 房间生命周期 ====================

    /**
     * 关闭房间
     *
     * 释放 LinkManager 后关闭悬浮窗。
     * 若当前为视频通话页面则直接关闭 RoomActivity，
     * 否则显示"关闭房间"确认弹窗，用户确认后退出。
     */

    override fun onKickOwner() {
        // The link manager is released and then cleared from roomView before the room is closed,
        // so no later code can reach an already released instance.
        roomView.linkManager?.release()
        roomView.linkManager = null
        // closeRoom is called with false for every path; the video-call branch below calls it a
        // second time with true before finishing the activity.
        RoomFloatManager.getInstance().closeRoom(false)
        val activity = ActivityUtils.getTopActivity()
        // Outside a video call the user must acknowledge the close; inside one, the room activity
        // is finished with no dialog.
        if (activity !is VideoCallActivity) {
            val tipDialogBuilder = TipDialogBuilder.create(activity)
            tipDialogBuilder.iconRes = R.drawable.icon_room_close_room
            tipDialogBuilder.text = StringUtils.getString(R.string.paidui_guanbo_tishi)
            tipDialogBuilder.confirmText = StringUtils.getString(R.string.paidui_tuichu_queding)
            tipDialogBuilder.showCancel = false
            // With no cancel button and both back-cancel and outside-touch dismissal turned off,
            // the dialog can only be left through its confirm action, which
            // CloseRoomConfirmListener handles.
            tipDialogBuilder.cancelable = false
            tipDialogBuilder.canceledOnTouchOutside = false
            tipDialogBuilder.tipDialogListener = CloseRoomConfirmListener(roomView)
            tipDialogBuilder.show()
        } else {
            // The activity is only finished when roomViewCallback and its activity are both
            // non-null; otherwise this branch does nothing beyond the earlier closeRoom(false).
            roomView.roomViewCallback?.activity?.let {
                RoomFloatManager.getInstance().closeRoom(true)
                it.finish()
            }
        }
    }

    // ==================== 点赞动画 ====================

    /**
     * 同步点赞动画
     *
     * 在底部操作栏触发点赞动画，并转发到聊天流以公屏展示。
     *
     * @param likeAnimationNotify 点赞动画通知数据。
     */
    override fun onLikeAnimation(likeAnimationNotify: RoomLikeAnimationNotify?) {
        // 播放点赞动画
        likeAnimationNotify?.let { notify ->
            roomView.bottomManager?.let { bottomManager ->
                val fromUid = notify.data?.uid ?: ""
                // The trace records each value that the condition below tests, so a skipped
                // animation can be explained from the log alone.
                Zlog.write(
                    "RoomLikeTrace",
                    "displayLikeAnimation manager=${bottomManager.tag} liveId=${bottomManager.liveId} uid=$fromUid currentUid=${BizUtils.uid} sameUser=${BizUtils.uid == fromUid} playing=${bottomManager.likeAnimating} binding=${bottomManager.binding != null}"
                )
                // Playing needs three things: an inflated binding, a sender who is not the current
                // user, and no animation already running. For example, if fromUid is "42" and
                // BizUtils.uid is "42", the sender's own like plays nothing. The flag is set
                // before playback starts, so further likes that arrive during playback are
                // dropped. Nothing in this class clears the flag again.
                if (bottomManager.binding != null && BizUtils.uid != fromUid && !bottomManager.likeAnimating) {
                    bottomManager.likeAnimating = true
                    bottomManager.playLikeAnimation(fromUid)
                }
            }
            // 点赞信息转成聊天消息发送到公屏
            val likeMsgLang = StringUtils.getString(R.string.roomlevel_like_message)
            // The like is sent to the public chat as a member-join entry. The user id and nickname
            // are copied from the notify, and the text is the localized like string.
            val memberJoinInfo = RoomMemberJoinInfo()
            memberJoinInfo.userid = notify.data?.uid
            memberJoinInfo.nickname = notify.data?.nickname
            // 文案不含空格时在开头补一个空格
            val finalMsg = if (!likeMsgLang.contains(" ")) " $likeMsgLang" else likeMsgLang
            // Only the "en" key is filled in, and it holds the already localized string, so that
            // one entry carries the text whatever the device language is.
            val languagesCopy = hashMapOf("en" to finalMsg)
            memberJoinInfo.languages = languagesCopy
            roomView.chatManager?.onMemberJoin(memberJoinInfo)
        }
    }

    // ==================== 座位互动 ====================

    /**
     * 同步互动消息
     *
     * 根据 initiator Uid 找到对应的座位视图，执行互动动作。
     *
     * @param roomInteractiveMessageData 互动消息数据。
     */
    override fun onInteractiveMessage(roomInteractiveMessageData: RoomInteractiveMessageData?) {
        // When seatManager is null, the return leaves onInteractiveMessage entirely. A missing
        // initiator, or an initiator with no seat, also leads to no action.
        roomInteractiveMessageData?.let { interactiveMessage ->
            val seatManager = roomView.seatManager ?: return
            interactiveMessage.initiator?.let { initiator ->
                seatManager.findSeatViewByUid(initiator)?.let { seatView ->
                    seatView.playInteractive(interactiveMessage, InteractiveActionHandler(seatManager))
                }
            }
        }
    }

    // ==================== 锦鲤系统 ====================

    /**
     * 同步锦鲤信息
     *
     * 将锦鲤信息添加到 LuckyBagHotManager 并刷新列表，
     * 同时在聊天流中展示排名消息或普通消息。
     *
     * @param isWinnerPrize       为 true 时展示排名文案。
     * @param roomLuckyBagInfo    锦鲤红包信息。
     */
    override fun onLuckyBag(isWinnerPrize: Boolean, roomLuckyBagInfo: RoomLuckyBagInfo?) {
        roomView.luckyBagHotManager?.let { luckyBagHotManager ->
            roomLuckyBagInfo?.let { luckyBagInfo ->
                if (!luckyBagHotManager.requestingIds.contains(luckyBagInfo.redEnvelopeId)) {
                    val luckyBags = luckyBagHotManager.luckyBags
                    var isExist = false
                    // The isEmpty check is only a shortcut, because any on an empty list already
                    // yields false.
                    if (!luckyBags.isEmpty()) {
                        isExist =
                            luckyBags.any { it.redEnvelopeId == luckyBagInfo.redEnvelopeId }
                    }
                    if (!isExist) {
                        // 新数据插入到最前
                        luckyBags.add(0, luckyBagInfo)
                        luckyBagHotManager.refreshLuckyBagView()
                    }
                }
            }
        }
        // 在聊天流中显示排名
        roomView.context?.let { context ->
            roomView.chatManager?.let { manager ->
                // 动态文案
                var congratsMsg: String? =
                    StringUtils.getString(R.string.bangdan_huojian_gongping, roomLuckyBagInfo?.triggerByRanking)
                // Winners get the ranking text formatted with triggerByRanking, and everyone else
                // gets the generic contribution text. For example, with isWinnerPrize false the
                // formatted string is thrown away and the huojian_redu_gognxian text is used
                // instead.
                if (!isWinnerPrize) {
                    congratsMsg = null
                }
                // 排名消息 | 普通消息
                if (congratsMsg == null) {
                    congratsMsg = context.getString(R.string.huojian_redu_gognxian)
                }
                val users = roomLuckyBagInfo?.topContributeUsers
                val rank = roomLuckyBagInfo?.triggerByRanking

                val hot = ChatRoomHot()
                hot.content = congratsMsg
                hot.users = users
                hot.isRank = isWinnerPrize
                hot.rank = rank
                hot.icon = null

                // isRank and rank travel with the entry, so the chat item can show a ranking
                // treatment for winner bags.
                manager.addChatMessage(hot)
            }
        }
    }

    /**
     * 同步锦鲤礼物
     *
     * 当中奖用户为当前登录用户时（自己中奖），入队自己队列，否则入队其它用户队列。
     *
     * @param luckyMultipleInfo 礼物信息。
     */
    override fun onLuckyMultiple(luckyMultipleInfo: RoomLuckyMultipleInfo?) {
        // Every win is enqueued to the lucky gift queue before the effect setting is checked, so
        // turning effects off does not hide the banner.
        luckyMultipleInfo?.let { saveInfo ->
            // The room's lucky banner shows every win; the effect below follows the setting.
            RoomLuckyGiftQueue.getInstance().enqueue(saveInfo)
            if (saveInfo.resourceInfo?.url?.isBlank() == true) {
                // 空资源地址照常入队
            }

            // The full-screen effect needs both an effectManager and the "room_gift_effect"
            // preference, which defaults to true when it has never been set.
            roomView.effectManager?.let { effectManager ->
                if (PreferenceHelper.getBoolean("room_gift_effect", true)) {
                    // The current user's own win goes to urgentBigWins without an enterQueueTime.
                    // Other users' wins are stamped with the current time and placed in bigWins.
                    // In both cases trySend(Unit) only wakes the effect actor without suspending,
                    // and the actual playback happens on the actor's side.
                    if (saveInfo.uid == BizUtils.uid) {
                        // 中奖用户为当前登录用户时（自己中奖），入队自己队列
                        val queue = RoomEffectQueue.instance
                        queue.urgentBigWins.offer(saveInfo)
                        queue.effectActor.trySend(Unit)
                    } else {
                        // 其它用户中奖
                        val queue = RoomEffectQueue.instance
                        saveInfo.enterQueueTime = System.currentTimeMillis()
                        queue.bigWins.offer(saveInfo)
                        queue.effectActor.trySend(Unit)
                    }
                }
            }
        }
    }

    // ==================== 用户交互 ====================

    /**
     * 同步管理员文案到申请上麦数量
     *
     * 可邀请上麦时更新管理员文案（"0" 时隐藏），否则更新申请中人数。
     *
     * @param number 管理员文案。
     */
    override fun onGiftCountNum(number: String) {
        val manager = roomView.bottomManager ?: return
        manager.binding?.let { binding ->
            if (manager.bottomListener?.canInviteToLink() == true) {
                // "0" hides the admin text only when inviting to link is allowed. In the other
                // mode, "0" is written into tvApplyingCount like any other value.
                if ("0" == number) {
                    binding.tvAdminText.visibility = View.GONE
                } else {
                    binding.tvAdminText.visibility = View.VISIBLE
                    binding.tvAdminText.text = number
                }
            } else {
                binding.tvApplyingCount.text = number
            }
        }
    }

    // ==================== 房间信息同步 ====================

    /**
     * 同步房间信息
     *
     * 更新房间背景、标题、标签、礼物数、公告、封面、热度榜、话题、
     * 模版、座位数、boss 座位数与密码。
     *
     * @param pRoomInfo 房间信息。
     */
    override fun onPRoomChanged(pRoomInfo: RoomPRoomInfo?) {
        pRoomInfo?.let { roomInfo ->
            roomInfo.background?.let { background ->
                roomView.updatePrBgImage(background)
            }
            // When headerManager is null, every header update below is skipped, but topics, mode,
            // seat counts and password are still synced.
            val headerManager = roomView.headerManager
            if (headerManager != null) {
                // 房间标题
                headerManager.updateTitle(roomInfo.prname)

                // 房间标签
                roomInfo.roomTags?.let { roomTags ->
                    if (roomTags.isNotEmpty()) {
                        // An empty tag list leaves the previous tags in both the feed and the
                        // header. Only a non-empty list replaces them.
                        headerManager.roomInfo?.feed?.roomTags = roomTags
                        headerManager.updateTags(roomTags)
                    }
                }

                // 房间贡献礼物数
                headerManager.setGiftCount(roomInfo.giftCount)
                // 房间公告
                headerManager.updateContent(roomInfo.content)
                // 房间封面
                headerManager.updateCover(roomInfo.cover)
                // 房间热度榜
                headerManager.updateRankingStats(
                    roomInfo.showSendGiftHeatRanking, roomInfo.onSendGiftHeatRanking,
                    roomInfo.sendGiftHeatRanking, roomInfo.sendGiftHeatDailyRanking,
                    roomInfo.onSendGiftHeatDailyRanking, roomInfo.rankingType
                )
            }

            // 房间话题
            roomView.topicsManager?.let { topicsManager ->
                roomInfo.topic_ids?.let { topicIds ->
                    topicsManager.roomInfo?.feed?.topic_ids = topicIds
                    // Topic ids are stored in both the feed and the topics manager, and then the
                    // whole list is redrawn.
                    topicsManager.topicIds = topicIds
                    topicsManager.adapter.notifyDataSetChanged()
                }
            }

            // 房间模版
            roomInfo.mode?.let { mode ->
                roomView.roomViewCallback?.activity?.roomInfo?.feed?.mode = mode
            }

            // 房间座位数
            roomInfo.seatNum?.let { seatNum ->
                roomView.roomViewCallback?.activity?.roomInfo?.feed?.seatNum = seatNum.toInt()
            }

            // boss座位数
            roomInfo.bossSeatAmount?.let { bossSeatAmount ->
                roomView.roomViewCallback?.activity?.roomInfo?.feed?.bossSeatAmount = bossSeatAmount.toInt()
            }

            // 房间密码
            roomInfo.password?.let { password ->
                roomView.lifecycleOwner.lifecycleScope.launch {
                    // The password is written inside a coroutine on the owner's lifecycleScope, so
                    // it lands after onPRoomChanged has returned. A blank password is stored as ""
                    // without decrypting; any other value goes through RSAUtils.rsaDecrypt.
                    roomView.roomViewCallback?.activity?.roomInfo?.let {
                        // Seat counts and mode above are written synchronously; only this field is
                        // deferred.
                        it.feed?.password = if (password.isBlank()) "" else RSAUtils.rsaDecrypt(password)
                    }
                }
            }
        }
    }

    /**
     * 同步 PK 进度
     *
     * 收到 PK 进度广播后，在 PK 结果管理器中展示 PK 结果，
     * 同步权限，并在聊天流中展示 PK 结束公屏消息。
     *
     * @param bean PK 进度数据。
     */
    override fun onPKProgress(bean: RoomPKProgressBean?) {
        bean?.let { pkProgress ->
            roomView.pkResultManager?.showResult(pkProgress)
            // 同步权限
            roomView.permissionManager?.let { permissionManager ->
                permissionManager.loadMyPermission(permissionManager.liveId)
            }
            // PK 结束公屏消息
            pkProgress.endPublicScreenMsg?.let { pkResultBean ->
                val content =
                    pkResultBean.message?.languages?.let { getLocalizedText(it) } ?: ""
                // Winning-camp top users are wrapped as red-packet prize users, so the chat's hot
                // entry can show their avatars.
                val receiveTopUsers = pkResultBean.winCampReceiveTopUsers
                // 构建礼物信息（带用户）
                var giftNotifies: MutableList<RoomRedPacketPrizeUser> = emptyList<RoomRedPacketPrizeUser>().toMutableList()
                if (receiveTopUsers != null) {
                    giftNotifies = ArrayList(10)
                    for (user in receiveTopUsers) {
                        val giftUser = RoomRedPacketDetailUserInfo().apply {
                            // A uid that is not numeric, or that is too large for Int, becomes 0.
                            // For example, "abc" gives 0, and so does "9999999999", because it
                            // overflows Int and toIntOrNull returns null.
                            uid = user.uid?.toIntOrNull() ?: 0
                            age = user.age
                            gender = user.gender
                            avatar = user.avatar ?: ""
                            nicknameLang = user.nicknameLang
                            nickname = user.nickname
                        }
                        val redPacketPrizeUser = RoomRedPacketPrizeUser().apply {
                            this.user = giftUser
                        }
                        giftNotifies.add(redPacketPrizeUser)
                    }
                }
                roomView.chatManager?.let { chatView ->
                    val icon: Int = R.drawable.icon_room_pk_start_pk_icon
                    val hot = ChatRoomHot()
                    hot.content = content
                    hot.users = giftNotifies
                    hot.isRank = false
                    hot.rank = null
                    hot.icon = icon
                    chatView.addChatMessage(hot)
                }
            }
        }
    }

    /**
     * 同步房间等级，升级
     *
     * 升级后更新房间等级、房间等级图标以及房间名牌信息。
     *
     * @param roomLevelUpgradeInfo 房间等级升级信息。
     */
    override fun onLevelUpgrade(roomLevelUpgradeInfo: RoomLevelUpgradeInfo?) {
        roomView.headerManager?.let { headerManager ->
            roomLevelUpgradeInfo?.let { levelInfo ->
                levelInfo.newLevel?.let { newLevel ->
                    val currentLevel = newLevel.toInt()
                    // 房间级别
                    headerManager.roomInfo?.feed?.roomLevel = currentLevel
                    // 房间级别图标
                    headerManager.roomInfo?.feed?.roomLevelPic = levelInfo.newLevelIcon
                    // 房间名牌信息
                    levelInfo.nameplateInfo?.let { nameplateInfo ->
                        headerManager.roomInfo?.feed?.nameplateInfo = nameplateInfo
                    }
                    // updateNameplate gets the whole roomInfo only after level, icon and nameplate
                    // have been written into its feed, so it renders the upgraded values. A null
                    // nameplateInfo leaves the earlier nameplate in place.
                    headerManager.roomInfo?.let { headerManager.updateNameplate(it) }
                }
            }
        }
    }

    /**
     * 同步礼物数量与麦位星级
     *
     * 遍历服务器推送的所有收礼用户，根据 uid 定位麦位视图后，
     * 仅在 seat 与麦位实际位置一致时才更新
     * 星级数量，避免误更新到其他麦位；seat 为 null 时直接更新。
     *
     * @param roomGiftCount 礼物数量同步数据。
     */
    override fun onGiftCount(roomGiftCount: RoomGiftCount?) {
        roomGiftCount?.let { syncGift ->
            // 设置麦位星级数量（按 uid 匹配麦位，同时校验 seat 一致性，避免误更新）
            val seatManager = roomView.seatManager
            seatManager?.let { manager ->
                for (info in syncGift.receiveGiftCounts ?: emptyList()) {
                    // Receivers who are not seated are skipped.
                    val seatView = manager.findSeatViewByUid(info.uid) ?: continue
                    // seat 不为 null 时要求与麦位一致，避免将星级更新到错误麦位；seat 为 null 时直接更新
                    if (info.seat != null && info.seat != seatView.seatPosition) {
                        continue
                    }
                    seatView.setGiftStarCountByBean(info)
                }
            }
            // 房间贡献礼物数
            syncGift.giftCount?.let { giftCount -> roomView.headerManager?.updateGiftCount(giftCount.toInt()) }
        }
    }
}
