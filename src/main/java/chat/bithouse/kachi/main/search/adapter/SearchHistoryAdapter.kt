/*
 * Shows the saved search history as keyword rows plus a clear row, picking each row's layout from
 * the bean's type. Taps go through adapterListener.historyView: tapping a keyword row fills the
 * activity's search box and runs the search, tapping its delete icon removes that keyword and
 * saves the list, and tapping the clear row wipes the history. When adapterListener is null, every
 * tap is ignored.
 */
package chat.bithouse.kachi.main.search.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.main.search.SearchActivityHistoryListener
import chat.bithouse.kachi.main.search.bean.SearchHistoryBean
import chat.bithouse.kachi.main.search.view.SearchHistoryViewAdapterListener
import com.tordenix.rum.android.sdk.track.TrackInstrument
import unnamed.CommonUtils

class SearchHistoryAdapter : BaseRVAdapter<SearchHistoryBean>() {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; they are
     * not the bean type values 1 and 2 they are mapped from.
     */
    private val HISTORY_KEYWORD_LAYOUT = 0
    private val HISTORY_CLEAR_LAYOUT = 1

    var adapterListener: SearchHistoryViewAdapterListener? = null

    /**
     * Any bean type other than 2 falls back to a keyword row, e.g. type 1 and type 7 both give
     * HISTORY_KEYWORD_LAYOUT.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) as SearchHistoryBean
        // item type 1 is a keyword, 2 is the clear entry
        when(item.type) {
            1 -> return HISTORY_KEYWORD_LAYOUT
            2 -> return HISTORY_CLEAR_LAYOUT
            else -> return HISTORY_KEYWORD_LAYOUT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view : View

        when(viewType) {
            HISTORY_KEYWORD_LAYOUT -> {
                view = CommonUtils.inflateLayout(parent, R.layout.search_history_keyword, parent, false)
                return KeywordViewHolder(view)
            }
            HISTORY_CLEAR_LAYOUT -> {
                view = CommonUtils.inflateLayout(parent, R.layout.search_history_clear, parent, false)
                return ClearViewHolder(view)
            }
            else -> {
                view = CommonUtils.inflateLayout(parent, R.layout.search_history_keyword, parent, false)
                return KeywordViewHolder(view)
            }
        }
    }

    inner class KeywordViewHolder(itemView: View?) :
        BaseRVAdapter.BaseViewHolder<SearchHistoryBean>(itemView), View.OnClickListener {

        val keywordText : TextView?
        var bean : SearchHistoryBean? = null

        init {
            // The whole row and the delete icon share this listener; onClick tells them apart by
            // the view that was clicked.
            itemView?.setOnClickListener(this)
            keywordText = findViewById2(R.id.tv_history_keyword) as TextView?
            val deleteBtn = findViewById2(R.id.img_history_delete) as ImageView?
            deleteBtn?.setOnClickListener(this)
        }

        override fun bind(position: Int, data: SearchHistoryBean?) {
            bean = data as SearchHistoryBean?
            bean?.let {
                keywordText?.let { kwdText ->
                    kwdText.text = it.keyword
                }
            }
        }

        override fun onClick(v: View?) {
            TrackInstrument.trackViewOnClick(v)
            if (null != v) {
                val vId = v.id

                if (v == itemView) {
                    adapterListener?.let {
                        bean?.let { bean ->
                            it.historyView.historyListener?.let { historyListener ->
                                val keyword = bean.keyword
                                // historyListener must be a SearchActivityHistoryListener here,
                                // otherwise this cast throws ClassCastException.
                                val activity = (historyListener as SearchActivityHistoryListener).activity
                                activity.keywordEdit?.setText(keyword)
                                // Puts the cursor after the last character, e.g. keyword "cat"
                                // gives selection 3; a null keyword puts it at 0.
                                val selection = keyword?.length ?: 0
                                activity.keywordEdit?.setSelection(selection)
                                activity.doSearch(keyword)
                            }
                        }
                    }
                }
                if (vId == R.id.img_history_delete) {
                    adapterListener?.let {
                        bean?.let { bean ->
                            val historyView = it.historyView
                            //从页面移除
                            val adapter = historyView.searchAdapter
                            adapter.removeItem(bean)
                            // If the only row left is the clear entry (type 2), no keywords
                            // remain, so the whole history is cleared and the early return skips
                            // persistKeywords. Example: ["cat", clear] minus "cat" leaves one
                            // type-2 row.
                            if (1 == adapter.itemCount) {
                                val item = adapter.getItem(0) as SearchHistoryBean
                                if (item.type == 2) {
                                    historyView.clearHistory()
                                    return
                                }
                            }
                            //最终持久化
                            historyView.persistKeywords()
                        }
                    }
                }
            }
        }
    }

    inner class ClearViewHolder(itemView: View?) :
        BaseRVAdapter.BaseViewHolder<SearchHistoryBean>(itemView), View.OnClickListener {

        init {
            // Only the row itself is clickable, and bind keeps no state, so a tap clears the full
            // history whenever adapterListener is set.
            itemView?.setOnClickListener(this)
        }

        override fun bind(position: Int, data: SearchHistoryBean?) {
            val bean = data as SearchHistoryBean?
        }

        override fun onClick(v: View?) {
            TrackInstrument.trackViewOnClick(v)
            if (null != v && v == itemView) {
                adapterListener?.let {
                    it.historyView.clearHistory()
                }
            }
        }
    }

}
