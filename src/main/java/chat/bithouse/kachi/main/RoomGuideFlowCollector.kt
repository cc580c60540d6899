/*
 * Renders each room-guide event as a floating card on the main screen. On the first emission the
 * stub layout is inflated and its binding is cached on the activity, so every later emission
 * reuses the same views. Each emission fills in the cover, the texts and the online avatars,
 * rewires the click listeners, restarts the close countdown, starts the fade-in and logs an
 * exposure event. The only state held here is the countdown Job.
 */
package chat.bithouse.kachi.main

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.biz.feed.data.LiveFeedLinkInfo
import chat.bithouse.kachi.databinding.LayoutRoomGuideFloatBinding
import chat.bithouse.kachi.dynamic.DynamicContainerFragment
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.api.RoomGuideInfo
import chat.bithouse.kachi.main.discover.DiscoverFragment
import chat.bithouse.kachi.main.message.MessageFragment
import chat.bithouse.kachi.main.my.MyFragment
import chat.bithouse.kachi.main.party.PartyFragment
import chat.bithouse.kachi.main.party.adapter.PartyOnlinePlayerAdapter
import chat.bithouse.kachi.main.party.adapter.PartySubAdapter
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import unnamed.MainActivityBarRunnable

internal class RoomGuideFlowCollector(private val activity: MainActivity) : FlowCollector<RoomGuideInfo> {

    /**
     * Null until the first emission. The Job is held per collector instance, so only countdowns
     * started by this instance get cancelled.
     */
    private var countdownJob: Job? = null

    override suspend fun emit(value: RoomGuideInfo) {
        val mPartyItemDecoration: PartySubAdapter.PartyOnlineItemDecoration = activity.onlineItemDecoration
        // inflate the room guide view once
        if (null == activity.roomGuideBinding) {
            activity.roomGuideBinding =
                LayoutRoomGuideFloatBinding.bind(activity.binding.includeRoomGuide.inflate())
        }
        // The non-null assertion holds because the block above assigns the binding when it is
        // missing.
        val roomGuideBinding = activity.roomGuideBinding!!
        // show room guide
        val root = roomGuideBinding.root
        // room cover url
        val coverUrl = value.roomInfo?.cover
        val ivRoomGuideCover = roomGuideBinding.ivRoomGuideCover
        val imageLoader = Coil.imageLoader(ivRoomGuideCover.context)
        val imageRequest = ImageRequest.Builder(ivRoomGuideCover.context)
            .data(coverUrl)
            .target(ivRoomGuideCover)
            .build()
        imageLoader.enqueue(imageRequest)
        // room guide base info
        roomGuideBinding.tvRoomGuideName.text = value.roomInfo?.name
        // A missing room or count shows empty text instead of "null".
        roomGuideBinding.tvRoomGuideOnlineCount.text = value.roomInfo?.onlineCount?.toString() ?: ""
        roomGuideBinding.tvRoomGuideMsg.text = value.description
        // find the tab name
        val tabName: String = when (activity.currentFragment) {
            is DiscoverFragment -> "Discover"
            is DynamicContainerFragment -> "Dynamics"
            is PartyFragment -> "Party"
            is MessageFragment -> "Message"
            is MyFragment -> "My"
            else -> ""
        }
        // show online info view list
        val onlinePlayerAdapter: BaseRVAdapter<LiveFeedLinkInfo> = PartyOnlinePlayerAdapter()
        roomGuideBinding.rvRoomGuideOnline.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // The decoration object is shared across emissions. Removing it before adding keeps one
        // copy on the list, since adding it twice would apply its offsets twice.
        roomGuideBinding.rvRoomGuideOnline.removeItemDecoration(mPartyItemDecoration)
        roomGuideBinding.rvRoomGuideOnline.addItemDecoration(mPartyItemDecoration)
        // A fresh adapter is created each time, so avatars from a previous event are not kept.
        roomGuideBinding.rvRoomGuideOnline.adapter = onlinePlayerAdapter
        // Each online entry becomes a LiveFeedLinkInfo carrying only its avatar. A null room or
        // null online list gives an empty list.
        val onlineList = value.roomInfo?.online?.map { info ->
            LiveFeedLinkInfo().apply { avatar = info.avatar }
        } ?: emptyList()
        onlinePlayerAdapter.setData(onlineList)
        // close
        roomGuideBinding.ivRoomGuideClose.setSingleClickListener(MainActivityRoomGuideCloseClick(activity))
        // enter room
        roomGuideBinding.ivRoomGuideBtBg.setSingleClickListener(MainActivityRoomGuideGoClick(activity, value, tabName))
        roomGuideBinding.root.setSingleClickListener(MainActivityRoomGuideTrackOnlyClick)
        // count down
        val closeCountdown = value.closeCountdown ?: 8
        roomGuideBinding.tvRoomGuideBtTime.text = "(${closeCountdown}s)"
        // Cancelling before relaunching means a second event does not leave the earlier countdown
        // running on the same binding.
        countdownJob?.cancel()
        countdownJob = launch(activity, { showRoomGuideCountdown(closeCountdown, roomGuideBinding, activity) }, null)
        // anim
        root.visibility = View.INVISIBLE
        val alphaInRunnable = MainActivityBarRunnable(root, 1)
        // post queues the runnable on the view, so it runs later, not inside this call.
        root.post(alphaInRunnable)
        // track
        EventAgentWrapper.track(
            "party_guide_expo",
            "party_id" to (value.roomInfo?.liveId ?: ""),
            "party_display_id" to (value.roomInfo?.outId ?: ""),
            "party_type" to (value.triggerRoomType ?: ""),
            "user_group" to (value.userType ?: ""),
            "round" to (value.receiveCount ?: ""),
            "caption" to (value.dotDescription ?: ""),
            "tab_name" to tabName,
            "user_cnt" to (value.roomInfo?.onlineCount?.toString() ?: ""),
        )
    }
}
