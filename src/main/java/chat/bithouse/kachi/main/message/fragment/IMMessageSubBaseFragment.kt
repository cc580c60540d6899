/*
 * A base fragment for conversation-list tabs. It inflates a fixed layout and wires a vertical
 * RecyclerView with an adapter from createAdapter and pull-to-refresh and load-more to the
 * subclass's loadData. New batches come in through addConversations, which drops duplicates by
 * targetId and prepends the rest. refreshWithDiff instead replaces the whole list with
 * getAllConversations and lets DiffUtil post change payloads. Most hooks default to no-ops for
 * subclasses to override.
 */
package chat.bithouse.kachi.main.message.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.biz.im.BizIM
import chat.bithouse.kachi.biz.im.data.TConversation
import chat.bithouse.kachi.main.message.conversation.adapter.IMConversationAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import java.util.LinkedHashSet
import unnamed.IMRefreshListener

/**
 * IM 子页面基类
 */
abstract class IMMessageSubBaseFragment : BaseFragment(){

    /**
     * This is the source of the new list in refreshWithDiff. A subclass can override it to show a
     * filtered subset.
     */
    open fun getAllConversations(): ArrayList<TConversation> {
        return BizIM.getInstance().conversations
    }

    /**
     * This gate is used by addConversations on every call except the first. Returning false stops
     * the insert, but onDataChanged still receives the batch.
     */
    open fun canAddData(data: ArrayList<TConversation>): Boolean {
        return true
    }

    open fun onDataChanged(conversations: ArrayList<TConversation>) {

    }


    /**
     * Declared final so every subclass shares this layout, because onViewCreated looks up fixed
     * ids in it.
     */
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_im_conversation, container, false)
    }


    override fun refreshData() {

    }


    /**
     * The adapter listener is assigned before the adapter is attached to the RecyclerView. Refresh
     * and load-more each get their own IMRefreshListener for this fragment, and the list starts on
     * the empty view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLoadingManager(findView<ViewGroup>(R.id.container))
        allTextView = findView<TextView>(R.id.allTV)
        onlineTextView = findView<TextView>(R.id.onlineTV)
        unReadTextView = findView<TextView>(R.id.unReadTV)
        recyclerView = findView<RecyclerView>(R.id.rv_im_conversations)
        refreshLayout = findView<SmartRefreshLayout>(R.id.srl)
        recyclerView?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        recyclerView?.addItemDecoration(GridItemDecoration(0, 0, 0))
        val conversationAdapter = createAdapter()
        adapter = conversationAdapter
        conversationAdapter.conversationAdapterListener = createAdapterListener()
        recyclerView?.adapter = adapter
        refreshLayout?.setOnRefreshListener(IMRefreshListener(this))
        refreshLayout?.setOnLoadMoreListener(IMRefreshListener(this))
        showEmptyView()
    }

    abstract class SimpleConversationAdapterListener : ConversationAdapterListener{}


    /**
     * Needs onViewCreated to have run, because the cast on recyclerView's layout manager fails if
     * it is null. The scroll anchor is read before the data changes. Example: if the first visible
     * row is 5 and its top is -40, an unpinned update restores (5, -40), while a pinned session
     * scrolls to (0, 0).
     */
    fun refreshWithDiff(session:TConversation) {
        val adapterS = adapter ?: return
        val recyclerViewS = adapterS.data ?: return
        val oldList = recyclerViewS.toList()
        val layoutManager = recyclerView?.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val topOffset = recyclerView?.getChildAt(0)?.top ?: 0

        val newList = getAllConversations().toList()
        val diffResult = DiffUtil.calculateDiff(ConversationDiffCallback(oldList, newList))

        // The adapter's list is swapped in place before dispatchUpdatesTo, so the list already
        // matches newList when the notifications bind rows.
        recyclerViewS.clear()
        recyclerViewS.addAll(newList)
        diffResult.dispatchUpdatesTo(adapterS)

        // 置顶会话滚动到顶部，否则保持当前位置
        val isTopData = session.pinned
        val scrollPosition = if (isTopData) 0 else firstVisibleItemPosition
        val offset = if (isTopData) 0 else topOffset
        layoutManager.scrollToPositionWithOffset(scrollPosition, offset)
        onConversationUpdated(session)
    }

    open fun onConversationUpdated(conversation: TConversation) {

    }

    /**
     * DeleteDialogClickListener passes null here for action type 1 and a real callback only for
     * pinned conversations.
     */
    open fun confirmDelete(session:TConversation, callback: IUIKitCallback<Long>?) {
    }

    open fun onConversationDeleted(conversation: TConversation) {

    }

    /**
     * existingIds is seeded with the targetIds already shown, and add returns false for any id
     * already present. That drops both shown ids and repeats within the batch. Example: with A and
     * B shown and chats B, C, C, only C is inserted at position 0.
     */
    fun addConversations(chats:ArrayList<TConversation>){
        val recyclerViewS = adapter
        val existingIds = LinkedHashSet<String>()
        recyclerViewS?.data?.forEach { existingIds.add(it.targetId) }
        val filteredList = chats.filter { existingIds.add(it.targetId) }
        val distinctchats = ArrayList(filteredList)
        if (isFirstLoad || canAddData(distinctchats)) {
            isFirstLoad = false
            recyclerViewS?.addData(0, distinctchats)
        }
        onDataChanged(distinctchats)
    }


    /**
     * Rows count as the same item when their conversationId matches. Their contents count as
     * unchanged only when TConversation.equals holds.
     */
    class ConversationDiffCallback(
        private val oldList: List<TConversation>,
        private val newList: List<TConversation>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].conversationId == newList[newItemPosition].conversationId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        /**
         * Builds a map of the fields that changed, using the adapter's key names, or returns null
         * when none of the listed fields differ. Example: if only unreadCount goes from 2 to 3,
         * the payload is {"unReadCount": 3}. Null face URLs, texts and names become "", and a null
         * time becomes 0L.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]
            val changes = mutableMapOf<String, Any?>()
            if(old.onlineState != new.onlineState){
                changes["onlineState"] = new.onlineState
            }
            if(old.inLive != new.inLive){
                changes["in_live"] = new.inLive
            }
            if(old.liveId != new.liveId){
                changes["liveid"] = new.liveId
            }
            if(old.relationRemark != new.relationRemark){
                changes["relationRemark"] = new.relationRemark
            }
            if(old.hasPhotoWall != new.hasPhotoWall){
                changes["hasPhotoWall"] = new.hasPhotoWall
            }
            if(old.verified != new.verified){
                changes["verified"] = new.verified
            }
            if(old.gender != new.gender){
                changes["gender"] = new.gender
            }
            if(old.unreadCount != new.unreadCount){
                changes["unReadCount"] = new.unreadCount
            }
            if(old.faceUrl !=new.faceUrl){
                changes["cover"] = new.faceUrl ?: ""
            }
            if(old.lastMessageText != new.lastMessageText){
                changes["content"] = new.lastMessageText ?: ""
            }
            if(old.lastMessageTime !=new.lastMessageTime){
                changes["mTime"] = new.lastMessageTime ?: 0L
            }
            if(old.showName != new.showName){
                changes["title"] = new.showName ?: ""
            }
            return if (changes.isEmpty()) null else changes
        }
    }

    /**
     * Any exception from the loading manager is swallowed, so calling this before
     * initLoadingManager cannot crash the fragment.
     */
    fun showEmptyView() {
        try {
            loadingManager?.setEmptyText(StringUtils.getString(R.string.no_focus_tips))
            loadingManager?.setEmptyIcon(R.drawable.empty_no_news)
            loadingManager?.showEmpty()
        } catch (e: Exception) {
        }
    }

    /** Pull-to-refresh: loads the first page again. */
    override fun refresh() {
        loadData(true)
    }

    /**
     * JvmStatic exposes this as a static method to Java callers. It requests the next page by
     * passing false.
     */
    companion object {
        @JvmStatic
        fun loadMore(fragment: IMMessageSubBaseFragment) {
            fragment.loadData(false)
        }
    }

    open fun createAdapter(): IMConversationAdapter {
        return IMConversationAdapter()
    }

    abstract fun createAdapterListener(): ConversationAdapterListener
    interface ConversationAdapterListener {

    }
    var recyclerView: RecyclerView? =null
    var allTextView : TextView?=null
    var onlineTextView : TextView?=null
    var unReadTextView : TextView?=null
    var refreshLayout: SmartRefreshLayout? = null
    var adapter : BaseQuickAdapter<TConversation,*>? =null
    /**
     * Lets the first addConversations call bypass canAddData once, after which it is cleared.
     */
    var isFirstLoad = true

    /**
     * Subclasses receive true for a refresh and false for load-more from this class. The type also
     * allows null.
     */
    abstract fun loadData(isRefresh: Boolean?)

    /**
     * Matches the first adapter row whose groupId equals the argument (TextUtils.equals tolerates
     * nulls) and deletes it through BizIM by that row's targetId. Nothing happens when no row
     * matches.
     */
    fun deleteConversationByName(groupId:String) {
        val recyclerViewS = adapter
        val conversation = recyclerViewS?.data?.firstOrNull { TextUtils.equals(groupId, it.groupId) }
        if(conversation!=null){
            BizIM.getInstance().deleteConversation2(conversation.targetId)
        }
    }
}
