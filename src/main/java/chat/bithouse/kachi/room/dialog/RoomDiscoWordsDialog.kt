/*
 * Bottom dialog listing words from RoomWordsInfo: recommend in a horizontal row and more in a
 * wrapping flexbox. Each resume sends a new request. On data it stores the result, and on either
 * data or error it redraws both lists from the last stored result. Tapping the comment background
 * or the emoticon view dismisses it.
 */
package chat.bithouse.kachi.room.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowVBDialogFragment
import chat.bithouse.kachi.databinding.DialogRoomWordsBinding
import chat.bithouse.kachi.room.data.RoomWordsInfo
import chat.bithouse.kachi.room.manager.adapter.RoomAllWordAdapter
import chat.bithouse.kachi.room.manager.adapter.RoomWordAdapter
import chat.bithouse.kachi.room.request.RoomWordInfoRequest
import com.google.android.flexbox.FlexboxLayoutManager

class RoomDiscoWordsDialog: BottomShowVBDialogFragment<DialogRoomWordsBinding>() {
    /**
     * Kept across requests, so a redraw after an error still shows the previous words; null until
     * the first data callback.
     */
    private var wordsInfo: RoomWordsInfo? = null
    private val wordAdapter = RoomWordAdapter()
    private val allWordAdapter = RoomAllWordAdapter()
    private val tipText: String = ""

    override fun afterViews() {
        val binding = this.binding ?: return
        binding.rvCommon.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The row adapter gets a WordAdapterListener, while the flexbox adapter gets none here.
        binding.rvCommon.adapter = wordAdapter.apply {
            dialogListener = WordAdapterListener()
        }
        binding.recyclerView.layoutManager = FlexboxLayoutManager(context)
        binding.recyclerView.adapter = allWordAdapter
        binding.ivCommentBg.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.ivEmoticon.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun getDimAmount(): Float {
        return 0.0f
    }

    override fun getDialogTag(): String = "RoomWordsDialog"


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return DialogRoomWordsBinding.inflate(inflater,container,false)
    }

    /**
     * Redraws both lists from wordsInfo. A missing list clears its adapter instead of leaving
     * stale words, and nothing happens while no binding exists.
     */
    private fun refreshWords() {
        val binding = this.binding ?: return
        with(wordAdapter) {
            wordsInfo?.recommend?.let {
                it.add("")
                setData(it)
            }
                ?:clear()
        }

        with(allWordAdapter) {
            wordsInfo?.more?.let {
                setData(it)
            }
                ?: clear()
        }

        binding.tvStartCommentTip.text = tipText
    }

    override fun onResume() {
        super.onResume()

        // Both callbacks redraw, so a failed request still reflects whatever wordsInfo held
        // before.
        val requestListener = object : SimpleModelRequestListener<RoomWordsInfo>() {
            override fun onError(errNo: Int, errMsg: String?, bizInfo: BizInfo<*>?) {
                refreshWords()
            }

            override fun onData(bizInfo: BizInfo<*>?) {
                // A null payload stores null, so the redraw clears both lists.
                wordsInfo = bizInfo?.data as RoomWordsInfo?
                refreshWords()
            }
        }
        RoomWordInfoRequest().apply {
            this.listener = requestListener
        }.execute()
    }
}
