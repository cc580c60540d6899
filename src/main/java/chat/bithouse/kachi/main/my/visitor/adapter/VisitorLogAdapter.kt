/*
 * Binds visitor records to the rows of a BaseQuickAdapter list. onCreateDefViewHolder inflates
 * each row into a Holder that keeps its view binding. convert casts the item to BizUserInfo and
 * the holder to Holder. It then fills in the name, avatar, verification badge, sex and age, online
 * dot, level images, visit count and a relative visit time. The listType passed at construction
 * decides whether unread records are highlighted. For a user who is live, the plain avatar is
 * hidden and the live avatar view is shown in its place.
 */
package chat.bithouse.kachi.main.my.visitor.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.utils.AppTimeFormatter
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.kt.getMediumResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.baseui.widget.main.SexView
import chat.bithouse.kachi.databinding.ItemVisitorLogListBinding
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.UserActionClickListener

class VisitorLogAdapter(listType: Int) :
    BaseQuickAdapter<Any, BaseViewHolder>(0, null) {
    companion object {
        const val defaultViewType = 0
    }

    /**
     * Stored as a Byte and only compared against 2 when choosing the row background.
     */
    private val listType = listType.toByte();

    override fun convert(
        holder: BaseViewHolder,
        item: Any
    ) {
        // Every item must be a BizUserInfo; any other type throws ClassCastException here.
        val user = item as BizUserInfo
        // This cast holds because onCreateDefViewHolder returns a Holder for every row.
        val binding = (holder as Holder).binding
        binding.tvUserName.text = user.nickname

        binding.ivAvatar.loadWithDefaults(user.avatar.getMediumResizedUrl())

        binding.ivCertification.isVisible = user.isVerified()

        with(binding.sexView) {
            isVisible = true
            sex = if (user.isMale()) SexView.Sex.Male else SexView.Sex.Female
            age = user.age.toString()
        }

        // The dot shows only when the user is online and not in a live session.
        binding.vOnlineStatus.isVisible = user.isOnline() && !user.isInLive()

        //魅力值
        binding.ivLevelCharm.isGone = TextUtils.isEmpty(user.charmLevelPic)
        binding.ivLevelCharm.load(user.charmLevelPic)
        //財富值
        binding.ivLevelWealth.isGone = TextUtils.isEmpty(user.wealthLevelPic)
        binding.ivLevelWealth.load(user.wealthLevelPic)


        binding.tvCount.text = user.visitNum.toString()

        val visitTime = user.visitTime
        // Elapsed time is in milliseconds, and integer division truncates it. For example, 90
        // minutes gives hours 1, shown as the hour string with "1". 30 minutes gives hours 0 and
        // minutes 30. 30 seconds gives minutes 0 and falls to the last branch. A visitTime in the
        // future makes both values negative and also lands in the last branch.
        val elapsed = System.currentTimeMillis() - visitTime
        val minutes = elapsed / 60000L
        val hours = elapsed / 3600000L
        binding.tvTime.text = if (hours >= 24L) {
            // At 24 hours or more, the calendar date is shown instead of a relative time.
            AppTimeFormatter.formatWithPattern(visitTime, "dd/MM/yyyy")
        } else if (hours in 1L..23L) {
            StringUtils.getString(R.string.fangke_shijian_xiaoshi, hours.toString())
        } else if (minutes in 1L..59L) {
            StringUtils.getString(R.string.fangke_shijian_fenzhong, minutes.toString())
        } else {
            // 不足一分钟按一分钟显示
            StringUtils.getString(R.string.fangke_shijian_fenzhong, "1")
        }
        // 未读的访客记录高亮（列表类型2除外）
        if (user.isReadVisitor() || listType == 2.toByte()) {
            binding.clRoot.setBackgroundColor(binding.root.context.getColor(R.color.color_white_ffffff))
        } else {
            binding.clRoot.setBackgroundResource(R.drawable.bg_visitor_select)
        }

        binding.ivLiving.setOnClickListener(
            UserActionClickListener(
                user,
                1
            )
        )




        // Tapping anywhere on the row sends action 2 for this user.
        binding.root.setOnClickListener(
            UserActionClickListener(
                user,
                2
            )
        )

        val isLiving = user.isInLive()

        // Rows are recycled, so both branches set every visibility they touch. Without this, a
        // reused row could keep a previous live user's avatar state.
        with(binding.ivLiving) {
            if (isLiving) {
                loadAvatar(user.avatar)
                applyGradients(2, 2)
                updateAnimation(true, 1.35f)
                isVisible = true
                binding.ivAvatar.isInvisible = true
                binding.animLiving.isVisible = true
                // Replaces the listener set above, so a live avatar tap sends action 3.
                setOnClickListener(
                    UserActionClickListener(
                        user,
                        3
                    )
                )
            } else {
                isVisible = false

                binding.ivAvatar.isVisible = true

                binding.animLiving.isVisible = false
            }
        }
    }

    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return Holder(
            ItemVisitorLogListBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    /**
     * Keeps the view binding so convert can reach the row's views without looking them up.
     */
    class Holder(val binding: ItemVisitorLogListBinding) : BaseViewHolder(binding.root)
}
