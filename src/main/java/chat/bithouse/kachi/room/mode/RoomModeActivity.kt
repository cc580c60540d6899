/*
 * Lets the user pick a room mode ("1", "2" or "3") and a seat layout within it, then asks
 * RoomModeVM to switch and closes the screen on success. onCreate reads the current mode, seat
 * count, couple data and a RoomInfo JSON from intent extras, fills a two-column mode grid and a
 * ViewPager2 of seat layouts, and wires the submit and tips buttons. Selection state lives only in
 * the adapters' data, as the `selected` flag on ModeSelectBean and the `seated` flag on
 * RoomModeEntity, which getSelectedModeValue and getSelectedEntity read back. refreshSubmitState
 * turns that state, the room level and the current configuration into the submit button's state
 * and the level tip. setupModeItems must run before refreshSubmitState, because the latter reads
 * the seated entity the former marks.
 */
package chat.bithouse.kachi.room.mode

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.JumpUtils.SubscriptH5Inner
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogData
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogFragment
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogType
import chat.bithouse.kachi.biz.baseui.dialog.style3SvipLimitCallbacks
import chat.bithouse.kachi.biz.baseui.utils.LevelIconConfig
import chat.bithouse.kachi.databinding.ActivityRoomModeBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.utils.JSONUtils
import chat.bithouse.kachi.room.data.RoomInfo
import chat.bithouse.kachi.room.mode.adapter.ModeContentAdapter
import chat.bithouse.kachi.room.mode.adapter.ModeSelectAdapter
import chat.bithouse.kachi.room.mode.adapter.ModeSelectBean
import chat.bithouse.kachi.room.mode.adapter.ModeSelectBean.ModeSelectType
import chat.bithouse.kachi.room.mode.adapter.RoomContentCouple
import chat.bithouse.kachi.room.mode.adapter.RoomContentFree
import chat.bithouse.kachi.room.mode.adapter.RoomContentHost
import chat.bithouse.kachi.room.mode.adapter.RoomModeEntity
import chat.bithouse.kachi.room.mode.vm.RoomModeVM
import com.gyf.immersionbar.ImmersionBar
import java.util.Objects
import unnamed.CommonUtils
import unnamed.MiscUtils
import unnamed.RoomModeItemClickListener

class RoomModeActivity : BizBaseActivity() {


    companion object {
        /**
         * Room level used when roomInfo, its feed or roomLevel is missing. With 0, any layout
         * whose required level is above 0 counts as locked.
         */
        private const val DEFAULT_FLAG = 0


    }

    /**
     * Set in onCreate. Methods that touch views return early or skip their work while it is null.
     */
    private var binding: ActivityRoomModeBinding? = null

    /**
     * The data lists of these two adapters hold the whole selection state: the mode grid's
     * selected bean and the pager's seated entity.
     */
    val modeSelectAdapter = ModeSelectAdapter()
    val modeContentAdapter = ModeContentAdapter()
    private val roomModeViewModel by lazy { ViewModelProvider(this)[RoomModeVM::class.java] }

    /**
     * Parsed from the "key_room_info_json" extra and may stay null. Every read uses safe calls, so
     * a missing value gives room level DEFAULT_FLAG, seat limits of 0 and no tips link.
     */
    private var roomInfo: RoomInfo? = null
    private var liveId = ""

    /**
     * The room's current configuration. refreshSubmitState compares the selection against these so
     * the unchanged layout cannot be resubmitted. The defaults match the intent defaults in
     * onCreate.
     */
    private var seatNum = 8
    private var modeValue = "1"

    /**
     * Passed unchanged into the couple-mode page built by setupModeItems.
     */
    private var coupleBackground = ""

    private var coupleVipIcon = ""
    /**
     * Minimum BizUtils.svip needed to submit couple mode "3". It also picks the icon and the text
     * of the dialog that SvipDiag shows.
     */
    private var coupleVipLevel = 0


    override fun initImmersionBar() {

        ImmersionBar.with(this, false)
            .transparentBar()
            .statusBarDarkFont(true)
            .init()
    }


    /**
     * Empty on purpose: status bar color requests have no effect here, so the transparent bar set
     * in initImmersionBar stays.
     */
    override fun setStatusBarColorResource(@ColorRes colorRes: Int) {
    }

    /**
     * Decides in a fixed order. A locked layout shows the tip, tracks an exposure and disables
     * submit. A changed mode enables submit only if a layout is selected. In the same mode, submit
     * is enabled unless the selected layout's itemType equals the current seatNum.
     */
    fun refreshSubmitState() {
        val b = binding ?: return
        val selectedItem = getSelectedEntity()
        // Locked only when the layout needs a positive level above the room's. For example, level
        // 10 against room level 5 is locked, while level 0 is never locked.
        val needShowTips = selectedItem?.let { item ->
            item.level > 0 && (roomInfo?.feed?.roomLevel ?: DEFAULT_FLAG) < item.level
        } ?: false
        b.tvTipsClick.visibility = if (needShowTips) View.VISIBLE else View.GONE
        b.tvTipsClick.text =
            if (needShowTips) StringUtils.getString(
                R.string.roomlevel_privilege_limit_toast,
                selectedItem?.level?.toString() ?: ""
            ) else ""

        if (needShowTips) {
            // Sent on every refresh that finds a locked layout, so repeated refreshes repeat the
            // event.
            EventAgentWrapper.track(
                "party_limit_display_expo",
                "exp_from" to "seat_${selectedItem?.itemType}",
                "party_id" to (roomInfo?.feed?.liveid ?: ""),
                "party_display_id" to (roomInfo?.feed?.out_id ?: ""),
                "party_level" to (roomInfo?.feed?.roomLevel?.toString() ?: ""),
            )
            setSubmitEnabled(false)
            return
        }

        // A null selected mode also differs from modeValue, and so does any other mode. In both
        // cases the outcome rests only on whether some layout is seated.
        val modelValue = getSelectedModeValue()
        if (modelValue != this.modeValue) {
            setSubmitEnabled(getSelectedEntity() != null)
            return
        }

        val selectItem = getSelectedEntity()
        if (selectItem?.itemType == null) {
            setSubmitEnabled(true)
            return
        }

        // Example: the room is in mode "1" with seatNum 8. Selecting the 15 layout enables submit,
        // and reselecting 8 disables it.
        if (selectItem?.itemType != this.seatNum) {
            setSubmitEnabled(true)
            return
        }
        setSubmitEnabled(false)
    }

    /**
     * A getter of type Unit used as an action. Every read builds and shows a new SVIP-limit
     * dialog, with an icon and a description from coupleVipLevel.
     */
    private val SvipDiag: Unit
        get() {
            val icon = LevelIconConfig.getVipIconSliceUrl(coupleVipLevel)
            Style3DialogFragment.show(
                supportFragmentManager,
                Style3DialogType.SVIP_LIMIT,
                Style3DialogData(
                    imageUrl = icon,
                    title = StringUtils.getString(R.string.tishi),
                    description = StringUtils.getString(
                        R.string.svip_tequan_tanchuang,
                        coupleVipLevel
                    ),
                    primaryText = StringUtils.getString(R.string.svip_liwu_anniu1)
                ),
                style3SvipLimitCallbacks()
            )
        }

    /**
     * Returns the room level that unlocks a seat count in a mode, read from the room config map.
     * Any missing config, unknown mode or seat count outside the mode's keys gives 0, which means
     * no requirement. Example: mode "2" with 14 seats gives hostMode.seats14, while mode "2" with
     * 8 seats gives 0.
     */
    private fun getSeatLimit(seatNum: Int, mode: String): Int {
        val roomLevelConfig = roomInfo?.config?.roomLevelConfig
        val unlockModeSeatsRoomLevelMap = roomLevelConfig?.unlockModeSeatsRoomLevelMap
        val level = when (mode) {
            "1" -> {
                unlockModeSeatsRoomLevelMap
                    ?.friendMode
                    ?.let { f -> when (seatNum) {
                        8 -> f.seats8
                        15 -> f.seats15
                        20 -> f.seats20
                        else -> null
                    } }
                    ?: 0
            }
            "2" -> {
                unlockModeSeatsRoomLevelMap
                    ?.hostMode
                    ?.let { h -> when (seatNum) {
                        10 -> h.seats10
                        14 -> h.seats14
                        else -> null
                    } }
                    ?: 0
            }
            "3" -> {
                unlockModeSeatsRoomLevelMap
                    ?.cpMode
                    ?.let { c -> when (seatNum) {
                        2 -> c.seats2
                        else -> null
                    } }
                    ?: 0
            }
            else -> 0
        }
        return level
    }

    /**
     * Rebuilds the pager's pages for one mode. Any value other than "2" or "3" falls to the free
     * layouts of mode "1". Each page is marked seated when its seat count equals seatNum and gets
     * its unlock level from getSeatLimit. The pager then jumps without animation to the seated
     * page, or to page 0.
     */
    fun setupModeItems(modeValue: String, seatNum: Int) {
        when {
            modeValue == "2" -> {
                val pages = mutableListOf<RoomModeEntity>()
                // The host layouts carry seat counts 10 and 14. These are the same keys
                // getSeatLimit and the seatNum comparisons use.
                val hostSeat9 = RoomContentHost(
                    Objects.requireNonNull(StringUtils.getString(R.string.paidui_zhuchi_9mai)),
                    10,
                    R.drawable.icon_room_mode_host_seat_9,
                    Objects.requireNonNull(StringUtils.getString(R.string.paidui_zhuchi_tishi))
                )
                hostSeat9.seated = (seatNum == 10)
                hostSeat9.level = getSeatLimit(10, "2")
                pages.add(hostSeat9)

                val hostSeat12 = RoomContentHost(
                    Objects.requireNonNull(StringUtils.getString(R.string.paidui_zhuchi_13mai)),
                    14,
                    R.drawable.icon_room_mode_host_seat_12,
                    Objects.requireNonNull(StringUtils.getString(R.string.paidui_zhuchi_tishi))
                )
                hostSeat12.seated = (seatNum == 14)
                hostSeat12.level = getSeatLimit(14, "2")
                pages.add(hostSeat12)
                modeContentAdapter.setList(pages)
                binding?.let {
                    // Example: seatNum 15 in free mode gives seatedIndex 1. A seatNum matching no
                    // page, such as 10 here, gives -1, so the pager falls back to page 0.
                    val seatedIndex = pages.indexOfFirst { item -> item.seated }
                    val index = if (seatedIndex == -1) 0 else seatedIndex
                    it.vpContent.setCurrentItem(index, false)
                    // Set to the page count, so every page stays attached while swiping.
                    it.vpContent.offscreenPageLimit = pages.size
                    it.indicator.visibility = View.VISIBLE
                    it.indicator.dotCount = pages.size
                    it.indicator.setSelected(index)
                }
            }
            // Couple mode has one page, so the indicator is hidden and its dot count is left as it
            // was.
            modeValue == "3" -> {
                val pages = mutableListOf<RoomModeEntity>()
                val cpSeat2 = RoomContentCouple(
                    Objects.requireNonNull(StringUtils.getString(R.string.paidui_qinglv_biaoti)),
                    coupleBackground, coupleVipIcon
                )
                cpSeat2.seated = (seatNum == 2)
                cpSeat2.level = getSeatLimit(2, "3")
                pages.add(cpSeat2)
                modeContentAdapter.setList(pages)
                binding?.let {
                    val seatedIndex = pages.indexOfFirst { item -> item.seated }
                    val index = if (seatedIndex == -1) 0 else seatedIndex
                    it.vpContent.setCurrentItem(index, false)
                    it.vpContent.offscreenPageLimit = pages.size
                    it.indicator.visibility = View.GONE
                }
            }
            else -> {
                val pages = mutableListOf<RoomModeEntity>()
                val normalSeat8 = RoomContentFree(
                    8,
                    Objects.requireNonNull(StringUtils.getString(R.string.paidui_jiaoyou_8mai)),
                    R.drawable.icon_room_mode_free_seat_8
                )
                normalSeat8.seated = (seatNum == 8)
                normalSeat8.level = getSeatLimit(8, "1")
                pages.add(normalSeat8)

                val normalSeat15 = RoomContentFree(
                    15,
                    Objects.requireNonNull(StringUtils.getString(R.string.paidui_jiaoyou_15mai)),
                    R.drawable.icon_room_mode_free_seat_15
                )
                normalSeat15.seated = (seatNum == 15)
                normalSeat15.level = getSeatLimit(15, "1")
                pages.add(normalSeat15)

                val normalSeat20 = RoomContentFree(
                    20,
                    Objects.requireNonNull(StringUtils.getString(R.string.paidui_jiaoyou_20mai)),
                    R.drawable.icon_room_mode_free_seat_20
                )
                normalSeat20.seated = (seatNum == 20)
                normalSeat20.level = getSeatLimit(20, "1")
                pages.add(normalSeat20)

                modeContentAdapter.setList(pages)
                binding?.let {
                    val seatedIndex = pages.indexOfFirst { item -> item.seated }
                    val index = if (seatedIndex == -1) 0 else seatedIndex
                    it.vpContent.setCurrentItem(index, false)
                    it.vpContent.offscreenPageLimit = pages.size
                    it.indicator.visibility = View.VISIBLE
                    it.indicator.dotCount = pages.size
                    it.indicator.setSelected(index)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoomModeBinding.inflate(layoutInflater)
        // binding was assigned on the line above, so it is non-null here.
        setContentView(binding!!.root)

        liveId = intent.getStringExtra("key_room_live_id") ?: ""
        seatNum = intent.getIntExtra("key_room_seat_num", 8)
        modeValue = intent.getStringExtra("key_room_mode") ?: "1"
        coupleBackground = intent.getStringExtra("key_room_couple_bg") ?: ""
        coupleVipIcon = intent.getStringExtra("key_room_couple_vip_icon") ?: ""
        coupleVipLevel = intent.getIntExtra("key_room_couple_vip_level", 0)

        val liveInfoJson = intent.getStringExtra("key_room_info_json")
        // Must be parsed before setupModeItems and refreshSubmitState run below, because both read
        // room levels and seat limits from roomInfo.
        roomInfo = JSONUtils.fromJson(
            RoomInfo::class.java,
            liveInfoJson
        )

        binding?.let { b ->
            b.topBar.setTitle(StringUtils.getString(R.string.paidui_moshi_rukou))
            b.rvModeSelect.isNestedScrollingEnabled = false
            // The three modes sit in two columns with nested scrolling off, so the grid does not
            // scroll on its own.
            b.rvModeSelect.layoutManager = GridLayoutManager(this, 2)
            b.rvModeSelect.adapter = modeSelectAdapter
            modeSelectAdapter.setOnItemClickListener(
                RoomModeItemClickListener(
                    this,
                    0
                )
            )

            // One bean per mode, and `selected` is set where it matches modeValue. A modeValue
            // outside "1"–"3" leaves none selected, so getSelectedModeValue returns null and
            // submit shows toast1.
            val modeList = ArrayList<ModeSelectBean>()
            val freeMode = ModeSelectBean().apply {
                iconRes = (R.drawable.icon_room_mode_free)
                name = StringUtils.getString(R.string.paidui_jiaoyou_moshi)
                type = (ModeSelectType.TypeFree)
                selected = (modeValue.equals("1"))
            }
            modeList.add(freeMode)

            val hostMode = ModeSelectBean()
            hostMode.iconRes = (R.drawable.icon_room_mode_host)
            hostMode.name = (StringUtils.getString(R.string.paidui_zhuchi_moshi))
            hostMode.type = (ModeSelectType.TypeHost)
            hostMode.selected = (modeValue.equals("2"))
            modeList.add(hostMode)

            val coupleMode = ModeSelectBean()
            coupleMode.iconRes = (R.drawable.icon_room_mode_couple)
            coupleMode.name = (StringUtils.getString(R.string.paidui_qinglv_moshi))
            coupleMode.type = (ModeSelectType.TypeCouple)
            coupleMode.selected = (modeValue.equals("3"))
            modeList.add(coupleMode)
            modeSelectAdapter.setList(modeList)

            run {
                // Casts the pager's first child, its internal RecyclerView. The 20dp side padding
                // with clipping off lets the neighbouring pages show at the edges.
                val recyclerView = b.vpContent.getChildAt(0) as RecyclerView
                recyclerView.clipToPadding = false
                recyclerView.clipChildren = false
                recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
                recyclerView.setPadding(dpToPxInt(20), 0, dpToPxInt(20), 0)
                // Clears any earlier decorations so only the gap decoration below affects page
                // spacing.
                while (recyclerView.itemDecorationCount > 0) {
                    recyclerView.removeItemDecorationAt(0)
                }
                // Adds a 6dp gap between pages but none at the outer ends, mirrored for RTL.
                // Example with 3 pages in LTR: page 0 gets left 0 and right 6, page 1 gets 6 and
                // 6, page 2 gets 6 and 0.
                recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    private val gapPx = dpToPxInt(6)
                    override fun getItemOffsets(
                        outRect: Rect, view: View,
                        parent: RecyclerView, state: RecyclerView.State
                    ) {
                        val position = parent.getChildAdapterPosition(view)
                        val itemCount = parent.adapter?.itemCount ?: 0
                        val isRtl = BizUtils.isRtl()
                        if (isRtl) {
                            outRect.right = if (position == 0) 0 else gapPx
                            outRect.left = if (position == itemCount - 1) 0 else gapPx
                        } else {
                            outRect.left = if (position == 0) 0 else gapPx
                            outRect.right = if (position == itemCount - 1) 0 else gapPx
                        }
                    }
                })
            }
            b.vpContent.adapter = modeContentAdapter
            modeContentAdapter.setOnItemClickListener(RoomModeItemClickListener(this, 1))
            b.vpContent.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    b.indicator.setSelected(position)
                }

                // Widens the next dot and narrows the current one as the page scrolls. With
                // dotWidth 6 and selectedDotWidth 16 the extra width is 10, so at offset 0.5 the
                // next dot is 6 + 10×0.5 = 11. The current dot's width comes from
                // MiscUtils.scaleAndOffset with the same inputs.
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                    val indicator = b.indicator
                    val nextPosition = position + 1
                    // The last position has no following dot, and couple mode's hidden indicator
                    // may have fewer dots, so nothing is resized then.
                    if (nextPosition >= indicator.dots.size) return
                    val currentDot = indicator.dots[position]
                    val nextDot = indicator.dots[nextPosition]
                    val widthDelta = indicator.dotWidth.toFloat()
                    val selectedWidth =
                        (indicator.selectedDotWidth.toFloat() - widthDelta)
                    val currentWidth = MiscUtils.scaleAndOffset(1f, positionOffset, selectedWidth, widthDelta)
                    val nextWidth = widthDelta + selectedWidth * positionOffset
                    val currentParams = currentDot.layoutParams as LinearLayout.LayoutParams
                    val nextParams = nextDot.layoutParams as LinearLayout.LayoutParams
                    currentParams.width = currentWidth.toInt()
                    nextParams.width = nextWidth.toInt()
                    currentDot.layoutParams = currentParams
                    nextDot.layoutParams = nextParams
                }
            })
            // Builds the pages for the initial mode first, then computes the button state from
            // them.
            setupModeItems(modeValue, seatNum)
            refreshSubmitState()
        }

        binding?.let { b ->

            roomModeViewModel.switchResultLive.observe(this@RoomModeActivity, Observer { result ->
                if (result.isSuccess) {
                    finish()
                }
                result.onFailure { showToastMessage(it.message ?: "") }
            })

            // Checks run in order: a mode is selected, a layout is seated, the layout is unlocked,
            // and SVIP is enough for couple mode. Only then is switchMicMode called with the
            // chosen seat count, mode and liveId. The local seatNum hides the field.
            b.tvSubmitMode.setSingleClickListener {
                val modelValue = getSelectedModeValue()
                if (modelValue == null) {
                    MiscUtils.showFormattedToast(R.string.paidui_moshi_toast1)
                    return@setSingleClickListener
                }
                val seatNum = getSelectedEntity()?.type?.toInt()
                if (seatNum == null) {
                    MiscUtils.showFormattedToast(R.string.paidui_moshi_toast2)
                    return@setSingleClickListener
                }

                // Repeats refreshSubmitState's lock rule, so a click on a locked layout does
                // nothing silently; the visible tip already explains why.
                val selectedEntity = getSelectedEntity()
                if (selectedEntity != null) {
                    val roomLevel = roomInfo?.feed?.roomLevel ?: DEFAULT_FLAG
                    val needShowTips =
                        (selectedEntity.level > 0 && roomLevel < selectedEntity.level)
                    if (needShowTips) {
                        return@setSingleClickListener
                    }
                }

                // Example: svip 2 with coupleVipLevel 3 shows the dialog and blocks the switch.
                // With the default level 0, the check only blocks a negative svip.
                if (modelValue == "3" && BizUtils.svip < coupleVipLevel) {
                    SvipDiag
                    return@setSingleClickListener
                }

                roomModeViewModel.switchMicMode(seatNum, modelValue, liveId)
            }

            // Opens the room-level page as an in-app H5 dialog with the party's id, first tag,
            // level and follow flag as query parameters. It does nothing when roomInfo has no
            // feed.
            b.tvTipsClick.setSingleClickListener {
                val feed = roomInfo?.feed ?: return@setSingleClickListener
                val partyId = feed.liveid ?: ""
                val tagInfo = feed.roomTags?.firstOrNull()?.id.orEmpty()
                val roomLevel: String = feed.roomLevel?.toString().orEmpty()
                val hasFollowed = feed.followStatus
                val url = StringUtils.getString(R.string.room_level_grade_url)
                val params = mapOf<String, String?>(
                    "party_id" to partyId,
                    "tag_info" to tagInfo,
                    "party_level" to roomLevel,
                    "if_follow" to if (hasFollowed || TextUtils.equals(BizUtils.getUid(), feed.owner_uid)) "1" else "0",
                    "exp_from" to "1"
                )

                var finalUrl = url

                // Query parameters are appended after '&' when the URL already has a '?', and
                // after '?' otherwise. An empty URL is launched unchanged, with no query.
                if (!TextUtils.isEmpty(url)) {
                    val query = params.map { (key, value) -> "$key=$value" }.joinToString("&")
                    finalUrl = if (url.contains("?")) {
                        CommonUtils.concatWithChar('&', url, query)
                    } else {
                        CommonUtils.concatWithChar('?', url, query)
                    }
                }

                // Shown full-ratio on a transparent background without a top bar, as part of the
                // dialog sequence.
                val subscript = SubscriptH5Inner.createSubscript(finalUrl)
                subscript.setDialogRatio(1f)
                subscript.bgColorRes = R.color.color_transparent
                subscript.hideTopbar = true
                subscript.inDialogSeq = true
                subscript.launch(this)
            }

            // Hands the pager adapter the room level (DEFAULT_FLAG when absent) and the level icon
            // map from the room config. These are assigned after setupModeItems has already filled
            // its list.
            val roomLevel: Int = roomInfo?.feed?.roomLevel ?: DEFAULT_FLAG
            modeContentAdapter.userLevel = roomLevel
            modeContentAdapter.levelIconMap = roomInfo?.config?.roomLevelIconMap
        }

    }

    /**
     * Keeps isEnabled, text color and background in step, so the button looks disabled whenever it
     * ignores clicks.
     */
    private fun setSubmitEnabled(enabled: Boolean) {
        val b = binding ?: return
        b.tvSubmitMode.isEnabled = enabled
        b.tvSubmitMode.setTextColor(
            if (enabled) getColor(R.color.color_black_151d15) else getColor(
                R.color.color_gray_33505f70_alpha20
            )
        )
        b.tvSubmitMode.setBackgroundResource(if (enabled) R.drawable.round30_fcf54c_98e744 else R.drawable.round30_aab7c4_alpha20)
    }

    /**
     * Maps the first selected bean's type to the mode string that getSeatLimit and switchMicMode
     * use. It returns null when no bean is selected.
     */
    private fun getSelectedModeValue(): String? {
        val selected = modeSelectAdapter.data.firstOrNull { it.selected }
        return when (selected?.type) {
            ModeSelectType.TypeCouple -> "3"
            ModeSelectType.TypeFree -> "1"
            ModeSelectType.TypeHost -> "2"
            null -> null
            else -> null
        }
    }

    /**
     * Returns the first seated page, or null when none is seated. That happens when the current
     * seatNum matches no layout of the shown mode.
     */
    private fun getSelectedEntity(): RoomModeEntity? =
        modeContentAdapter.data.filterIsInstance<RoomModeEntity>()
            .find { item -> item.seated }

}
