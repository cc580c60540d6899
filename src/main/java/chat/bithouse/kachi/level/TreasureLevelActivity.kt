/*
 * Shows the user's treasure level page. On create it inflates the binding, wires the back, more
 * and explain buttons and the three reward slots, then requests level info while LoadingManager
 * shows loading. A successful response fills the avatar, level labels, a clamped progress bar with
 * a matching guideline, up to three rewards and a table of level rows. An error hides the content
 * and shows the error state, whose onRetry calls initData again. Tapping a reward sends a claim
 * request and redraws only that slot, both requests are registered through addHttpEngine, and
 * loadingManager is released on destroy.
 */
package chat.bithouse.kachi.level

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.LoadingManager
import chat.bithouse.kachi.biz.baseui.kt.loadAvatar
import chat.bithouse.kachi.databinding.ActivityLevelTreasureBinding
import chat.bithouse.kachi.level.bean.LevelInfo
import chat.bithouse.kachi.level.bean.LevelRewardItem
import chat.bithouse.kachi.level.request.TreasureLevelInfoRequest
import chat.bithouse.kachi.level.request.TreasureLevelRewardGetRequest
import chat.bithouse.kachi.level.views.LevelRewardItemView
import chat.bithouse.kachi.level.views.LevelTableItemView

import unnamed.TreasureLevelClickListener

class TreasureLevelActivity : BizBaseActivity(), LoadingManager.LoadingRetryCallback {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var loadingManager: LoadingManager? = null
    private lateinit var binding: ActivityLevelTreasureBinding
    /**
     * Holds the level info from the latest response; it is overwritten with null when a response
     * arrives without data.
     */
    @JvmField var levelInfo: LevelInfo? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLevelTreasureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Any exception during setup closes the activity instead of leaving a half-built screen.
        try {
            initViews()
            initData()

        } catch (e: Exception) {
            e.toString()
            finish()
        }
    }

    override fun onDestroy() {
        loadingManager?.release()
        loadingManager = null
        super.onDestroy()
    }

    private fun initViews() {
        setStatusBarColor(Color.parseColor("#faf8e6"))
        // Releases a manager left from an earlier call before replacing it, so only one is alive
        // at a time.
        loadingManager?.release()
        loadingManager =
            LoadingManager(binding.root, this@TreasureLevelActivity as LoadingManager.LoadingRetryCallback)

        binding.ivBack.setOnClickListener(TreasureLevelClickListener(this@TreasureLevelActivity, 0))
        binding.tvRewardMore.setOnClickListener(TreasureLevelClickListener(this@TreasureLevelActivity, 1))
        binding.ivLevelExplain.setOnClickListener(TreasureLevelClickListener(this@TreasureLevelActivity, 2))

        // rewardListener is a property initialised at construction, so it is already set when
        // onCreate runs.
        binding.rewardOne.listener = rewardListener
        binding.rewardTwo.listener = rewardListener
        binding.rewardThree.listener = rewardListener

    }

    private fun initData() {
        TreasureLevelInfoRequest().apply {
            uid = BizUtils.getUid()
            listener = object : SimpleModelRequestListener<LevelInfo>() {
                override fun onData(info: BizInfo<*>) {
                    binding.content.setVisible(true)
                    loadingManager?.hideLoadingContainer()

                    // When data is null, levelInfo becomes null and none of the views below are
                    // filled, even though the content has already been made visible.
                    levelInfo = (info.data as LevelInfo?)?.apply {

                        binding.ivAvatar.loadAvatar(BizUtils.getAvatar(), 200f)
                        binding.tvName.text = BizUtils.getNickname()

                        binding.tvLevelCurrent.text = "Lv${current_level}"
                        binding.tvLevelNext.text = "Lv${next_level}"

                        val exp: Long = my_exp
                        val expMin: Long = current_level_exp
                        val expMax: Long = next_level_exp

                        var progress: Long = 0L
                        // Progress is the percent of the way from the current level's threshold to
                        // the next one: exp 150, min 100 and max 300 give 50*100/200 = 25. It
                        // stays 0 when exp has not passed min or the range is empty, which also
                        // avoids dividing by zero, and the clamp covers exp beyond max.
                        if (exp > expMin && expMax > expMin) {
                            progress = ((exp - expMin) * 100L / (expMax - expMin)).let {
                                when {
                                    it > 100L -> 100L
                                    it < 0L -> 0L
                                    else -> it
                                }
                            }
                        }
                        // 设置progress并更新Guideline
                        binding.progressBar.max = 100
                        binding.progressBar.progress = progress.toInt()
                        val params = binding.ivProgress.layoutParams as ConstraintLayout.LayoutParams
                        // The guideline takes a fraction rather than a percent, so progress 25
                        // becomes 0.25.
                        params.guidePercent = progress / 100f
                        binding.ivProgress.layoutParams = params


                        // 设置奖励
                        rewards?.apply {
                            val rewardOne = getOrNull(0)
                            if (rewardOne != null) {
                                rewardOne.isTreasure = true
                                binding.rewardOne.setData(rewardOne)
                                binding.rewardOne.setVisible(true)
                            } else {
                                binding.rewardOne.visibility = View.GONE
                            }
                            val rewardTwo = getOrNull(1)
                            if (rewardTwo != null) {
                                rewardTwo.isTreasure = true
                                binding.rewardTwo.setData(rewardTwo)
                                binding.rewardTwo.setVisible(true)
                            } else {
                                binding.rewardTwo.visibility = View.GONE
                            }
                            val rewardThree = getOrNull(2)
                            if (rewardThree != null) {
                                rewardThree.isTreasure = true
                                binding.rewardThree.setData(rewardThree)
                                binding.rewardThree.setVisible(true)
                            } else {
                                binding.rewardThree.visibility = View.GONE
                            }
                        }

                        // The container is cleared first so that a retry or reload does not append
                        // a second copy of the table.
                        binding.containerLevels.removeAllViews()
                        levels?.forEachIndexed { index, bean ->
                            if (bean != null) {
                                val itemView = LevelTableItemView(this@TreasureLevelActivity, null)
                                // Marks the row at the final index; if that entry is null, no row
                                // gets the flag.
                                bean.isLastOne = index == levels!!.size - 1
                                itemView.setData(bean)
                                binding.containerLevels.addView(itemView)
                            }
                        }


                    }
                }

                override fun onError(code: Int, msg: String, info: BizInfo<*>) {
                    binding.content.visibility = View.GONE
                    loadingManager?.showError()
                    ToastUtils.showTextOrNetworkError(msg)
                }
            }
        }.executeAlt().also {
            addHttpEngine(it)
        }
        // Loading is shown after the request starts; onData hides it and onError replaces it with
        // the error view.
        loadingManager?.showLoading()
    }

    private val rewardListener = object : LevelRewardItemView.Listener {

        override fun onRewardClick(reward: LevelRewardItem, itemView: LevelRewardItemView) {

            TreasureLevelRewardGetRequest().apply {
                uid = BizUtils.getUid()
                id = reward.id
                level = reward.level
                type = reward.type
                listener = object : SimpleModelRequestListener<Any>() {
                    override fun onData(info: BizInfo<*>) {
                        // On success the same bean is marked received and rebound to the tapped
                        // view, so only that slot updates without reloading the page.
                        reward.received = "1"
                        itemView.setData(reward)
                    }

                    override fun onError(code: Int, msg: String, info: BizInfo<*>) {
                        ToastUtils.showTextOrNetworkError(msg)
                    }
                }
            }.executeAlt().also {
                addHttpEngine(it)
            }
        }

    }

    /**
     * This retry callback was handed to LoadingManager, and it reruns the full load through
     * initData.
     */
    override fun onRetry() {
        initData()
    }


}
