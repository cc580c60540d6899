/*
 * Shows the signed-in user's level page. onCreate inflates the binding, wires the views in
 * initViews and then calls loadData. loadData fetches the level info, and its callback fills in
 * the header, the experience progress bar, up to three reward slots and a table of level rows.
 * LoadingManager shows the loading and error states, and its retry callback runs loadData again.
 * Clicking a reward sends a separate claim request that updates only that reward's view, and
 * onDestroy releases the manager and clears it.
 */
package chat.bithouse.kachi.level

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.setTextColorHex
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.LoadingManager
import chat.bithouse.kachi.biz.baseui.kt.loadAvatar
import chat.bithouse.kachi.biz.baseui.utils.BizFontUtils
import chat.bithouse.kachi.databinding.ActivityLevelUserBinding
import chat.bithouse.kachi.level.bean.LevelInfo
import chat.bithouse.kachi.level.bean.LevelRewardItem
import chat.bithouse.kachi.level.request.UserLevelInfoRequest
import chat.bithouse.kachi.level.request.UserLevelRewardGetRequest
import chat.bithouse.kachi.level.views.LevelRewardItemView
import chat.bithouse.kachi.level.views.LevelTableItemView
import chat.bithouse.kachi.utils.UserInfoUtils

import kotlin.math.abs

import unnamed.UserLevelClickListener

/**
 * 用户等级页面
 */
class UserLevelActivity : BizBaseActivity(), LoadingManager.LoadingRetryCallback {
    /**
     * Set in onCreate before initViews or loadData run; reading it earlier throws.
     */
    private lateinit var binding: ActivityLevelUserBinding

    /**
     * Nullable so that callbacks arriving after onDestroy call it through safe calls and do
     * nothing.
     */
    private var loadingManager: LoadingManager? = null

    /**
     * Builds the level-info request for the current uid, starts it, then shows the loading state;
     * both callbacks hide or replace that state.
     */
    private fun loadData() {
        val request = UserLevelInfoRequest()
        request.uid = BizUtils.getUid()
        request.listener = object : SimpleModelRequestListener<LevelInfo>() {
            override fun onError(errorCode: Int, message: String, bizReqInfo: BizInfo<*>) {
                // Hides the content so the error view from loadingManager is shown in its place.
                binding.content.visibility = View.GONE
                loadingManager?.showError()
                ToastUtils.showTextOrNetworkError(message)
            }

            override fun onData(bizReqInfo: BizInfo<*>) {
                binding.content.setVisible(true)
                loadingManager?.hideLoadingContainer()
                // levelInfo is assigned before the null check, so an empty response clears any
                // earlier value.
                val data = bizReqInfo.data as LevelInfo?
                levelInfo = data
                if (data == null) return
                binding.ivAvatar.loadAvatar(BizUtils.getAvatar(), 200f)
                binding.tvName.setText(BizUtils.getNickname())
                // When user_level is absent, the badge, level text and its color keep whatever
                // they showed before.
                val userLevel = data.user_level
                if (userLevel != null) {
                    UserInfoUtils.loadImage(binding.ivLevel, userLevel.bg_name, userLevel.bg)
                    binding.tvLevel.setText("Lv " + userLevel.level)
                    binding.tvLevel.setTypeface(BizFontUtils.getDisplayRegularTypeface())
                    binding.tvLevel.setTextColorHex(userLevel.color)
                }
                binding.tvLevelCurrent.setText("Lv" + data.current_level)
                binding.tvLevelNext.setText("Lv" + data.next_level)
                //计算进度
                val exp = data.my_exp
                val currentLevelExp = data.current_level_exp
                val nextLevelExp = data.next_level_exp
                // Stays at NONE (0) unless exp is above the current level's threshold and the
                // level range is positive, which also keeps the divisor from being zero.
                var progress: Long = NONE.toLong()
                if (exp > currentLevelExp && nextLevelExp > currentLevelExp) {
                    // Integer division truncates: exp 150, current 100, next 200 gives 50 * 100 /
                    // 100 = 50; exp 250 gives 150, which is then clamped to 100.
                    progress = (exp - currentLevelExp) * 100 / (nextLevelExp - currentLevelExp)
                    if (progress > 100) {
                        progress = 100
                    } else if (progress < NONE) {
                        progress = NONE.toLong()
                    }
                }
                // Under RTL the two numbers are swapped, so they read in the right order from
                // right to left.
                binding.tvProgress.setText(if (BizUtils.isRtl()) "$nextLevelExp/$exp" else "$exp/$nextLevelExp")
                binding.progressBar.max = 100
                binding.progressBar.progress = progress.toInt()
                val lp = binding.ivProgress.layoutParams as ConstraintLayout.LayoutParams
                // Both values come from the clamped progress. At progress 30, horizontalBias is 0.3
                // and verticalBias is |30 - 50| / 50 = 0.4. verticalBias is 1 at either end and 0 at
                // the midpoint.
                lp.horizontalBias = progress.toFloat() / 100
                lp.verticalBias = abs(progress - 50).toFloat() / 50
                binding.ivProgress.layoutParams = lp
                // The end point shows as reached only at exactly 100, including when progress was
                // clamped there.
                binding.vEnd.setBackgroundResource(if (progress == 100L) R.drawable.point_already else R.drawable.point_not)

                val rewards = data.rewards
                if (rewards != null) {
                    // At most the first three rewards are shown, and any more are ignored. Each
                    // shown item has isTreasure cleared before it is bound. When rewards is null,
                    // the three slots are left as they were.
                    var item = rewards.elementAtOrNull(0)
                    if (item != null) {
                        item.isTreasure = false
                        binding.rewardOne.setData(item)
                        binding.rewardOne.setVisible(true)
                    } else {
                        binding.rewardOne.visibility = View.GONE
                    }
                    item = rewards.elementAtOrNull(1)
                    if (item != null) {
                        item.isTreasure = false
                        binding.rewardTwo.setData(item)
                        binding.rewardTwo.setVisible(true)
                    } else {
                        binding.rewardTwo.visibility = View.GONE
                    }
                    item = rewards.elementAtOrNull(2)
                    if (item != null) {
                        item.isTreasure = false
                        binding.rewardThree.setData(item)
                        binding.rewardThree.setVisible(true)
                    } else {
                        binding.rewardThree.visibility = View.GONE
                    }
                }
                // Cleared before the empty check, so a retry or reload never stacks rows, and an
                // empty or null level list leaves the table empty.
                binding.containerLevels.removeAllViews()

                val levels = data.levels
                if (levels == null || levels.isEmpty()) return
                for (i in levels.indices) {
                    // Null entries are skipped, but isLastOne compares against the full list size,
                    // so if the final entry is null no row is marked last.
                    val ele = levels[i] ?: continue
                    val itemView = LevelTableItemView(this@UserLevelActivity, null)
                    ele.isLastOne = (i == levels.size - 1)
                    itemView.setData(ele)
                    binding.containerLevels.addView(itemView)
                }
            }
        }
        // The engine is registered with the activity through addHttpEngine, then the loading view
        // is shown.
        addHttpEngine(request.executeAlt())
        loadingManager?.showLoading()
    }

    /**
     * Public field, replaced on each successful load.
     */
    @JvmField var levelInfo: LevelInfo? = null

    /**
     * Shared by all three reward slots. A claim sends the item's id, level and type for the
     * current uid.
     */
    private val rewardListener = object : LevelRewardItemView.Listener {
        override fun onRewardClick(item: LevelRewardItem, itemView: LevelRewardItemView) {
            val request = UserLevelRewardGetRequest()
            request.uid = BizUtils.getUid()
            request.id = item.id
            request.level = item.level
            request.type = item.type
            request.listener = object : SimpleModelRequestListener<Any>() {
                override fun onError(errorCode: Int, message: String, bizReqInfo: BizInfo<*>) {
                    ToastUtils.showTextOrNetworkError(message)
                }

                override fun onData(bizReqInfo: BizInfo<*>?) {
                    // On success the item is marked received with "1" and only that view is
                    // rebound; the page is not reloaded. On error only a toast appears.
                    item.received = "1"
                    itemView.setData(item)
                }
            }
            val engine = request.executeAlt()
            addHttpEngine(engine)
        }
    }

    /**
     * Called by LoadingManager, which gets this activity as its retry callback in initViews.
     */
    override fun onRetry() {
        loadData()
    }

    override fun isStatusBarDark(): Boolean {
        return true
    }

    override fun isFitsSystemWindows(): Boolean {
        return true
    }

    override fun isNeedImmersionBar(): Boolean {
        return true
    }

    private fun initViews() {
        setStatusBarColor(Color.parseColor("#e7f9f0"))
        // Releases any earlier manager so that a second call to initViews does not leave it
        // unreleased.
        if (loadingManager !== null) {
            loadingManager!!.release()
        }
        loadingManager = LoadingManager(binding.root, this)
        // The same listener type is given the indexes 0, 1 and 2 for the back button, the
        // more-rewards text and the level-explain icon.
        binding.ivBack.setOnClickListener(UserLevelClickListener(this, 0))
        binding.tvRewardMore.setOnClickListener(UserLevelClickListener(this, 1))
        binding.ivLevelExplain.setOnClickListener(UserLevelClickListener(this, 2))
        // Must be set before loadData binds the reward items, so clicks on any slot reach the
        // claim request.
        binding.rewardOne.listener = rewardListener
        binding.rewardTwo.listener = rewardListener
        binding.rewardThree.listener = rewardListener
        binding.tvName.setTypeface(BizFontUtils.getDisplayRegularTypeface())
        binding.tvLevelCurrent.setTypeface(BizFontUtils.getDisplayRegularTypeface())
        binding.tvLevelNext.setTypeface(BizFontUtils.getDisplayRegularTypeface())
        binding.tvRewardTitle.setTypeface(BizFontUtils.getDisplayRegularTypeface())
        binding.tvRewardMore.setTypeface(BizFontUtils.getDisplayMediumTypeface())
        binding.tvLevelListTitle.setTypeface(BizFontUtils.getDisplayRegularTypeface())
        binding.tvTxtLevel.setTypeface(BizFontUtils.getDisplayRegularTypeface())
        binding.tvTxtTable.setTypeface(BizFontUtils.getDisplayRegularTypeface())

    }

    /**
     * binding has to be inflated and set as the content before initViews and loadData, because
     * both read it. An exception from either one finishes the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLevelUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try {
            initViews()
            loadData()
        } catch (e: Exception) {
            e.toString()
            finish()
        }
    }

    /**
     * Releases and clears the manager before super.onDestroy, so later request callbacks skip
     * their loadingManager calls.
     */
    override fun onDestroy() {
        loadingManager?.release()
        loadingManager = null
        super.onDestroy()
    }

    companion object {
        /**
         * Lower bound and starting value for the progress percentage.
         */
        const val NONE = 0
    }
}
