/*
 * Runs one of two deferred jobs on a DynamicContainerFragment, chosen by type. Type 0 builds the
 * three-page discover pager and binds the tab strip to it, but only while the fragment's view is
 * the binding root and no adapter exists yet. Any other type syncs announcement listening with the
 * fragment's visibility and then asks the main view model to check the room-guide popup.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import chat.bithouse.kachi.biz.baseui.SimpleFragmentStateAdapter;
import chat.bithouse.kachi.biz.baseui.kt.ViewPager2KtKt;
import chat.bithouse.kachi.biz.baseui.widget.tabstrip.MainPagerSlidingTabStrip;
import chat.bithouse.kachi.databinding.FragmentMainDiscoverBinding;
import chat.bithouse.kachi.dynamic.DynamicContainerFragment;
import chat.bithouse.kachi.dynamic.DynamicFragment;
import chat.bithouse.kachi.main.vm.MainVM;

import java.util.ArrayList;

public final class DynamicContainerTask implements Runnable {
    public final byte type;
    public final DynamicContainerFragment vel;

    public DynamicContainerTask(DynamicContainerFragment fragment, byte type) {
        this.type = type;
        this.vel = fragment;
    }

    @Override
    public final void run() {
        byte type = this.type;
        DynamicContainerFragment vel = this.vel;
        switch(type) {
        case (byte)0:
            // Set up the pager and tabs once, while the fragment still shows this binding's view
            ViewPager2.OnPageChangeCallback callback = vel.pageChangeCallback;
            ArrayList titles = vel.tabTitles;
            ArrayList fragments = vel.fragments;
            FragmentMainDiscoverBinding binding = vel.binding;
            // The pagerAdapter == null test makes setup one-time: a second type-0 run does
            // nothing. A view whose root is not this binding's also skips setup.
            if (binding != null && vel.isAdded() && vel.getView() == binding.getRoot() && vel.pagerAdapter == null) {
               // The list is cleared first so it holds exactly the three new pages, created with
               // "1", "2" and "3" in that order.
               fragments.clear();
               fragments.add(DynamicFragment.Companion.newInstance("1"));
               fragments.add(DynamicFragment.Companion.newInstance("2"));
               fragments.add(DynamicFragment.Companion.newInstance("3"));
               vel.pagerAdapter = new SimpleFragmentStateAdapter(vel, fragments, titles);
               // Unregistering before registering keeps the fragment's page callback attached only
               // once, even if it was already on this pager.
               binding.viewPager.unregisterOnPageChangeCallback(callback);
               binding.viewPager.setAdapter(vel.pagerAdapter);
               binding.viewPager.registerOnPageChangeCallback(callback);
               MainPagerSlidingTabStrip tabLayout = binding.tabLayout;
               ViewPager2 viewPager = binding.viewPager;
               // Detaches the strip from any earlier pager before pointing it at this one.
               tabLayout.unbindViewPager();
               tabLayout.viewPager = viewPager;
               RecyclerView.Adapter adapter = viewPager.getAdapter();
               // Titles bind only when they match the adapter one for one. With three pages, three
               // titles bind; an empty or two-entry list leaves the strip holding the pager but
               // with no titles, adapter or callbacks.
               if (adapter != null && !titles.isEmpty() && titles.size() == adapter.getItemCount()) {
                  tabLayout.titles = new ArrayList(titles);
                  tabLayout.adapter = adapter;
                  tabLayout.viewPager.registerOnPageChangeCallback(tabLayout.pageChangeCallback);
                  tabLayout.adapter.registerAdapterDataObserver(tabLayout.adapterDataObserver);
                  tabLayout.refreshTabs();
               }

               binding.tabLayout.setOnTabClickListener(new TypedDispatcher((byte)26));
               // Opens on index 1, the page built with "2", and false skips the scroll animation.
               binding.viewPager.setCurrentItem(1, false);
               ViewPager2 pager = binding.viewPager;
               // Passes 3, the page count, as the offscreen limit.
               ViewPager2KtKt.setOffscreenPageLimitWhenIdle(pager, fragments.size());
            }
            break;
        default:
            // Any type other than 0 lands here; a null mainVm leaves only the announcement update.
            vel.setAnnouncementListening(vel.isVisible());
            MainVM mainVm = vel.mainVm;
            if (mainVm != null) {
               mainVm.checkRoomGuidePop();
            }
        }

    }
}
