/*
 * Shows and stores the current user's recent search keywords in a vertical RecyclerView. The
 * history lives in preferences as one comma-joined string under a key built from the uid.
 * setupViews must run first, because it binds the adapter and loads that string into keyword rows,
 * followed by one clear row. saveKeyword moves or inserts a keyword at the top, limits the list to
 * ten keywords and writes it back. clearHistory empties both the adapter and the stored string.
 */
package chat.bithouse.kachi.main.search.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.baseui.CustomConstraint
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.main.my.GridItemDecoration
import chat.bithouse.kachi.main.search.adapter.SearchHistoryAdapter
import chat.bithouse.kachi.main.search.bean.SearchHistoryBean

class SearchHistoryView : CustomConstraint {
    private var recyclerView: RecyclerView? = null

    val searchAdapter = SearchHistoryAdapter()

    var historyListener: SearchHistoryListener? = null

    private val adapterListener = SearchHistoryViewAdapterListener(this)

    override fun initViews() {
    }

    override fun getLayoutId(): Int {
        return R.layout.search_history
    }

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Because the uid is the key's prefix, each user keeps a separate history.
     */
    private fun getSearchHistoryKey(): String {
        return BizUtils.getUid() + "search_history"
    }

    private fun getHistory() {
        val key = getSearchHistoryKey()
        val historyStr = PreferenceHelper.getString(key, "")
        val historyList: MutableList<SearchHistoryBean> = mutableListOf()
        // Splitting an empty string gives one blank element, so this check stops a blank keyword
        // row from appearing when nothing is stored.
        if (TextUtils.isEmpty(historyStr).not()) {
            historyStr.split(",").forEach {
                val keywordBean = SearchHistoryBean()
                keywordBean.type = SearchHistoryBean.TYPE_KEYWORD
                keywordBean.keyword = it
                historyList.add(keywordBean)
            }
            // The clear row goes last and only when at least one keyword exists, so an empty
            // history shows no rows at all.
            if (historyList.size > 0) {
                val clearBean = SearchHistoryBean()
                clearBean.type = SearchHistoryBean.TYPE_CLEAR
                historyList.add(clearBean)
            }
        }
        searchAdapter.setData(historyList)
    }

    /**
     * Returns the last keyword row in list order. Since saveKeyword inserts at index 0, this is
     * the oldest keyword. It returns null when there are no keyword rows.
     */
    private fun getLastHistory(): SearchHistoryBean? {
        var lastHistory: SearchHistoryBean? = null
        val list = searchAdapter.items as? List<SearchHistoryBean> ?: return null
        list.forEach {
            if (it.type == SearchHistoryBean.TYPE_KEYWORD) {
                lastHistory = it
            }
        }
        return lastHistory
    }

    /**
     * Writes only the keyword rows, top to bottom, so the clear row is never stored. For example,
     * the rows "cat", "dog" and clear give "cat,dog".
     */
    fun persistKeywords() {
        val list = searchAdapter.items as? List<SearchHistoryBean>
        val keywords = list?.filter {
            it.type == SearchHistoryBean.TYPE_KEYWORD
        }?.map {
            it.keyword
        }
        val keywordsStr = keywords?.joinToString(",") ?: ""
        val key = getSearchHistoryKey()
        PreferenceHelper.putString(key, keywordsStr)
    }

    /**
     * Looks up rv_search_history, so it must run after the layout is inflated. It then fills the
     * list from preferences.
     */
    fun setupViews() {
        recyclerView = findViewById(R.id.rv_search_history) as RecyclerView?
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.addItemDecoration(GridItemDecoration())
        searchAdapter.adapterListener = adapterListener
        recyclerView?.adapter = searchAdapter
        getHistory()
    }

    fun saveKeyword(keyword: String) {
        if (TextUtils.isEmpty(keyword)) {
            return
        }
        // Drop the oldest keyword once the list is full
        val listSize = searchAdapter.itemCount
        // 11 rows means 10 keywords plus the clear row. For a new keyword the oldest is dropped,
        // so 10 become 9 before the insert brings it back to 10.
        if (listSize >= 11 && (searchAdapter.items as? List<SearchHistoryBean>)?.any {
                TextUtils.equals(keyword, it.keyword)
            } != true) {
            searchAdapter.removeItem(getLastHistory())
        }
        var keywordBean: SearchHistoryBean? = null
        if (TextUtils.isEmpty(keyword).not()) {
            val list = searchAdapter.items as? MutableList<SearchHistoryBean>
            // The clear row's keyword stays empty, but empty keywords returned earlier, so only a
            // real keyword row can match here.
            keywordBean = list?.firstOrNull {
                TextUtils.equals(keyword, it.keyword)
            }
        }
        // An existing keyword is moved to index 0 instead of added again, so the history never
        // holds duplicates.
        if (keywordBean != null) {
            searchAdapter.removeItem(keywordBean)
            val list = searchAdapter.items as? MutableList<SearchHistoryBean>
            if (list != null) {
                list.add(0, keywordBean!!)
                searchAdapter.notifyDataSetChanged()
            }
        } else {
            keywordBean = SearchHistoryBean()
            keywordBean!!.type = SearchHistoryBean.TYPE_KEYWORD
            keywordBean!!.keyword = keyword
            val list = searchAdapter.items as? MutableList<SearchHistoryBean>
            if (list != null) {
                list.add(0, keywordBean!!)
                searchAdapter.notifyDataSetChanged()
            }
        }
        // A count of 1 means the list was empty before this insert, so the clear row is added
        // after the first keyword.
        if (searchAdapter.itemCount == 1) {
            keywordBean = SearchHistoryBean()
            keywordBean!!.type = SearchHistoryBean.TYPE_CLEAR
            searchAdapter.addItem(keywordBean)
        }
        // Each save rewrites the stored string, so the preferences always match the adapter's
        // current order.
        persistKeywords()
    }

    /**
     * Leaves no rows, not even the clear row, and stores an empty string, so the next load also
     * gives an empty list.
     */
    fun clearHistory() {
        searchAdapter.clear()
        val key = getSearchHistoryKey()
        PreferenceHelper.putString(key, "")
    }

    interface SearchHistoryListener
}
