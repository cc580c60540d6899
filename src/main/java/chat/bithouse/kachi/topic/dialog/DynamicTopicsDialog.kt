/*
 * Bottom dialog that lists topics fetched from the server and reports the one the user taps. Each
 * onResume sends a TopicRequest GET, and the response replaces topics before refreshTopics either
 * fills the adapter or shows the empty view. initViews wires the RecyclerView and forwards adapter
 * clicks to listener. The request call is handed to addRequest.
 */
package chat.bithouse.kachi.topic.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.dynamic.Topic
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.visible
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowVBDialogFragment
import chat.bithouse.kachi.databinding.DialogDynamicTopicsBinding
import chat.bithouse.kachi.topic.DynamicTopicAdapter
import chat.bithouse.kachi.topic.DynamicTopicItemView
import chat.bithouse.kachi.topic.TopicRequest
import com.zenredex.lib.net.IHttpEngine

class DynamicTopicsDialog : BottomShowVBDialogFragment<DialogDynamicTopicsBinding>() {

    companion object {
        const val TAG: String = "DynamicTopicsDialog"

        fun newInstance() = DynamicTopicsDialog().apply {
            arguments = Bundle()
        }
    }

    var listener: DynamicTopicDialogListener? = null
    /**
     * Stays null until the first response arrives, and refreshTopics treats null and an empty list
     * the same way.
     */
    var topics: ArrayList<Topic>? = null
    val adapter = DynamicTopicAdapter()

    private fun loadTopics() {
        requestTopics()
    }

    private fun refreshTopics() {
        // A response that arrives after the view is gone is dropped here, though topics still
        // keeps the latest data.
        val binding = this.binding ?: return
        if (topics == null || topics!!.isEmpty()) {
            adapter.setData(null)
            binding.loadingEmpty.visible(true)
        } else {
            adapter.setData(topics)
            binding.loadingEmpty.visible(false)
        }
    }

    override fun getDimAmount(): Float {
        // A zero dim amount leaves the content behind the dialog undimmed.
        return 0f
    }

    override fun initViews() {
        val binding = this.binding ?: return
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        adapter.callback = object : DynamicTopicAdapter.Callback {
            override fun onItemClick(item: Topic, itemView: DynamicTopicItemView) {
                // Selecting a topic does not dismiss the dialog here, so the listener decides what
                // happens next.
                listener?.onTopicSelected(item)
            }
        }
    }

    override fun getDialogTag(): String {
        return TAG
    }

    /**
     * Loading runs on every resume, so returning to the dialog fetches the list again.
     */
    override fun onResume() {
        super.onResume()

        loadTopics()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogDynamicTopicsBinding {
        return DialogDynamicTopicsBinding.inflate(inflater, container, false)
    }
    fun requestTopics() {
        val requestListener = object : SimpleModelRequestListener<ArrayList<Topic>>() {
            // On failure, topics and the shown list stay unchanged.
            override fun onFailure(
                errCode: Int,
                errMsg: String?,
                model: BizInfo<ArrayList<Topic>>?
            ) {
                "updateMineEmoticons:onFailure:errCode:$errCode errMsg:$errMsg"
            }

            override fun onResponse(model: BizInfo<ArrayList<Topic>>?) {
                "updateMineEmoticons:onResponse:data:${model?.data}"
                topics = model?.data
                refreshTopics()
            }
        }
        TopicRequest().apply { listener = requestListener }.execute()
    }
    interface DynamicTopicDialogListener {
        fun onTopicSelected(item : Topic)
    }
}
