/*
 * Shows a partner's intimacy tree and lets the user fertilize it and open its fruit boxes. Tree
 * state arrives either from requestTreeInfo or from a socket push with command "3200". Both paths
 * set treeInfo, nutrientNums and treeLevel, then call refreshTree to redraw the level graphics,
 * progress bar and boxes. treeOwnerId must be set before the view is created, because
 * onViewCreated sends the first request with it. The fragment registers as a socket observer in
 * onViewCreated and removes itself in onDestroyView and onDestroy. onDestroy also cancels any
 * delayed tree load that is still pending.
 */
package chat.bithouse.kachi.intimacy

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.socket.SocketObserveManager
import chat.bithouse.kachi.biz.base.task.LTaskApi
import chat.bithouse.kachi.biz.base.task.TaskToken
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.anim.SimpleAnimatorListener
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.utils.decodeFromURL
import chat.bithouse.kachi.biz.baseui.views.text.GradientRoundTextView
import chat.bithouse.kachi.databinding.FragmentIntimateTreeBinding
import chat.bithouse.kachi.intimacy.bean.BoxFruitBean
import chat.bithouse.kachi.intimacy.bean.FertilizeResultBean
import chat.bithouse.kachi.intimacy.bean.IntimateTreeBean
import chat.bithouse.kachi.intimacy.bean.TreeBean
import chat.bithouse.kachi.intimacy.dialog.IntimateBoxRewardDialog
import chat.bithouse.kachi.intimacy.dialog.IntimateTreeRecordDialog
import chat.bithouse.kachi.intimacy.request.IntimateTreeFertilizeRequest
import chat.bithouse.kachi.intimacy.request.IntimateTreeInfoRequest
import chat.bithouse.kachi.intimacy.request.IntimateTreeRewardBoxRequest
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class IntimateTreeFragment : BaseFragment(), SocketObserveManager.SocketMessageObserve {

    /**
     * Assigned in onCreateView. Request callbacks and socket messages write to it, so touching it
     * before the view is inflated throws for an uninitialized lateinit property.
     */
    lateinit var binding: FragmentIntimateTreeBinding

    /**
     * treeLevel 0 means the tree is locked. lastTreeLevel starts at 0, so the first refresh at
     * level 2 differs from it and plays the growth animation before the static tree is loaded.
     */
    private var treeInfo: TreeBean? = null
    private var nutrientNums = 0
    private var treeLevel = 1
    private var lastTreeLevel = 0
    /**
     * Sent as partnerUid in the info and fertilize requests, and passed as treeName to the record
     * dialog.
     */
    var treeOwnerId: String = ""

    /**
     * Indexed by treeLevel - 1, so level 1 uses index 0. The same indexing applies to
     * treeUpAnimFiles and treeSvgaUrls.
     */
    private val treeUpImageFolders = listOf(
        "intimate_tree_life_one/images",
        "intimate_tree_life_two/images",
        "intimate_tree_life_three/images"
    )

    private val treeUpAnimFiles = listOf(
        "intimate_tree_life_one/intimate_tree_life_one.json",
        "intimate_tree_life_two/intimate_tree_life_two.json",
        "intimate_tree_life_three/intimate_tree_life_three.json"
    )


    /**
     * Read once when the fragment is constructed. A missing config or key becomes an empty URL.
     */
    private val treeSvgaUrls = listOf(
        AppConfig.getConfig()?.svgaResource?.get(AppConfig.intimateTreeOneKey)?.url ?: "",
        AppConfig.getConfig()?.svgaResource?.get(AppConfig.intimateTreeTwoKey)?.url ?: "",
        AppConfig.getConfig()?.svgaResource?.get(AppConfig.intimateTreeThreeKey)?.url ?: ""
    )

    private val boxViews = arrayListOf<LottieAnimationView>()

    /**
     * Nullable; each use falls back to an empty string.
     */
    private val birdsSvgaUrl = AppConfig.getConfig()?.svgaResource?.get(AppConfig.intimateTreeBirdsKey)?.url

    private val fertilizingImageFolder = "intimate_tree_fertilizing/images"
    private val fertilizingAnimFile = "intimate_tree_fertilizing/intimate_tree_fertilizing.json"
    private val boxImageFolder = "intimate_tree_box/images"
    private val boxAnimFile = "intimate_tree_box/intimate_tree_box.json"

    fun requestTreeInfo() {
        val request = IntimateTreeInfoRequest()
        request.partnerUid = treeOwnerId
        request.listener = object : SimpleModelRequestListener<IntimateTreeBean>() {
                    override fun onData(info: BizInfo<*>) {
                        (info.data as IntimateTreeBean?)?.let { data ->
                            treeInfo = data.treeInfo
                            nutrientNums = data.nutrientNums
                            // A missing treeInfo gives level 0, which shows the lock layout.
                            treeLevel = treeInfo?.treeLevel ?: 0
                            binding.fertilizerTV.text = "x${nutrientNums}"
                            refreshTree(true)
                        }
                    }
                }
        executeRequest(request.execute())
    }

    /**
     * Delayed load of the static tree after a level-up animation. It is cancelled when a newer one
     * replaces it or when the fragment is destroyed.
     */
    private var pendingTask: TaskToken? = null

    /**
     * refreshBird is true for the HTTP refresh and false for socket pushes. Only when it is true
     * are the lock/tree visibility and the birds animation reset.
     */
    private fun refreshTree(refreshBird: Boolean) {
        if (refreshBird) {
            binding.treeLockLayout.setVisible(treeLevel == 0)
            binding.treeGroup.setVisible(treeLevel > 0)
        }
        // A locked tree returns here, before any click listener is attached or any box is drawn.
        if (treeLevel < 1) {
            return
        }
        if (treeLevel < 3) {
            binding.grassIV.visibility = View.GONE
        }

        // 施肥
        binding.fertilizationLayout.setSingleClickListener {
            // Only an explicit 0 blocks fertilizing. A null treeInfo does not match 0 and falls
            // through to the nutrient check.
            if (treeInfo?.canFertilize == 0) {
                showToastMessage(getString(R.string.shu_baoxiang_toast))
                return@setSingleClickListener
            }
            if (nutrientNums < 1) {
                showToastMessage(getString(R.string.shu_feiliao_buzu))
                return@setSingleClickListener
            }
            // Stays disabled until the fertilize request answers, whether it succeeds or fails.
            binding.fertilizationLayout.isEnabled = false
            binding.fertilizingAV.cancelAnimation()
            binding.fertilizingAV.clearAnimation()
            binding.fertilizingAV.setVisible(true)
            // Plays once. The animator listener added in onViewCreated hides the view when it
            // ends.
            binding.fertilizingAV.setRepeatCount(0)
            binding.fertilizingAV.playAnimation()
            val request = IntimateTreeFertilizeRequest()
            request.partnerUid = treeOwnerId
            request.treeId = treeInfo?.treeId ?: 0
            request.listener = object : SimpleModelRequestListener<FertilizeResultBean>() {
                    override fun onData(info: BizInfo<*>) {
                        // The fertilizer count and progress are not changed here. They change only
                        // when requestTreeInfo or a 3200 message reassigns them.
                        binding.fertilizationLayout.isEnabled = true
                        (info.data as FertilizeResultBean?)?.let { data ->
                            binding.fertilizerAnimTV.text = "-${data.subExp}"
                            binding.fertilizerAnimTV.clearAnimation()
                            binding.fertilizerAnimTV.setVisible(true)
                            val animation = AnimationUtils.loadAnimation(activity, R.anim.fertiliza_anim)
                            animation.setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation) {
                                }

                                override fun onAnimationEnd(animation: Animation) {
                                    binding.fertilizerAnimTV.visibility = View.GONE
                                }

                                override fun onAnimationRepeat(animation: Animation) {
                                }
                            })
                            binding.fertilizerAnimTV.startAnimation(animation)
                        }
                    }

                    override fun onError(code: Int, message: String, info: BizInfo<*>) {
                        binding.fertilizationLayout.isEnabled = true
                        showToastMessage(message)
                    }
                }
            executeRequest(request.executeStream())
        }

        // refreshTree runs many times, so the boxes from the previous refresh are hidden first. A
        // box whose fruit is gone stays GONE.
        boxViews.forEach {
            it.clearAnimation()
            it.visibility = View.GONE
        }
        boxViews.clear()
        // Fruits are placed by serial 1 to 3; any other serial adds no box, and the click handler
        // reads the fruit at the same position among the fruits that have a box.
        treeInfo?.fruits?.forEach { fruit ->
            when (fruit.serial) {
                1 -> boxViews.add(binding.box1AV)
                2 -> boxViews.add(binding.box2AV)
                3 -> boxViews.add(binding.box3AV)
            }
        }
        // Each refresh attaches a new listener to every box, which replaces the one from the
        // previous refresh.
        boxViews.forEachIndexed { index, it ->
            it.setSingleClickListener {
                // The box stays disabled after the click, unless the claim fails, so a second tap
                // cannot send another claim for the same fruit.
                boxViews[index].isEnabled = false
                // On success the box stays disabled until the next refresh re-enables it.
                treeInfo?.fruits?.filter { fruit -> fruit.serial in 1..3 }?.get(index)?.let { item ->
                    val request = IntimateTreeRewardBoxRequest()
                    request.fruitId = item.fruitId
                    request.listener = object : SimpleModelRequestListener<BoxFruitBean>() {
                            override fun onData(info: BizInfo<*>) {
                                (info.data as BoxFruitBean?)?.let { data ->
                                    IntimateBoxRewardDialog().let {
                                        it.rewardList = data.fruitRes
                                        it.commitFragment(childFragmentManager, null)
                                    }
                                }
                            }

                            override fun onError(code: Int, message: String, info: BizInfo<*>) {
                                boxViews.getOrNull(index)?.isEnabled = true
                                showToastMessage(message)
                            }
                        }
                    executeRequest(request.executeStream())
                }
            }
            // Restarts the looping box animation from a clean state on every refresh.
            it.cancelAnimation()
            it.clearAnimation()
            it.setVisible(true)
            it.isEnabled = true
            it.setImageAssetsFolder(boxImageFolder)
            it.setAnimation(boxAnimFile)
            it.setRepeatCount(LottieDrawable.INFINITE)
            it.playAnimation()
        }

        // Worked example: treeExp 30 and nextExp 120 give progress 25, and the label shows 90
        // remaining. Without treeInfo, nextExp is 100 and treeExp is 0.
        val nextExp = (treeInfo?.nextExp ?: 100).toFloat()
        val treeExp = (treeInfo?.treeExp ?: 0).toFloat()
        val progress = (treeExp / nextExp * 100).toInt()
        binding.treeProgress.progress = progress
        // The mature text appears only when the truncated percentage is exactly 100.
        binding.treeProgressTV.text = if (progress == 100) {
            getString(R.string.shu_chengshu_baoxiang)
        } else {
            StringUtils.getString(R.string.xingyun_chengshu_wenan, (nextExp - treeExp).toInt().toString())
        }

        binding.grassIV.setVisible(treeLevel > 2)

        val arrayIndex = treeLevel - 1
        val birdsUrl = birdsSvgaUrl
        // Birds are reloaded only on the HTTP path, so a socket push leaves the running bird
        // animation alone.
        if (refreshBird) {
            binding.birdsSVGAImage.stopAnimation()
            binding.birdsSVGAImage.clear()
            binding.birdsSVGAImage.decodeFromURL(birdsUrl ?: "", true)
        }

        // The previous tree animation is always stopped and cleared before one of the two branches
        // below loads a new one.
        binding.treeSVGAImage.stopAnimation()
        binding.treeSVGAImage.clear()

        // At an unchanged level the static tree loads at once. After a level change, the growth
        // Lottie plays first and the static tree loads 2000 ms later.
        if (lastTreeLevel == treeLevel) {
            binding.treeSVGAImage.decodeFromURL(treeSvgaUrls[arrayIndex], true)
        } else {
            binding.treeUpAV.setVisible(true)
            binding.treeUpAV.cancelAnimation()
            binding.treeUpAV.clearAnimation()
            binding.treeUpAV.setImageAssetsFolder(treeUpImageFolders[arrayIndex])
            binding.treeUpAV.setAnimation(treeUpAnimFiles[arrayIndex])
            binding.treeUpAV.setRepeatCount(0)
            binding.treeUpAV.playAnimation()

            // Cancelling the older task keeps it from loading a stale level over the new one when
            // levels change quickly.
            pendingTask?.let {
                it.isCancel = true
            }
            pendingTask = LTaskApi.createTask(2000L, 1) {
                binding.treeSVGAImage.decodeFromURL(treeSvgaUrls[arrayIndex], true)
            }
            binding.treeUpBirdsSVGAImage.decodeFromURL(birdsUrl ?: "", false)
        }
        // Recorded so that the next refresh at the same level skips the growth animation.
        lastTreeLevel = treeLevel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentIntimateTreeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with addObserver in onViewCreated, so a recreated view registers again without
        // staying registered while it has no view.
        SocketObserveManager.observers.remove(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the delayed tree load from touching the binding after the fragment is gone.
        pendingTask?.let {
            it.isCancel = true
        }
        SocketObserveManager.observers.remove(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the first request is sent, so pushes that arrive while the request is
        // in flight also refresh the tree.
        SocketObserveManager.addObserver(this)

        context?.let {
            val backColors = intArrayOf(it.getColor(R.color.color_red_d86003), it.getColor(R.color.color_red_843a01))
            val strokeColors = intArrayOf(it.getColor(R.color.color_yellow_fff761), it.getColor(R.color.color_yellow_fff761))
            GradientRoundTextView.applyGradient(binding.fertilizerAnimTV, backColors, strokeColors, 8)
        }

        binding.fertilizingAV.visibility = View.GONE
        binding.fertilizingAV.setImageAssetsFolder(fertilizingImageFolder)
        binding.fertilizingAV.setAnimation(fertilizingAnimFile)
        // Clearing first keeps exactly one hide listener on the fertilizing animation.
        binding.fertilizingAV.removeAllAnimatorListeners()
        binding.fertilizingAV.addAnimatorListener(object : SimpleAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                binding.fertilizingAV.visibility = View.GONE
            }
        })

        // Opens the record dialog, which is separate from the fertilize button
        // fertilizationLayout. It uses treeId 0 when no tree info has arrived yet.
        binding.fertilizingLayout.setSingleClickListener {
            IntimateTreeRecordDialog().let {
                it.treeId = treeInfo?.treeId ?: 0
                it.treeName = treeOwnerId
                it.commitFragment(childFragmentManager, null)
            }
        }

        requestTreeInfo()
    }

    /**
     * Only command "3200" is handled, and its payload has the same shape as the HTTP tree info.
     * refreshTree(false) then updates the tree without touching the lock layout or the birds.
     */
    override fun onMessage(cmd: String, data: String?) {
        if (cmd == "3200") {
            try {
                val gson = Gson()
                val type = object : TypeToken<BaseSocketBean<IntimateTreeBean>>() {}.type
                val socketBean: BaseSocketBean<IntimateTreeBean>? = gson.fromJson(data, type)
                // A null or empty payload parses to null, and a message without extends is
                // ignored.
                socketBean?.extends?.let { info ->
                    treeInfo = info.treeInfo
                    nutrientNums = info.nutrientNums
                    treeLevel = treeInfo?.treeLevel ?: 0
                    binding.fertilizerTV.text = "x${nutrientNums}"
                    refreshTree(false)
                }
            } catch (e: Exception) {
                // malformed socket messages are ignored
            }
        }
    }
}
