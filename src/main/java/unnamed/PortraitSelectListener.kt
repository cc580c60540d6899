/*
 * Listens for carousel selections and stores the chosen person from the activity's current
 * category as the activity's selection.
 */
package unnamed

import android.view.View
import chat.bithouse.kachi.virtual.PortraitPeopleSelectActivity
import chat.bithouse.kachi.virtual.bean.PortraitPeople
import com.dalong.library.LoopViewLayout
import com.dalong.library.listener.OnItemSelectedListener
import java.util.Objects

/**
 * PortraitPeopleSelectActivity 中轮播选中人物的监听。
 */
class PortraitSelectListener(val activity: PortraitPeopleSelectActivity) :
    OnItemSelectedListener,
    LoopViewLayout.OnMovedListener {

    override fun onItemSelected(i: Int) {
        val people: PortraitPeople? = activity.category?.list?.get(i)
        // If category or its list is null, curr becomes null, yet ivHi is still shown.
        activity.curr = people
        activity.binding.ivHi.setVisibility(View.VISIBLE)
        Objects.toString(activity.curr)
    }
}
