/*
 * Shows emoticons in a five-column grid with a banner telling the user which room level unlocks
 * them. The caller fills the public fields before the view is created, because onViewCreated reads
 * the list, level and party ids once. It hands the list and level to the adapter, logs an exposure
 * event, and shows the banner only when the room is below the unlock level. Taps on the banner go
 * to onLockTipsClick.
 */
package chat.bithouse.kachi.biz.gift.emoticons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.biz.gift.databinding.BizGiftFragmentEmoticonsContentBinding
import chat.bithouse.kachi.biz.gift.emoticons.adapter.RoomEmoticonsAdapter
import chat.bithouse.kachi.biz.gift.emoticons.data.EmoticonItem
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper

class EmojiContentFragment : BaseFragment() {

    /**
     * Built once in init, so it outlives each view; every onViewCreated attaches it to the new
     * RecyclerView again.
     */
    private val adapter: RoomEmoticonsAdapter
    var emoticons: List<EmoticonItem>? = null
    var partyLevel: Int = 0
    /**
     * Null until onCreateView inflates it; onViewCreated returns early while it is null.
     */
    var binding: BizGiftFragmentEmoticonsContentBinding? = null
    var partyId: String = ""
    var partyDisplayId = ""
    var onEmoticonClick: (EmoticonItem) -> Unit = {}
    var onLockTipsClick: () -> Unit = {}

    init {
        adapter = RoomEmoticonsAdapter()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = BizGiftFragmentEmoticonsContentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return

        adapter.fragmentListener = OnViewCreatedListener(this)

        val layoutManager = GridLayoutManager(context, 5)
        binding.recyclerView.layoutManager = layoutManager

        binding.recyclerView.addItemDecoration(GridItemDecoration(0, 0, 0))

        binding.recyclerView.adapter = adapter

        // These values are copied in once here, so changing partyLevel or emoticons afterwards
        // does not update the grid.
        adapter.roomLevel = partyLevel
        adapter.setData(emoticons)

        binding.clLockTips.setSingleClickListener {
            onLockTipsClick()
        }

        // Logged on every view creation, whether or not the banner ends up visible.
        EventAgentWrapper.track(
            "party_limit_display_expo",
            Pair("exp_from", "1"),
            Pair("party_id", partyId),
            Pair("party_display_id", partyDisplayId),
            Pair("party_level", partyLevel.toString()),
        )

        // The first emoticon's unlock level decides whether the lock tips are shown
        val unlockLevel = emoticons?.firstOrNull()?.unlockRoomLevel ?: 0

        // Tips show while the room is below the unlock level, e.g. unlock 5 with level 4
        // shows them and level 5 hides them. A null or empty list gives 0, which hides them.
        val needShowTips = unlockLevel > 0 && (partyLevel < unlockLevel)
        // The text is set even when the banner is hidden, so with no unlock level it is formatted
        // with 0.
        binding.tvLockTips.text =
            StringUtils.getString(R.string.roomlevel_privilege_limit_toast, unlockLevel.toString())
        binding.clLockTips.visibility = if (needShowTips) View.VISIBLE else View.GONE

        if (BizUtils.isRtl()) {
            binding.ivRightArrow.scaleX = -1f
        }

    }
}
