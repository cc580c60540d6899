/*
 * Runs one deferred UI or job action, with the action chosen by opcode at run time. target and
 * argument are untyped and cast per opcode, so each caller must pair them with the types that
 * opcode expects, or run() throws ClassCastException. The actions cover guide animations on the
 * visible discover page, a pay-listener callback, finishing a scheduler job, dispatching a jump,
 * toggling a wallet red dot, one-time pager setup on the party screen, and joining a random room.
 */
package unnamed

import android.app.job.JobParameters

import chat.bithouse.kachi.biz.base.jump.data.JumpData
import chat.bithouse.kachi.biz.base.manager.GuildAnimManager
import chat.bithouse.kachi.biz.baseui.SimpleFragmentStateAdapter
import chat.bithouse.kachi.biz.baseui.kt.setOffscreenPageLimitWhenIdle
import chat.bithouse.kachi.biz.feed.data.LiveFeed
import chat.bithouse.kachi.databinding.FragmentMainDiscoverBinding
import chat.bithouse.kachi.databinding.FragmentMainPartyBinding
import chat.bithouse.kachi.dispatch.GlobalDispatchManager
import chat.bithouse.kachi.dynamic.DynamicContainerFragment
import chat.bithouse.kachi.dynamic.DynamicFragment
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.main.api.MyPageRedDotBean
import chat.bithouse.kachi.main.my.wallet.MyCoinsActivity
import chat.bithouse.kachi.main.party.PartyFragment
import chat.bithouse.kachi.payment.listener.BaseGooglePayUpdateListener
import chat.bithouse.kachi.utils.PartyUtils

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

/**
 * Runs one of several deferred actions, chosen by [opcode], on [target] and [argument].
 */
class SwitchRunnable2(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val opcode: Byte
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (opcode.toInt()) {
            2 -> {
                val fragmentMainDiscoverBinding = target as FragmentMainDiscoverBinding
                val dynamicContainerFragment = argument as DynamicContainerFragment
                // getOrNull returns null when the pager index lies outside the fragment list, so
                // an out-of-range page skips the animation.
                val fragment = dynamicContainerFragment.fragments.getOrNull(fragmentMainDiscoverBinding.viewPager.currentItem)
                var dynamicFragment: DynamicFragment? = null
                if (fragment is DynamicFragment) {
                    dynamicFragment = fragment
                }
                if (dynamicFragment != null) {
                    // The like key is checked first. The comment key is queried only when the like
                    // check returns false, so at most one guide animation plays per run.
                    if (GuildAnimManager.consumePendingAnim("key_Dynamic_Like_Anim")) {
                        dynamicFragment.showGuideAnim(1)
                    } else if (GuildAnimManager.consumePendingAnim("key_Dynamic_Comment_Anim")) {
                        dynamicFragment.showGuideAnim(2)
                    }
                }
            }
            8 -> (target as Function1<BaseGooglePayUpdateListener, *>).invoke(argument as BaseGooglePayUpdateListener)
            // false tells JobService not to reschedule this job.
            16 -> (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            20 -> {
                val mainActivity = target as MainActivity
                val jumpData = argument as JumpData
                GlobalDispatchManager.dispatchJump(mainActivity, jumpData)
            }
            24 -> {
                val myCoinsActivity = target as MyCoinsActivity
                val myPageRedDotBean = argument as MyPageRedDotBean?
                myCoinsActivity.binding.vSuperGiftDot.visibility =
                    if (myPageRedDotBean == null || !myPageRedDotBean.checkShowSuperValueGiftDot()) 8 else 0
            }
            28 -> {
                val partyFragment = target as PartyFragment
                val fragmentMainPartyBinding = argument as FragmentMainPartyBinding
                // Guarded on pagerAdapter being null, so repeated runs set up the pager and tab
                // strip only once.
                if (partyFragment.pagerAdapter == null) {
                    val simpleFragmentStateAdapter = SimpleFragmentStateAdapter(partyFragment, partyFragment.fragments, partyFragment.titles)
                    partyFragment.pagerAdapter = simpleFragmentStateAdapter
                    fragmentMainPartyBinding.vpCategory.adapter = simpleFragmentStateAdapter
                    fragmentMainPartyBinding.pagerTabstripCategory.setViewPager(fragmentMainPartyBinding.vpCategory)
                    // Opens on the second page (index 1) rather than the first.
                    fragmentMainPartyBinding.vpCategory.currentItem = 1
                    val vpCategory = fragmentMainPartyBinding.vpCategory
                    // Keeps every category page alive by using the fragment count as the offscreen
                    // limit.
                    vpCategory.setOffscreenPageLimitWhenIdle(partyFragment.fragments.size)
                }
            }
            else -> {
                // This branch catches every opcode not listed above. Only the LiveFeed may be
                // null, in which case no jump happens, while argument must still be a
                // PartyFragment.
                val liveFeed = target as LiveFeed?
                val partyFragment2 = argument as PartyFragment
                if (liveFeed != null) {
                    PartyUtils.jumpToRoom(partyFragment2.activity, liveFeed, "RandomRoom")
                }
            }
        }
    }
}
