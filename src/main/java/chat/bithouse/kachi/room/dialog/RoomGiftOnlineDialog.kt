/*
 * Hosts a bottom sheet with two tabs, a gift list and an online user list, each shown as a child
 * fragment inside fl_content. A tab click restyles both labels, swaps the tab bar background and
 * calls selectTab. selectTab hides every child, lazily creates or shows the chosen fragment, and
 * caps lifecycles so only the visible tab is resumed. User clicks in either list reach
 * onItemAction with the user id and a code for that tab, and initViews opens the gift tab by
 * simulating its click.
 */
package chat.bithouse.kachi.room.dialog

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowVBDialogFragment
import chat.bithouse.kachi.databinding.DialogRoomGiftOnlineListBinding
import chat.bithouse.kachi.room.view.giftonline.GiftTabFragment
import chat.bithouse.kachi.room.view.giftonline.OnlineListFragment
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.gyf.immersionbar.ImmersionBar

class RoomGiftOnlineDialog : BottomShowVBDialogFragment<DialogRoomGiftOnlineListBinding>() {

    private var giftTabFragment: GiftTabFragment? = null
    private var onlineListFragment: OnlineListFragment? = null
    /**
     * When true, isWithinShowDelay reports false whatever the base class decides.
     */
    var dismissLocked: Boolean = false

    private val titleTextSize = 15f
    private val subTextSize = 14f

    /**
     * Read when a tab fragment is built, so set these before the views initialize; the gift
     * fragment keeps its creation-time values, while the online fragment is refreshed on every
     * switch to its tab.
     */
    var roomId = ""
    var targetUserId: String = ""
    var source: String = ""
    var giftItems = arrayListOf<Any>()
    var onItemAction: (String, String) -> Unit = { _, _ -> }

    override fun getLayoutId(): Int = R.layout.dialog_room_gift_online_list

    override fun getDimAmount(): Float = 0.75f

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return DialogRoomGiftOnlineListBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        val viewBinding = binding ?: return
        ImmersionBar.with(this, true)
            .transparentBar()
            .statusBarDarkFont(false)
            .init()

        viewBinding.tvTabGift.text = StringUtils.getString(R.string.paidui_yonghu_songli)
        viewBinding.tvTabOnline.text = StringUtils.getString(R.string.paidui_yonghu_zaixian)

        viewBinding.tvTabGift.setSingleClickListener {
            TrackInstrument.trackViewOnClick(javaClass, it)
            styleSelectedTab(viewBinding.tvTabGift)
            styleUnselectedTab(viewBinding.tvTabOnline)
            binding?.vTopTab?.setBackgroundResource(R.drawable.bg_room_gift_online_tab_left)
            selectTab(0)
        }

        viewBinding.tvTabOnline.setSingleClickListener {
            TrackInstrument.trackViewOnClick(javaClass, it)
            styleUnselectedTab(viewBinding.tvTabGift)
            styleSelectedTab(viewBinding.tvTabOnline)
            binding?.vTopTab?.setBackgroundResource(R.drawable.bg_room_gift_online_tab_right)
            selectTab(1)
        }

        if (BizUtils.isRtl()) {
            // Mirrors the tab bar background for right-to-left layouts, posted to the view's queue
            // so it runs after the current initialization pass.
            viewBinding.vTopTab.post { viewBinding.vTopTab.scaleX = -1f }
        }

        // Goes through the click listener so the first tab gets the same styling, background and
        // fragment selection as a user tap.
        viewBinding.tvTabGift.performClick()
    }

    override fun isWithinShowDelay(): Boolean {
        return !dismissLocked && super.isWithinShowDelay()
    }

    private fun selectTab(selectedTab: Int) {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        val fragments = childFragmentManager.fragments

        // Hiding every existing child first leaves only the fragment shown below visible.
        for (fragment in fragments) {
            fragmentTransaction.hide(fragment)
        }


        when (selectedTab) {
            0 -> {
                if (giftTabFragment == null) {
                    giftTabFragment = GiftTabFragment().apply {
                        partyId = this@RoomGiftOnlineDialog.roomId
                        partyDisplayId = this@RoomGiftOnlineDialog.targetUserId
                        userInfoClickListener = { userId: String ->
                            onItemAction(
                                userId,
                                "3"
                            )
                        }
                    };
                    // Hidden fragments stay attached, so switching back reuses the same instance
                    // and its state.
                    fragmentTransaction.add(R.id.fl_content, giftTabFragment!!, "GiftTabFragment")
                } else {
                    fragmentTransaction.show(giftTabFragment!!)
                }
                updateFragmentStates(giftTabFragment)
            }

            1 -> {
                if (onlineListFragment == null) {
                    onlineListFragment = OnlineListFragment().apply {
                        listTag = roomId
                        onlineUsers = giftItems
                        partyDisplayId = this@RoomGiftOnlineDialog.targetUserId
                        userCount = this@RoomGiftOnlineDialog.source
                        userClickListener = { userId: String ->
                            onItemAction(
                                userId,
                                "4"
                            )
                        }
                    };
                    fragmentTransaction.add(
                        R.id.fl_content,
                        onlineListFragment!!,
                        "OnlineListFragment"
                    )
                } else {
                    // Unlike the gift tab, an existing online list gets the current field values
                    // and a fresh click callback each time its tab is chosen.
                    onlineListFragment?.apply {
                        listTag = roomId
                        onlineUsers = giftItems
                        partyDisplayId = this@RoomGiftOnlineDialog.targetUserId
                        userCount = this@RoomGiftOnlineDialog.source
                        userClickListener = { userId: String ->
                            onItemAction(
                                userId,
                                "4"
                            )
                        }
                    };
                    fragmentTransaction.show(onlineListFragment!!)
                }
                updateFragmentStates(onlineListFragment)
            }
        }
        fragmentTransaction.commit()
    }

    /**
     * Caps the selected fragment at RESUMED and the other at STARTED, each in its own transaction,
     * so the hidden tab is started but not resumed.
     */
    private fun updateFragmentStates(fragmentToSelect: Fragment?) {
        val fragments = listOf(giftTabFragment, onlineListFragment)

        for (fragment in fragments) {
            // The loop stops at the first fragment not yet created, so while giftTabFragment is
            // null the online fragment is not processed here.
            fragment ?: break
            val state = if (fragment == fragmentToSelect) {
                Lifecycle.State.RESUMED
            } else {
                Lifecycle.State.STARTED
            }
            // A fragment added by the still-pending selectTab transaction is not added yet, so it
            // is skipped on its first display.
            if (fragment.isAdded) {
                childFragmentManager.beginTransaction().also {
                    it.setMaxLifecycle(fragment, state)
                }.commit()
            }
        }
    }

    private fun styleUnselectedTab(view: TextView) {
        val context = context ?: return
        view.setTextColor(context.getColor(R.color.color_gray_919da7))
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, BizUtils.dpToPx(subTextSize).toFloat())
        // The cast requires the labels to sit directly in a ConstraintLayout; unselected tabs get
        // 14dp text and a 7dp bottom margin, against 15dp and 12dp for the selected one.
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = BizUtils.dpToPx(7f)

    }

    private fun styleSelectedTab(view: TextView) {
        val context = context ?: return
        view.setTextColor(context.getColor(R.color.color_black_151d15))
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, BizUtils.dpToPx(titleTextSize).toFloat())
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = BizUtils.dpToPx(12f)

    }

    /**
     * Releases the ImmersionBar setup from initViews; nothing is released if the activity or
     * dialog is already gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val window = dialog
        if (window != null) {
            activity?.let { ImmersionBar.destroy(it, window) }
        }
    }
}
