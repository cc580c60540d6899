/*
 * Bottom sheet showing a four-column grid of room actions supplied through refreshActions, which
 * also logs which tracked action kinds were offered. The items are kept in actions, so a list
 * passed before the view exists is still shown once afterViews builds the grid. Taps reach callers
 * through actionListener, which is handed to the adapter.
 */
package chat.bithouse.kachi.room.dialog

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowDialogFragment
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.room.manager.RoomMoreManagerActionListener
import chat.bithouse.kachi.room.manager.more.adapter.RoomMoreActionAdapter
import chat.bithouse.kachi.room.manager.more.bean.RoomMoreActionBean
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gyf.immersionbar.ImmersionBar

class RoomBottomMoreDialog : BottomShowDialogFragment() {
    private var recyclerView: RecyclerView? = null
    private val adapter = RoomMoreActionAdapter()
    private val actions = mutableListOf<MultiItemEntity>()
    /**
     * Read only in afterViews, so assign it before the view is built; later assignments never
     * reach the adapter.
     */
    var actionListener: RoomMoreManagerActionListener? = null

    override fun afterViews() {
        recyclerView=findView(R.id.rv_more_actions) as RecyclerView?
        recyclerView?.layoutManager=GridLayoutManager(context,4).apply {
            // Action items take one of the four columns; any other item spans all four and so sits
            // on its own row.
            spanSizeLookup=object :GridLayoutManager.SpanSizeLookup(){
                override fun getSpanSize(position: Int): Int {
                    val item=adapter.getItem(position)
                    return if (item is RoomMoreActionBean) {
                        1
                    }else{
                        4
                    }
                }

            }
        }
        adapter.actionListener=actionListener
        recyclerView?.adapter=adapter
        adapter.setList(this.actions)
    }

    override fun getDimAmount(): Float {
        return 0.75f
    }

    override fun getLayoutId(): Int {
        return R.layout.room_more_view
    }

    /**
     * Replaces the shown actions and logs one exposure event. Only items whose mapped kind is in
     * the set count, and non-action items map to -1 so they never match. Example: kinds 13, 2 and
     * 23 give func_list "[13, 23]".
     */
    fun refreshActions(list:ArrayList<MultiItemEntity>){
        this.actions.clear()
        this.actions.addAll(list)
        this.adapter.setList(actions)
        // action kinds whose exposure is reported
        val exposureIds = setOf(13, 14, 15, 16, 17, 23, 25)
        val exposureList = list.filter { exposureIds.contains(ExposureIdMapper(it)) }
        val funcList = exposureList.map {
            if (it is RoomMoreActionBean) it.kind else it
        }
        EventAgentWrapper.track("party_func_more_expo", "func_list" to "$funcList")
    }



    override fun onDestroyView() {
        super.onDestroyView()
        val dialog = dialog ?: return
        val activity: FragmentActivity? = activity
        // Releases the status bar styling tied to this dialog; skipped when the dialog or the host
        // activity is already gone.
        if (activity != null) {
            ImmersionBar.destroy(activity, dialog)
        }
    }

    override fun onResume() {
        ImmersionBar.with(this, true).apply {
            transparentBar() // 透明状态栏
            statusBarDarkFont(false) // 状态栏字体为浅色
            init()
        }
        super.onResume()
    }
}
