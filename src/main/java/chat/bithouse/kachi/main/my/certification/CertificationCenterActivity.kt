/*
 * Shows a two-module certification screen (an avatar/face check and a gender check) and draws its
 * progress, its rights grids and each module's status from a view model's state stream. onCreate
 * inflates the binding and gets the view model. It then sets the static texts and click routes in
 * initView, and starts two collectors in uiDataSetting: one renders each emitted UI state and the
 * other shows toast effects. onResume asks the view model to load the config each time the screen
 * comes to the foreground, and onRetry repeats that load. Rendering relies on binding and
 * loadingManager, which onDestroy clears.
 */
package chat.bithouse.kachi.main.my.certification

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.LoadingManager
import chat.bithouse.kachi.databinding.ActivityCertificationCenterBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.my.certification.adapter.CertificationRightTitleItem
import chat.bithouse.kachi.main.my.certification.adapter.CertificationRightsAdapter
import chat.bithouse.kachi.main.my.certification.data.CertificationCenterEffect
import chat.bithouse.kachi.main.my.certification.vm.CertificationCenterVM

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar

class CertificationCenterActivity : BizBaseActivity(), LoadingManager.LoadingRetryCallback {
    /**
     * These are nullable so that onDestroy can drop them; each use goes through a null check and
     * does nothing once they are cleared.
     */
    private var binding: ActivityCertificationCenterBinding? = null
    private var viewModel: CertificationCenterVM? = null
    private var loadingManager: LoadingManager? = null
    /**
     * Each grid gets its own adapter instance so the two lists never mix. Lazy creation means both
     * exist before initView attaches them and before the state collector fills them.
     */
    private val avatarRightsAdapter by lazy { CertificationRightsAdapter() }
    private val genderRightsAdapter by lazy { CertificationRightsAdapter() }

    /**
     * This shows the loading view before reloading. The state collector hides it again once a
     * state arrives with isLoading false.
     */
    override fun onRetry() {
        loadingManager?.showLoading()
        viewModel?.loadAuthInitConfig()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this, false).transparentBar().statusBarDarkFont(true).init()
    }

    override fun setStatusBarColorResource(@ColorRes colorResId: Int) {
        // No-op: this screen uses a transparent status bar.
    }

    /**
     * initView must run before uiDataSetting, because the collector drives the loadingManager that
     * initView creates. If the order were reversed, the early loading calls would hit null and do
     * nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCertificationCenterBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        viewModel = ViewModelProvider(this).get(CertificationCenterVM::class.java)
        initView()
        uiDataSetting()
    }

    private fun initView() {
        // This returns early if there is no binding. Past this point, binding refers to the
        // non-null local, not the field.
        val binding = binding ?: return

        EventAgentWrapper.track("identify_gender_expo")

        binding?.topBar?.setTitle(StringUtils.getString(R.string.renzheng_zhongxin_title))

        // Any earlier manager is released before a new one replaces it, so a second call to
        // initView does not leave an old overlay behind.
        loadingManager?.release()
        loadingManager =
            LoadingManager(binding?.flLoading!!, this).apply {
                loadingContainer.setBackgroundColor(Color.WHITE)
            }
        // In right-to-left layouts these backgrounds and arrows are mirrored with scaleX -1 so
        // that they face the reading direction.
        if (BizUtils.isRtl()) {
            binding?.vPbCenter?.scaleX = -1f
            binding?.ivAvatarTitleBg?.scaleX = -1f
            binding?.ivSexTitleBg?.scaleX = -1f
            binding?.ivGoToSettingsArrow?.scaleX = -1f
            binding?.ivGoToSexSettingsArrow?.scaleX = -1f
        }
        // Both cards send the same event, and click_name tells them apart: "1" for the avatar card
        // and "2" for the gender card.
        binding?.clAvatarAuthCard?.setSingleClickListener {
            EventAgentWrapper.track("identify_gender_click", Pair("click_name", "1"))
            startActivity(Intent(this,  CertificationFaceActivity::class.java))
        }
        binding?.clGenderAuthCard?.setSingleClickListener {
            EventAgentWrapper.track("identify_gender_click", Pair("click_name", "2"))
            // The gender card opens its screen by ARouter path, while the avatar card uses an
            // explicit Intent.
            ARouter.getInstance().build("/app/verification/verificationSex").navigation()
        }

        binding?.rvAvatarAuthRights?.apply {
            adapter = avatarRightsAdapter
            // The grid has 3 columns. A title item spans all 3 and any other item spans 1. For
            // example, the list [title, a, b, c, d] lays out as the title alone on row one, a to c
            // on row two and d on row three. getOrNull gives span 1 for an out-of-range position.
            layoutManager = GridLayoutManager(this@CertificationCenterActivity, 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // If current item is Title, take up 3 columns
                        return if (avatarRightsAdapter.data.getOrNull(position) is CertificationRightTitleItem) 3 else 1
                    }
                }
            }
            // With nested scrolling off, the grid scrolls together with the surrounding page.
            isNestedScrollingEnabled = false
        }

        // This is the same layout as the avatar grid. The span lookup must read
        // genderRightsAdapter, because reading the other adapter would size items against the
        // wrong list.
        binding?.rvGenderAuthRights?.apply {
            adapter = genderRightsAdapter
            layoutManager = GridLayoutManager(this@CertificationCenterActivity, 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (genderRightsAdapter.data.getOrNull(position) is CertificationRightTitleItem) 3 else 1
                    }
                }
            }
            isNestedScrollingEnabled = false
        }

        binding?.tvTitle?.setText(StringUtils.getString(R.string.weiwancheng_touxiang_title))
        binding?.tvDesc?.setText(StringUtils.getString(R.string.weiwancheng_touxiang_title2))
        // This is a placeholder progress text that the first collected state overwrites.
        binding?.tvProgress?.setText(StringUtils.getString(R.string.zhongdong_renzheng_jindu) + ":0/2")
        binding?.tvFinishTitle?.setText(StringUtils.getString(R.string.yiwancheng_touxiang_title))
        binding?.tvFinishDesc?.setText(StringUtils.getString(R.string.yiwancheng_touxiang_title2))
        binding?.tvRecommend?.setText(StringUtils.getString(R.string.touxiang_renzheng_tuijian))
        binding?.tvGoToSettings?.setText(StringUtils.getString(R.string.renzheng_tanchuang_liaojie))
        binding?.tvCerFinish?.setText(StringUtils.getString(R.string.renzheng_wancheng_wenan))

        binding?.tvAvatarAuthTitle?.setText(StringUtils.getString(R.string.touxiang_renzheng_title))
        binding?.tvAvatarAuthDesc?.setText(StringUtils.getString(R.string.touxiang_renzheng_title2))
        binding?.tvGoToSexSettings?.setText(StringUtils.getString(R.string.renzheng_tanchuang_liaojie))
        binding?.tvCerSexFinish?.setText(StringUtils.getString(R.string.renzheng_wancheng_wenan))

        binding?.tvGenderAuthTitle?.setText(StringUtils.getString(R.string.xingbie_renzheng_title))
        binding?.tvGenderAuthDesc?.setText(StringUtils.getString(R.string.xingbie_renzheng_title2))

        // Both privacy tips are joined with a newline into a single text.
        binding?.tvPrivacyDesc?.setText("${StringUtils.getString(R.string.renzheng_tip_1)}\n${StringUtils.getString(R.string.renzheng_tip_2)}")
    }

    private fun uiDataSetting() {
        val viewModel = viewModel ?: return
        // Each emission re-renders the whole screen from the state, so no earlier state needs to
        // be remembered.
        launch({
            viewModel.uiState.collect { state ->
                // 1. Handle loading state
                if (state.isLoading) {
                    // The overlay is shown or hidden on every emission, so a reload triggered by
                    // onResume or onRetry shows it again.
                    loadingManager?.showLoading()
                } else {
                    loadingManager?.hideLoadingContainer()
                }

                // 2. Set RecyclerView data
                avatarRightsAdapter.setList(state.avatarRightsItems)
                // Both lists are replaced in full on each emission, not merged.
                genderRightsAdapter.setList(state.genderRightsItems)

                (binding ?: return@collect).apply {
                    // 3. Update verification status UI (called twice, once for each module)
                    updateCertificationState(
                        state.avatarVerified,
                        clCerFinish, tvCerFinish, ivCerFinishState,
                        clGoToSettings, tvGoToSettings
                    )
                    // The avatar call uses the plainly named views and the gender call uses the
                    // Sex-named ones. Passing the wrong set would show one module's status in the
                    // other's card.
                    updateCertificationState(
                        state.genderVerified,
                        clCerSexFinish, tvCerSexFinish, ivCerSexFinishState,
                        clGoToSexSettings, tvGoToSexSettings
                    )

                    // 4. Display progress (number of completed modules)
                    val completed = state.finishedCount
                    // For example, a finishedCount of 1 yields the progress label followed by ":
                    // 1/2".
                    tvProgress.text = "${StringUtils.getString(R.string.zhongdong_renzheng_jindu)}: $completed/2"

                    // 5. Determine overall page layout state
                    // The finished layout is shown only when both modules are completed
                    when (completed) {
                        // With one module finished, the unfinished layout stays up and vPbCenter
                        // is shown. With 0 or any other value it is hidden. The branch for 2
                        // leaves vPbCenter as it was.
                        1 -> {
                            groupFinishMsg.visibility = View.GONE
                            groupUnderFinishMsg.visibility = View.VISIBLE
                            ivBg.setImageResource(R.drawable.bg_certification_center_un_finish)
                            vPbCenter.visibility = View.VISIBLE
                        }
                        2 -> {
                            groupUnderFinishMsg.visibility = View.GONE
                            groupFinishMsg.visibility = View.VISIBLE
                            ivBg.setImageResource(R.drawable.bg_certification_center_finish)
                        }
                        else -> {
                            groupFinishMsg.visibility = View.GONE
                            groupUnderFinishMsg.visibility = View.VISIBLE
                            ivBg.setImageResource(R.drawable.bg_certification_center_un_finish)
                            vPbCenter.visibility = View.GONE
                        }
                    }
                }
            }
        }, null)

        launch({
            // Only ShowToast effects are acted on; every other effect is ignored.
            viewModel.effectFlow.collect { effect ->
                when (effect) {
                    is CertificationCenterEffect.ShowToast -> showToastMessage(effect.message)
                    else -> {}
                }
            }
        }, null)
    }

    /**
     * The load runs on every resume, including the first one after onCreate. So coming back from
     * the face or gender screen refreshes both statuses.
     */
    override fun onResume() {
        super.onResume()
        viewModel?.loadAuthInitConfig()
    }

    /**
     * The overlay is released before super.onDestroy, and binding is cleared after it.
     */
    override fun onDestroy() {
        loadingManager?.release()
        loadingManager = null
        super.onDestroy()
        binding = null
    }

    /**
     * The helper lives in the companion because it works only on the views passed to it and reads
     * no activity state.
     */
    companion object {
        /**
         * Update the authentication status UI of a single module
         * @param status 1: Completed, 3: In review; any other value shows the go-to-settings entry
         * @param container The "Completed" state container of the current module
         * @param title The "Completed" state title of the current module
         * @param imageView The "Completed" status pictures of the current module
         * @param underContainer The "unfinished" state container of the current module
         * @param btn The go-to-settings label of the current module
         */
        private fun updateCertificationState(
            status: Int,
            container: View,
            title: TextView,
            imageView: ImageView,
            underContainer: View,
            btn: TextView
        ) {
            // Statuses 1 and 3 show the completed container and differ only in title and icon,
            // e.g. 3 gives the review text and the review icon. Statuses 0, 2 and any other value
            // hide it, show the go-to-settings entry and set only btn's text, leaving title and
            // imageView untouched.
            when (status) {
                0 -> {
                    container.visibility = View.GONE
                    underContainer.visibility = View.VISIBLE
                    btn.text = StringUtils.getString(R.string.renzheng_tanchuang_liaojie)
                }
                1 -> { // Already passed
                    container.visibility = View.VISIBLE
                    underContainer.visibility = View.GONE
                    title.text = StringUtils.getString(R.string.renzheng_wancheng_wenan)
                    imageView.setImageResource(R.drawable.ic_cer_center_finish)
                }
                // This status is handled the same way as 0.
                2 -> {
                    container.visibility = View.GONE
                    underContainer.visibility = View.VISIBLE
                    btn.text = StringUtils.getString(R.string.renzheng_tanchuang_liaojie)
                }
                3 -> { // In review
                    container.visibility = View.VISIBLE
                    underContainer.visibility = View.GONE
                    title.text = StringUtils.getString(R.string.renzhen_shenhe_dengdai)
                    imageView.setImageResource(R.drawable.ic_cer_center_review)
                }
                else -> { // Default
                    container.visibility = View.GONE
                    underContainer.visibility = View.VISIBLE
                    btn.text = StringUtils.getString(R.string.renzheng_tanchuang_liaojie)
                }
            }
        }
    }
}
