/*
 * Runs the search screen: a keyword field with clear and search controls, a history view shown
 * while the field is empty, and a result list whose container a LoadingManager switches between
 * loading, error, empty and content. The IME search action, the search button and a loading retry
 * all lead to doSearch. doSearch tracks the query, saves it to history, sends a SearchRequest and
 * hides the history view. The response's typed sections are flattened into one list of
 * SearchResultItemBean rows, each header followed by its items and keyed by numeric type codes
 * that the adapter listener reads back to open user, room or see-all screens. onCreate must bind
 * the views before any of these paths run, and onDestroy releases the loading manager.
 */
package chat.bithouse.kachi.main.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.IntentUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.LoadingManager
import chat.bithouse.kachi.biz.baseui.SimpleTextWatcher
import chat.bithouse.kachi.biz.feed.data.LiveFeed
import chat.bithouse.kachi.databinding.ActivitySearchBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.utils.JSONUtils
import chat.bithouse.kachi.lib.utils.ThreadUtils
import chat.bithouse.kachi.lib.utils.Utils
import chat.bithouse.kachi.main.my.GridItemDecoration
import chat.bithouse.kachi.main.my.UserDetailActivity
import chat.bithouse.kachi.main.search.adapter.SearchResultAdapter
import chat.bithouse.kachi.main.search.bean.BizGroupInfo
import chat.bithouse.kachi.main.search.bean.SearchResultItemBean
import chat.bithouse.kachi.main.search.bean.SearchResultListItemBean
import chat.bithouse.kachi.main.search.request.SearchRequest
import chat.bithouse.kachi.main.search.view.SearchHistoryView
import chat.bithouse.kachi.utils.PartyUtils
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.gyf.immersionbar.ImmersionBar
import java.lang.ref.WeakReference

class SearchActivity : BizBaseActivity(), View.OnClickListener, LoadingManager.LoadingRetryCallback {

    companion object {
        /**
         * A null context falls back to the application object from BizUtils, so callers without an
         * Activity can still open the screen.
         */
        fun start(activity: Context?) {
            val ac = activity ?: BizUtils.getApp()
            val intent = Intent(ac, SearchActivity::class.java)
            IntentUtils.startIntent(ac, intent)
        }
    }

    private var binding: ActivitySearchBinding? = null
    /**
     * Not private; doSearch, getKeyword and the result callbacks read it, and it stays null until
     * onCreate binds it.
     */
    var keywordEdit: EditText? = null
    private var clearKeywordView: ImageView? = null
    private var resultRecycler: RecyclerView? = null
    /**
     * One adapter for the activity's whole life; doSearch checks its isEmpty to decide whether to
     * show the loading view, so earlier results stay visible while a new search runs.
     */
    private val resultAdapter = SearchResultAdapter()
    private var historyView: SearchHistoryView? = null
    /**
     * Created in onCreate over the result container, released and nulled in onDestroy; every use
     * goes through ?. so calls after destroy do nothing.
     */
    private var loadingManager: LoadingManager? = null

    /**
     * User rows open the profile by uid, room rows jump into the room with source "search_list",
     * and headers open a see-all screen only when their more flag is set.
     */
    private val searchResultAdapterListener: SearchResultAdapter.SearchResultAdapterListener =
        object : SearchResultAdapter.SearchResultAdapterListener {
            override fun onUserClick(bean: SearchResultItemBean?) {
                bean?.user?.let {
                    UserDetailActivity.start(this@SearchActivity, it.uid)
                }
            }

            override fun onRoomClick(bean: SearchResultItemBean?) {
                bean?.room?.let {
                    PartyUtils.jumpToRoom(this@SearchActivity, it, "search_list")
                }
            }

            // Only header types 1 and 3 are handled, so a group header (type 7) with more set
            // opens nothing; the keyword passed on is the one doSearch stored on the header bean.
            override fun onSectionMoreClick(bean: SearchResultItemBean?) {
                bean?.let {
                    if (it.more) {
                        // section header types: 1 = rooms, 3 = users
                        if (it.type == 1) {
                            val intent = Intent(this@SearchActivity, SearchAllRoomActivity::class.java)
                            intent.putExtra("keyword", it.keywords)
                            IntentUtils.startIntent(this@SearchActivity, intent)
                        } else if (it.type == 3) {
                            val intent = Intent(this@SearchActivity, SearchAllUserActivity::class.java)
                            intent.putExtra("keyword", it.keywords)
                            IntentUtils.startIntent(this@SearchActivity, intent)
                        }
                    }
                }
            }
        }

    /**
     * Receives this activity at construction; it is attached to historyView in onCreate.
     */
    private val historyListener = SearchActivityHistoryListener(this)

    /**
     * Shows the clear icon only while the field has text and shows history again when the field
     * becomes empty; it never hides history, which doSearch does.
     */
    private val inputTextWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            val isEmpty = TextUtils.isEmpty(s?.toString())
            clearKeywordView?.setVisibility(if (isEmpty) View.GONE else View.VISIBLE)
            if (isEmpty) {
                historyView?.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Holds the activity through a WeakReference so the EditText's listener does not keep a
     * finished activity reachable; activityRef is set right after construction in onCreate.
     */
    private class ImOnEditorActionListener : TextView.OnEditorActionListener {
        var activityRef: WeakReference<SearchActivity>? = null
        override fun onEditorAction(
            v: TextView,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            if (activityRef != null) {
                try {
                    if (activityRef!!.get() != null) {
                        val activity: SearchActivity? = activityRef!!.get()
                        if (activity != null) {
                            // Only the IME search action starts a search; other editor actions
                            // pass through untouched.
                            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                                activity.doSearch(activity.getKeyword())
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
            // Returns false even after searching, so the event is not consumed and the default
            // handling of the editor action still runs.
            return false
        }
    }

    /**
     * Called by the LoadingManager, which was given this activity as its retry callback; it
     * re-reads the field rather than the last searched keyword, so any edits made since are used.
     */
    override fun onRetry() {
        doSearch(getKeyword())
    }

    /**
     * Empty or whitespace-only keywords only show a toast. The trimmed value is used just for that
     * check; the request, history and result beans get keyword as passed.
     */
    fun doSearch(keyword: String) {
        var keywordTemp: String? = keyword
        keywordTemp = keywordTemp?.let { it.trim() }
        if (keywordTemp == null || keywordTemp.length == 0) {
            ToastUtils.showText(StringUtils.getString(R.string.search_empty_tip))
            return
        }
        // Analytics records the field's current text, which can differ from the keyword argument
        // when a caller passes a different string.
        val content = keywordEdit?.getText()?.toString() ?: ""
        EventAgentWrapper.track(
            "search_click",
            Pair("search_content", content)
        )
        Utils.hideKeyboard(keywordEdit)
        // History is saved before the request is sent, so a search that later fails is still
        // remembered.
        historyView?.saveKeyword(keyword)
        // On error the container switches to the error view. On data the response sections are
        // flattened into adapter rows.
        val listener: SimpleModelRequestListener<ArrayList<SearchResultListItemBean>> =
            object : SimpleModelRequestListener<ArrayList<SearchResultListItemBean>>() {
                override fun onError(
                    errorCode: Int,
                    msg: String,
                    originData: BizInfo<*>
                ) {
                    loadingManager?.showError()
                }

                override fun onData(info: BizInfo<*>) {
                    val adapter = resultAdapter
                    // Hides the loading view first; the empty branches below then switch to the
                    // empty view instead.
                    loadingManager?.hideContainer()
                    // Unchecked cast of data to the section list; null or an empty list goes
                    // straight to the empty state.
                    val infoList = info.data as ArrayList<SearchResultListItemBean>?
                    if (infoList == null || infoList.size == 0) {
                        // Exposure result codes used in this listener: 999 when nothing came back,
                        // 2 for a user section and 1 for a room section, each sent once per
                        // section.
                        EventAgentWrapper.track(
                            "search_result_expo",
                            Pair("result", "999"),
                            Pair("search_content", keywordEdit?.getText()?.toString() ?: "")
                        )
                        adapter.clear()
                        loadingManager?.showEmpty()
                        return
                    }
                    val resultList = ArrayList<SearchResultItemBean?>()
                    // Each server section becomes one header row followed by its item rows, in
                    // server order, and unknown types are skipped. Example: a user section with 2
                    // users followed by a room section with 1 room gives rows of types 3, 5, 5, 1,
                    // 2.
                    for (listItem in infoList) {
                        when (listItem.type) {
                            "user" -> {
                                // Tracked as soon as a user section appears, even if none of its
                                // entries produce a row.
                                EventAgentWrapper.track(
                                    "search_result_expo",
                                    Pair("result", "2"),
                                    Pair("search_content", keywordEdit?.getText()?.toString() ?: "")
                                )
                                val userList = ArrayList<BizUserInfo?>()
                                listItem.list?.let {
                                    if (!it.isEmpty()) {
                                        // Each entry is turned back into a string and parsed as
                                        // BizUserInfo; any null result is skipped when rows are
                                        // built below.
                                        for (entry in listItem.list!!) {
                                            userList.add(
                                                JSONUtils.fromJson(
                                                    BizUserInfo::class.java,
                                                    entry.toString()
                                                )
                                            )
                                        }
                                    }
                                }
                                // A section that yields no users adds no header, so it leaves no
                                // trace in the list.
                                if (!userList.isEmpty()) {
                                    // 3: user section header, 5: user item
                                    val sectionBean = SearchResultItemBean()
                                    sectionBean.type = 3
                                    sectionBean.keywords = keyword
                                    sectionBean.sectionTitle = listItem.title
                                    // Copies the server's more flag onto the header so
                                    // onSectionMoreClick knows whether to open the see-all screen.
                                    sectionBean.more = listItem.more
                                    resultList.add(sectionBean)
                                    for (user in userList) {
                                        user?.let {
                                            val itemBean = SearchResultItemBean()
                                            itemBean.type = 5
                                            itemBean.keywords = keyword
                                            itemBean.user = user
                                            resultList.add(itemBean)
                                        }
                                    }
                                }
                            }
                            "room" -> {
                                EventAgentWrapper.track(
                                    "search_result_expo",
                                    Pair("result", "1"),
                                    Pair("search_content", keywordEdit?.getText()?.toString() ?: "")
                                )
                                val roomList = ArrayList<LiveFeed?>()
                                listItem.list?.let {
                                    if (!it.isEmpty()) {
                                        // Same round trip as for users, parsing each entry's
                                        // string form as LiveFeed; any null result is skipped when
                                        // rows are built.
                                        for (entry in listItem.list!!) {
                                            roomList.add(
                                                JSONUtils.fromJson(
                                                    LiveFeed::class.java,
                                                    entry.toString()
                                                )
                                            )
                                        }
                                    }
                                }
                                if (!roomList.isEmpty()) {
                                    // 1: room section header, 2: room item
                                    val sectionBean = SearchResultItemBean()
                                    sectionBean.type = 1
                                    sectionBean.keywords = keyword
                                    sectionBean.sectionTitle = listItem.title
                                    sectionBean.more = listItem.more
                                    resultList.add(sectionBean)
                                    for (liveFeed in roomList) {
                                        liveFeed?.let {
                                            val itemBean = SearchResultItemBean()
                                            itemBean.type = 2
                                            itemBean.keywords = keyword
                                            itemBean.room = liveFeed
                                            resultList.add(itemBean)
                                        }
                                    }
                                }
                            }
                            "group" -> {
                                val groupInfoList: ArrayList<BizGroupInfo?> = ArrayList()
                                // group entries are not converted, so this section stays empty
                                listItem.list?.let {
                                    for (entry in it) {
                                    }
                                }
                                if (!groupInfoList.isEmpty()) {
                                    // 7: group section header, 9: group item
                                    val sectionBean = SearchResultItemBean()
                                    sectionBean.type = 7
                                    sectionBean.keywords = keyword
                                    sectionBean.sectionTitle = listItem.title
                                    sectionBean.more = listItem.more
                                    resultList.add(sectionBean)
                                    for (groupInfo in groupInfoList) {
                                        groupInfo?.let {
                                            val itemBean = SearchResultItemBean()
                                            itemBean.type = 9
                                            itemBean.keywords = keyword
                                            itemBean.group = groupInfo
                                            resultList.add(itemBean)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // If every section yields nothing, for example a response holding only a group
                    // section, the list is cleared and shown empty just as for an empty response.
                    if (!resultList.isEmpty()) {
                        adapter.setData(resultList)
                    } else {
                        adapter.clear()
                        loadingManager?.showEmpty()
                    }
                }
            }
        val task = SearchRequest()
        task.keyword = keyword
        task.listener = listener
        task.execute()
        // The request is sent before this check, and the loading view appears only when no earlier
        // results are shown; otherwise the old rows stay until the callback replaces them.
        if (resultAdapter.isEmpty) {
            loadingManager?.showLoading()
        }
        // History is hidden as soon as a search starts, and the text watcher brings it back only
        // once the field is cleared.
        historyView?.setVisibility(View.GONE)
    }

    /**
     * Returns the untrimmed field text, or an empty string before onCreate binds the field.
     */
    fun getKeyword(): String {
        return keywordEdit?.getText()?.toString() ?: ""
    }

    override fun onClick(v: View?) {
        TrackInstrument.trackViewOnClick(v)
        when (v?.id) {
            R.id.img_clear_keyword -> {
                // Clearing the text fires the text watcher, which hides the clear icon and shows
                // history again.
                keywordEdit?.setText("")
            }
            R.id.btn_search -> {
                // The button ignores only a truly empty field; a whitespace-only keyword passes
                // this check and gets the empty-keyword toast from doSearch.
                if (getKeyword()?.length == 0) {
                    return
                }
                doSearch(getKeyword())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarColor(R.color.color_white_ffffff)
        immersionBar.statusBarDarkFont(true)
        immersionBar.navigationBarColor(R.color.color_white_ffffff)
        immersionBar.init()
        binding = ActivitySearchBinding.inflate(getLayoutInflater())
        setContentView(binding?.getRoot())
        // Releases any previous manager before it is replaced; on a fresh create the field is
        // still null, so this does nothing.
        loadingManager?.release()
        loadingManager = LoadingManager(findViewById<ViewGroup>(R.id.search_result_container), this)
        keywordEdit = findViewById(R.id.edit_keyword)
        // The listener gets a weak reference to this activity instead of capturing it strongly.
        keywordEdit?.setOnEditorActionListener(ImOnEditorActionListener().apply {
            activityRef = WeakReference(this@SearchActivity)
        })
        keywordEdit?.addTextChangedListener(inputTextWatcher)
        if (BizUtils.isRtl()) {
            keywordEdit?.setTextDirection(View.TEXT_DIRECTION_RTL)
        }
        clearKeywordView = findViewById(R.id.img_clear_keyword)
        clearKeywordView?.setOnClickListener(this)
        // The clear icon starts hidden because the field starts empty; the text watcher shows it
        // once text is typed.
        clearKeywordView?.setVisibility(View.GONE)
        findViewById<TextView>(R.id.btn_search)?.setOnClickListener(this)
        resultRecycler = findViewById(R.id.rv_search_result)
        resultRecycler?.setLayoutManager(
            LinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                false
            )
        )
        resultRecycler?.addItemDecoration(GridItemDecoration())
        resultAdapter.listener = searchResultAdapterListener
        resultRecycler?.setAdapter(resultAdapter)
        historyView = findViewById(R.id.search_history)
        historyView?.historyListener = historyListener
        historyView?.setupViews()
        keywordEdit?.requestFocus()
        // Focus is requested at once, but the keyboard is shown only after a 200 ms delay, and
        // keywordEdit is read again when the delayed block runs.
        ThreadUtils.postDelayed({ keywordEdit?.let { Utils.showKeyboard(this, it) } }, 200L)
        binding?.vBack?.setSingleClickListener { v ->
            TrackInstrument.trackViewOnClick(v)
            finish()
        }
    }

    /**
     * Releases and nulls the loading manager before the base teardown, so request callbacks that
     * arrive later reach no manager through their ?. calls.
     */
    override fun onDestroy() {
        loadingManager?.release()
        loadingManager = null
        super.onDestroy()
    }
}
