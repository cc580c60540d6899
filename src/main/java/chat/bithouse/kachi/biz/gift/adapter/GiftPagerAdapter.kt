/*
 * Pager adapter that builds one GiftContentFragment per page spec and hands it the page key and
 * gift type as arguments. It uses stable ids from the specs, so pages can change without mixing up
 * fragments.
 */
package chat.bithouse.kachi.biz.gift.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import chat.bithouse.kachi.biz.gift.fragment.GiftContentFragment
import chat.bithouse.kachi.biz.gift.vm.GiftPageSpec

class GiftPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * This must be assigned before the pager first asks for its item count, because reading an
     * uninitialized lateinit throws.
     */
    lateinit var pages: List<GiftPageSpec>

    override fun getItemCount(): Int = pages.size

    /**
     * getItemId and containsItem must agree on stableId so FragmentStateAdapter can match existing
     * fragments to pages when the list changes.
     */
    override fun getItemId(position: Int) = pages[position].stableId

    override fun containsItem(itemId: Long) = pages.any { it.stableId == itemId }

    override fun createFragment(position: Int): Fragment {
        val giftType = pages[position].giftType
        val key = pages[position].key
        return GiftContentFragment().apply {
            arguments = Bundle().apply {
                putString("gift_page_key", key)
                putInt("gift_type", giftType.toInt())
            }
        }
    }
}
