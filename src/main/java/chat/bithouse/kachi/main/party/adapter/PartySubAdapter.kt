/*
 * Turns party-room feed entries into three kinds of RecyclerView rows: a paging banner carousel, a
 * large cover card, and a compact list row with a horizontal strip of online players. Each
 * entity's item type selects the row kind. onCreateDefViewHolder maps types 1, 2 and 3 to banner,
 * card and list holders, and convert dispatches on the holder subtype, binding only when the
 * entity class matches it. Taps, long taps and banner page taps go to the constructor callbacks. A
 * selected flag on card and list entries fires onFirstShown once and is then cleared.
 */
package chat.bithouse.kachi.main.party.adapter

import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.BizTags
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.SizeUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.parseColorOrDefault
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.kt.getLargeResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.pickColorByIndex
import chat.bithouse.kachi.biz.baseui.utils.decodeFromAssets
import chat.bithouse.kachi.biz.baseui.widget.main.MainRoomTagView
import chat.bithouse.kachi.biz.feed.data.LiveFeed
import chat.bithouse.kachi.databinding.PartyBannerItemBinding
import chat.bithouse.kachi.databinding.PartySubItemCardBinding
import chat.bithouse.kachi.databinding.PartySubItemListBinding
import chat.bithouse.kachi.main.party.bean.PartyBannerState
import chat.bithouse.kachi.main.party.bean.PartyCardState
import chat.bithouse.kachi.main.party.bean.PartyListState
import coil.load
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.util.SmartUtil
import java.util.Objects
import unnamed.ViewTextUtils

/**
 * onItemClick gets the feed and the holder's adapter position at tap time. onBannerClick gets
 * either a banner element or, on a list-row long press, the whole PartyListState, so its argument
 * is typed Any?.
 */
class PartySubAdapter(
    private val lifecycle: Lifecycle,
    private val onItemClick: (LiveFeed, Int) -> Unit,
    private val onFirstShown: () -> Unit,
    private val onBannerClick: (Any?) -> Unit
) : BaseMultiItemQuickAdapter<MultiItemEntity, PartySubAdapter.BaseVH>(null) {

    companion object {
        const val NO_TYPE = 0

        /**
         * Binds only the first tag in the list. An empty list, or an exception while binding,
         * leaves the container INVISIBLE, so it keeps its space in the layout. A null icon or name
         * is bound as an empty string.
         */
        @JvmStatic
        fun bindRoomTags(
            roomTags: List<BizTags>,
            roomTagContainer: MainRoomTagView
        ) {
            if (roomTags.isNotEmpty()) {
                roomTags[0].let { bizTags ->
                    try {
                        roomTagContainer.visibility = View.VISIBLE
                        roomTagContainer.setTagImage(bizTags.icon ?: "")
                        roomTagContainer.setTagName(
                            bizTags.textColor.parseColorOrDefault(null), bizTags.name ?: ""
                        )
                        // A 100dp corner radius is larger than the tag's height, so the
                        // half-transparent black background is drawn as a pill.
                        roomTagContainer.setRoundBackground(
                            Color.parseColor("#80000000"),
                            SmartUtil.dp2px(100f).toFloat()
                        )
                    } catch (e: Exception) {
                        // Anything already set on the view before the failing call stays set, but
                        // the view is hidden.
                        roomTagContainer.visibility = View.INVISIBLE
                    }
                }
            } else {
                roomTagContainer.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * One decoration instance is shared by the player strip of every list row. It only reads each
     * child's position, so sharing it is stateless.
     */
    private val onlineDecoration = PartyOnlineItemDecoration()

    override fun convert(holder: BaseVH, item: MultiItemEntity) {
        when (holder) {
            is BaseVH.ItemPartyBanner -> {
                // If the entity does not match the holder kind, the method returns and the
                // recycled holder keeps whatever it showed before.
                if (item !is PartyBannerState) return
                val banners = item.banners
                // With no banners the carousel is never created, so a recycled holder keeps its
                // old pages.
                if (banners.isEmpty()) return
                // Insets the banner card 6dp on each side by editing its existing layout params in
                // place.
                val lp = holder.binding.cardBanner.layoutParams as ConstraintLayout.LayoutParams
                lp.marginStart = SizeUtils.dpToPx(6f)
                lp.marginEnd = SizeUtils.dpToPx(6f)
                // The banner is fully reconfigured and recreated with a new PartyBannerAdapter on
                // every bind. Its lifecycle is the adapter's, so paging can follow the host's
                // lifecycle.
                holder.binding.banner.apply {
                    setAdapter(PartyBannerAdapter())
                    setLifecycleRegistry(lifecycle)
                    setIndicatorSlideMode(3)
                    setIndicatorHeight(SmartUtil.dp2px(8f))
                    setIndicatorSliderWidth(SmartUtil.dp2px(8f))
                    setScrollDuration(800)
                    setIndicatorSliderColor(
                        context.getColor(R.color.color_f0f5f5_alpha70),
                        context.getColor(R.color.color_f0f5f5)
                    )
                    setRoundCorner(SmartUtil.dp2px(4f))
                    // The position indexes into the banners list captured at this bind, so a tap
                    // reports the element from the current data.
                    setOnPageClickListener { position ->
                        onBannerClick(banners[position])
                    }
                }.create(banners)
            }

            is BaseVH.ItemPartyCard -> {
                if (item !is PartyCardState) return
                val feed = item.feed ?: return
                // Both placeholders are shown before the load starts, so a recycled card never
                // shows the previous cover. Success and error both hide them, so a failed load
                // leaves the ivBgImage view uncovered.
                holder.binding.ivBgImagePlaceholderImage.visibility = View.VISIBLE
                holder.binding.ivBgImagePlaceholder.visibility = View.VISIBLE
                // The placeholder tint depends on the row position, so neighbouring cards get
                // different colours while their covers load.
                holder.binding.ivBgImagePlaceholder.setBackgroundColor(
                    context.pickColorByIndex(holder.adapterPosition)
                )
                holder.binding.ivBgImage.load(feed.cover.getLargeResizedUrl()) {
                    listener(
                        onSuccess = { _, _ ->
                            holder.binding.ivBgImagePlaceholderImage.visibility = View.GONE
                            holder.binding.ivBgImagePlaceholder.visibility = View.GONE
                        },
                        onError = { _, _ ->
                            holder.binding.ivBgImagePlaceholderImage.visibility = View.GONE
                            holder.binding.ivBgImagePlaceholder.visibility = View.GONE
                        }
                    )
                }
                holder.binding.partyName.text = feed.prname
                // The text-spacing call is made only on API 28 (P) and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ViewTextUtils.disableFallbackSpacingCompat(holder.binding.partyName)
                }
                holder.binding.tvCount.text = feed.online_num.toString()
                holder.binding.vMask.visibility = View.VISIBLE
                holder.binding.animLiving.visibility = View.VISIBLE

                // Visibility is set on every bind, but the SVGA asset is only decoded when heat is
                // 1, so hidden rows do no animation work.
                holder.binding.mSVGAImage.setVisible(feed.redEnvelope.heat == 1)
                if (feed.redEnvelope.heat == 1) {
                    //红包加载动画
                    holder.binding.mSVGAImage.decodeFromAssets(
                        "party_list_hot.svga"
                    )
                }
                holder.binding.partyRedPacketIV.setVisible(feed.redEnvelope.user == 1)
                val roomTags = feed.roomTags ?: emptyList()
                val roomTagContainer = holder.binding.tagView
                bindRoomTags(roomTags, roomTagContainer)

                //房间PK状态
                if (feed.isInPK()) {
                    holder.binding.svgaPkState.visibility = View.VISIBLE
                    holder.binding.ivPkStateBg.visibility = View.VISIBLE
                    holder.binding.svgaPkState.decodeFromAssets("svga_room_pk_tag.svga")
                } else {
                    holder.binding.svgaPkState.visibility = View.GONE
                    holder.binding.ivPkStateBg.visibility = View.GONE
                }
                // In right-to-left layouts, a scaleX of -1 mirrors the PK badge background
                // horizontally.
                holder.binding.ivPkStateBg.scaleX = if (BizUtils.isRtl()) -1f else 1f

                holder.binding.root.setSingleClickListener {
                    // holder.adapterPosition is read when the tap happens, not at bind time, so it
                    // reflects later moves of the row.
                    onItemClick(feed, holder.adapterPosition)
                }
                // This is a one-shot signal: the model's flag is cleared after firing, so later
                // rebinds of the same entity do not call onFirstShown again.
                if (item.selected) {
                    onFirstShown()
                    item.selected = false
                }
            }

            is BaseVH.ItemPartyList -> {
                if (item !is PartyListState) return
                val feed = item.feed ?: return
                val roomTags = feed.roomTags
                // The tag is hidden until the cover request finishes. Both the success and error
                // callbacks then bind it, so the tag appears together with the image.
                holder.binding.tagView.visibility = View.GONE
                holder.binding.ivPartyImagePlaceholder.setBackgroundColor(
                    context.pickColorByIndex(holder.adapterPosition)
                )
                holder.binding.ivPartyImage.load(feed.cover.getLargeResizedUrl()) {
                    listener(
                        onSuccess = { _, _ ->
                            bindRoomTags(
                                roomTags ?: emptyList(),
                                holder.binding.tagView
                            )
                        },
                        onError = { _, _ ->
                            bindRoomTags(
                                roomTags ?: emptyList(),
                                holder.binding.tagView
                            )
                        }
                    )
                }
                holder.binding.tvPartyName.text = feed.prname
                holder.binding.tvCount.text = feed.online_num.toString()
                // A null or empty announcement falls back to the default string resource. For
                // example, content "" shows the default text, while "hi" shows "hi".
                holder.binding.tvPartyMsg.text =
                    feed.content.let { if (TextUtils.isEmpty(it)) null else it }
                        ?: StringUtils.getString(R.string.paidui_gonggao_morenwenan)
                //判断是否加锁
                val hasPassword = feed.isHasPassword()
                if (hasPassword) {
                    holder.binding.vLockBg.setVisible(true)
                    holder.binding.ivLock.setVisible(true)
                } else {
                    holder.binding.vLockBg.visibility = View.GONE
                    holder.binding.ivLock.visibility = View.GONE
                }
                // A new player adapter and a new horizontal layout manager are created on every
                // bind, replacing those of the recycled row.
                val onlinePlayerAdapter = PartyOnlinePlayerAdapter()
                holder.binding.rvOnlinePlayers.let {
                    it.layoutManager = LinearLayoutManager(
                        it.context, RecyclerView.HORIZONTAL, false
                    )
                    // Removing before adding keeps a rebound row from stacking the shared
                    // decoration, which would double the avatar overlap.
                    it.removeItemDecoration(onlineDecoration)
                    it.addItemDecoration(onlineDecoration)
                    it.adapter = onlinePlayerAdapter
                }
                onlinePlayerAdapter.setData(feed.online)
                holder.binding.root.setSingleClickListener {
                    onItemClick(feed, holder.adapterPosition)
                }
                // Returning true consumes the long press, so the single-tap listener does not also
                // run for the same gesture.
                holder.binding.root.setOnLongClickListener {
                    onBannerClick(item)
                    true
                }
                // List rows show heat with the lucky-bag icon, where card rows use the SVGA
                // animation instead.
                holder.binding.partyLuckyBagIV.setVisible(feed.redEnvelope.heat == 1)
                holder.binding.partyRedPacketIV.setVisible(feed.redEnvelope.user == 1)
                if (feed.isInPK()) {
                    holder.binding.svgaPkState.visibility = View.VISIBLE
                    holder.binding.ivPkStateBg.visibility = View.VISIBLE
                    holder.binding.svgaPkState.decodeFromAssets("svga_room_pk_tag.svga")
                } else {
                    holder.binding.svgaPkState.visibility = View.GONE
                    holder.binding.ivPkStateBg.visibility = View.GONE
                }
                holder.binding.ivPkStateBg.scaleX = if (BizUtils.isRtl()) -1f else 1f

                if (item.selected) {
                    onFirstShown()
                    item.selected = false
                }
            }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
        return when (viewType) {
            // View types 3, 2 and 1 map to the list, card and banner holders. Any other type goes
            // to the base adapter and is cast to BaseVH.
            3 ->
                BaseVH.ItemPartyList(
                    Objects.requireNonNull(
                        PartySubItemListBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                    )
                )

            2 ->
                BaseVH.ItemPartyCard(
                    Objects.requireNonNull(
                        PartySubItemCardBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                    )
                )

            1 ->
                BaseVH.ItemPartyBanner(
                    Objects.requireNonNull(
                        PartyBannerItemBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                    )
                )

            else ->
                super.onCreateDefViewHolder(parent, viewType) as BaseVH
        }
    }

    /**
     * Because the class is sealed, convert's when covers every holder kind. Each subclass exposes
     * its typed view binding.
     */
    sealed class BaseVH(view: View) : BaseViewHolder(view) {

        class ItemPartyList(val binding: PartySubItemListBinding) :
            BaseVH(binding.root)

        class ItemPartyCard(val binding: PartySubItemCardBinding) :
            BaseVH(binding.root)

        class ItemPartyBanner(val binding: PartyBannerItemBinding) :
            BaseVH(binding.root)
    }

    /**
     * Pulls every avatar except the first 6dp back over the one before it, so the online players
     * overlap in a stack.
     */
    class PartyOnlineItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            val adapterPosition = parent.getChildAdapterPosition(view)
            // In RTL the items run right to left, so the negative offset goes on the right edge
            // instead of the left. For example, at density 2, the second avatar gets -12px on its
            // leading side and slides 12px under the first one.
            if (BizUtils.isRtl()) {
                outRect.set(
                    0, 0, if (adapterPosition == 0) 0
                    else -BizUtils.dpToPx(6f), 0
                )
            } else {
                outRect.set(
                    if (adapterPosition == 0) 0
                    else -BizUtils.dpToPx(6f), 0, 0, 0
                )
            }
        }
    }
}
