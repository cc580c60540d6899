/*
 * Binds each BizGiftInfo to a GiftItemView1 and turns taps into selection, locked-gift or combo
 * events sent to GiftAdapterCallback. Selection lives in each item's isSelect flag, which
 * selectItem clears on every item before marking one and rebinding all rows. One combo counter is
 * shared by every view holder of the adapter. The three lock fields feed both binding and the
 * click-time lock check, so set them before rows are bound.
 */
package chat.bithouse.kachi.biz.gift.adapter

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.biz.gift.data.BizGiftInfo
import chat.bithouse.kachi.biz.gift.view.GiftItemView1
import com.tordenix.rum.android.sdk.track.TrackInstrument
import java.util.concurrent.atomic.AtomicInteger

class BizGiftAdapter : BaseRVAdapter<BizGiftInfo>() {

    companion object {
        const val TAG = "BizGiftAdapter"
    }

    /**
     * Passed to checkIsLock on click and to setGiftData on bind; a change shows on screen only
     * after rows are rebound.
     */
    var lockLevel: Int = 0
    var lockType: Int = 0
    var lockGroup: Int = 0

    var callback: GiftAdapterCallback? = null

    /**
     * Only gates the combo branch of a click; while false, tapping an already selected repeat gift
     * takes the plain path and resets the counter.
     */
    var enabled = true

    /**
     * Shared by all holders, so a combo's count carries across rows until resetComboCounter,
     * resetComboCount or a non-combo click sets it back to 0.
     */
    private val comboCounter = AtomicInteger(0)

    fun resetComboCounter() {
        comboCounter.set(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val view = GiftItemView1(context)
        return GiftViewHolder(view)
    }

    fun isSelectedGift(model: BizGiftInfo?): Boolean {
        if (model == null) return false
        // Compares with ==, so the match follows BizGiftInfo's equals; with no callback or no
        // selected gift the result is false.
        return callback?.getSelectedGift()?.let { model == it } ?: false
    }

    inner class GiftViewHolder(itemView: GiftItemView1?) : BaseRVAdapter.BaseViewHolder<BizGiftInfo?>(itemView), View.OnClickListener, GiftItemView1.GiftItemListener {

        private var giftView: GiftItemView1? = null

        /**
         * The holder listens both for plain clicks and for the item view's own gift events,
         * routing both back through this adapter's state and callback.
         */
        init {
            giftView = itemView
            giftView?.listener = this
            giftView?.setOnClickListener(this)
        }

        private var giftInfo: BizGiftInfo? = null

        override fun isComboEnabled(): Boolean {
            return callback?.isComboEnabled() ?: false
        }

        override fun resetComboCount() {
            comboCounter.set(0)
        }

        override fun onComboEnd() {
            callback?.onComboEnd()
        }

        override fun doCombo() {
            val giftInfo: BizGiftInfo? = giftInfo
            // 如果没有选中任何礼物，则不计数
            if (giftInfo?.isSelect == false) return
            // giftInfo 为 Null 时，不计数
            val info = giftInfo ?: return
            val isRepeatGift = info.property?.isRepeatGift() == true
            val isSmallGift = info.property?.isSmallGift() == true
            if (BizUtils.isDebug()) {
                Log.w(TAG, "doCombo:isRepeatGift:$isRepeatGift isSmallGift:$isSmallGift")
            }
            // Starting from 0, the first call gives 1, which the next step bumps to 2, so the
            // first reported combo is 2, then 3, 4 and so on. The counter grows for non-repeat
            // gifts too, but only repeat gifts reach onCombo.
            var count: Int = comboCounter.incrementAndGet()
            // 解决初始值从2开始的 问题
            if (count == 1) {
                count = comboCounter.incrementAndGet()
            }
            if (isRepeatGift) {
                callback?.onCombo(info, count)
            }
        }

        override fun onClick(v: View?) {
            TrackInstrument.trackViewOnClick(v)
            if (v == itemView){
                val giftInfo = giftInfo ?: return
                // 是否支持连击
                val isRepeatGift: Boolean = giftInfo.property?.isRepeatGift() == true
                // 是否是表情礼物
                val isEmoticonGift = giftInfo.property?.isEmoticonGift() == true
                val isSmallGift = giftInfo.property?.isSmallGift() == true
                val isEffectGift = giftInfo.property?.isEffectGift() == true
                if (BizUtils.isDebug()) {
                    Log.i(TAG, "onGiftClick:isRepeatGift:$isRepeatGift isSmallGift:$isSmallGift")
                }
                // An experiment gift that fails the lock check is selected and handed to
                // onLockedGiftClick, leaving needShowAnim and the combo counter untouched.
                if (giftInfo.checkIsExperiment() && !giftInfo.checkIsLock(lockLevel, lockType, lockGroup)) {
                    selectItem()
                    callback?.onLockedGiftClick(giftInfo, giftView)
                    return
                }
                giftInfo.needShowAnim = false
                // 已选中的可连击礼物再次点击时走连击逻辑
                if (!isEmoticonGift && isRepeatGift && giftInfo.isSelect && enabled && !isEffectGift) {
                    // Combo path: count the tap and report the selection without calling
                    // onGiftClick.
                    if (isComboEnabled()) {
                        doCombo()
                        callback?.onGiftSelected()
                        return
                    }

                    if (giftInfo.isSelect) {
                        callback?.onGiftSelected()
                    }
                    callback?.onGiftClick(giftInfo, giftView)
                    return
                }
                // Any other tap starts fresh: the counter is cleared, and onGiftClick runs before
                // selectItem, so the callback still sees the old isSelect flags.
                resetComboCount()
                giftInfo.needShowAnim = true
                callback?.onGiftClick(giftInfo, giftView)
                selectItem()
            }
        }

        /**
         * Afterwards only this holder's gift is marked selected (if one is bound), and
         * notifyDataSetChanged rebinds every row to show it.
         */
        fun selectItem() {
            this@BizGiftAdapter.items?.let {
                it.forEach { giftInfo: BizGiftInfo? -> giftInfo?.isSelect = false }
            }
            giftInfo?.isSelect = true
            notifyDataSetChanged()
        }

        override fun bind(model: BizGiftInfo?, position: Int) {
            // Stored even when null, so later clicks and combos on this holder return early.
            giftInfo = model
            if (model == null) {
                return
            }
            if (model.emptySpace) {
                // Placeholder slots are INVISIBLE rather than GONE, so they keep their layout
                // space.
                giftView?.setVisibility(View.INVISIBLE)
                return
            }
            giftView?.setVisibility(View.VISIBLE)
            giftView?.setGiftData(model, lockLevel, lockType, lockGroup)
        }
    }

    interface GiftAdapterCallback {

        fun onComboReset()

        fun onGiftSelected()

        fun onGiftClick(giftInfo: BizGiftInfo?, giftItemView: GiftItemView1?)

        fun onLockedGiftClick(giftInfo: BizGiftInfo?, giftItemView: GiftItemView1?)

        fun isComboEnabled(): Boolean

        fun onComboEnd()

        fun onCombo(giftInfo: BizGiftInfo, comboNumber: Int)

        fun getSelectedGift(): BizGiftInfo?
    }
}
