/*
 * Shows a list of SVIP privilege switches and lets the user turn each one on or off. On create,
 * the activity shows a loading state and asks SVIPSettingVM for the switch status. The
 * statusLiveData result then either fills SVIPSettingAdapter or switches LoadingManager to its
 * empty or error view. A tap on a switch reaches the adapter's callback. If the user's VIP level
 * reaches the switch's vipLimit, the callback sends an update to the view model; otherwise it
 * restores the row and opens a limit dialog. Results from updateLiveData then set the row's
 * checked state through updateSwitch.
 */
package chat.bithouse.kachi.my

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.LoadingManager
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogData
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogFragment
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogType
import chat.bithouse.kachi.biz.baseui.dialog.style3SvipLimitCallbacks
import chat.bithouse.kachi.biz.baseui.utils.LevelIconConfig
import chat.bithouse.kachi.databinding.ActivitySvipSettingBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.my.vm.SVIPSettingVM
import chat.bithouse.kachi.my.vm.SVIPStatusBean
import chat.bithouse.kachi.my.vm.UpdateSVIPStatus
import com.gyf.immersionbar.ImmersionBar
import unnamed.MiscUtils

class SVIPSettingActivity: BizBaseActivity(), LoadingManager.LoadingRetryCallback {
    private var binding: ActivitySvipSettingBinding? = null
    private val viewModel: SVIPSettingVM by lazy {
        ViewModelProvider(
            this
        ).get(
            SVIPSettingVM::class.java
        )
    }
    private var adapter: SVIPSettingAdapter? = null
    private var loadingManager: LoadingManager? = null

    /**
     * LoadingManager is built with this activity as its retry callback, so its retry action
     * reloads the switch status.
     */
    override fun onRetry() {
        viewModel.loadSwitchStatus()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this, false).transparentBar().statusBarDarkFont(true).init()
    }

    /**
     * The body is empty, so no status-bar color is applied here and the bar keeps the transparent
     * setup from initImmersionBar.
     */
    override fun setStatusBarColorResource(id: Int) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySvipSettingBinding.inflate(layoutInflater)
        setContentView(binding?.getRoot())
        // Releases any earlier manager before a new one is bound to clRoot.
        loadingManager?.release()
        loadingManager = LoadingManager(binding?.clRoot, this)

        binding?.run {
            topBar.setTitle(StringUtils.getString(R.string.svip_tequan_shezhi))
            adapter = SVIPSettingAdapter { data ->
                val bizUserLevel = BizUtils.getVipLevel()
                // For example, level 3 with vipLimit 5 takes the else branch, while level 5 or
                // above sends the request. The requested status is the inverse of isCheck, so a
                // checked row asks for 0.
                if (bizUserLevel >= data.vipLimit) {
                    viewModel.updateSwitch(if (data.isCheck) 0 else 1, data.switchKey)
                    val statPair = if (data.isCheck) "off" else "on"
                    EventAgentWrapper.track("${data.switchKey}_click", "code_switch" to statPair)
                } else {
                    // Passing the current isCheck back through updateSwitch rebinds the row, so
                    // the switch returns to its stored state after the tap before the limit dialog
                    // opens.
                    updateSwitch(if (data.isCheck) 1 else 0, data.switchKey)
                    Style3DialogFragment.show(
                        supportFragmentManager,
                        Style3DialogType.SVIP_LIMIT,
                        Style3DialogData(
                            imageUrl = LevelIconConfig.getVipIconSliceUrl(data.vipLimit),
                            title = StringUtils.getString(R.string.tishi),
                            description = StringUtils.getString(R.string.svip_tequan_tanchuang, data.vipLimit),
                            primaryText = StringUtils.getString(R.string.svip_liwu_anniu1)
                        ),
                        style3SvipLimitCallbacks()
                    )
                }
            }
            rvSettingList.layoutManager = LinearLayoutManager(this@SVIPSettingActivity)
            rvSettingList.adapter = adapter
        }

        viewModel.run {
            statusLiveData.observe(this@SVIPSettingActivity) {
                // The loading container is hidden on every result, then replaced by the list, the
                // empty view or the error view.
                loadingManager?.hideContainer()

                if(it.isSuccess) {
                    val switchList = it.getOrNull()?.switchList
                    if(!switchList.isNullOrEmpty()) {
                        val newList = ArrayList<SVIPStatusBean.SwitchData>(switchList.size)
                        switchList.forEach {
                            // isCheck is derived only from status 1; any other status shows the
                            // switch off.
                            it.isCheck = it.status == 1
                            newList.add(it)
                        }
                        adapter?.setList(newList)
                    } else {
                        // A success with a null or empty list is treated as empty.
                        loadingManager?.showEmpty()
                    }
                }
                if(it.isFailure) {
                    loadingManager?.showError()
                }
            }
            updateLiveData.observe(this@SVIPSettingActivity) {
                when(it) {
                    is UpdateSVIPStatus.Fail -> {
                        showToastMessage(it.detail)
                        // Put the switch back to the state it had before the request
                        val reason = if(it.code != 1) 1 else 0
                        this@SVIPSettingActivity.updateSwitch(reason, it.reason)
                    }
                    is UpdateSVIPStatus.Success -> {
                        if(it.switchStatus == 1) {
                            MiscUtils.showFormattedToast(R.string.svip_tequan_kaiqi)
                        } else {
                            MiscUtils.showFormattedToast(R.string.svip_tequan_guanbi)
                        }
                        // The row whose switchKey equals switchName takes the returned status, so
                        // it is checked only when switchStatus is 1.
                        val reason = it.switchStatus
                        this@SVIPSettingActivity.updateSwitch(reason, it.switchName)
                    }
                }
            }
        }

        // Both observers are registered above before this first load starts.
        loadingManager?.showLoading()
        viewModel.loadSwitchStatus()
    }

    /**
     * Finds the first row whose switchKey equals key and sets isCheck to status == 1, so status 1
     * checks it and 0 unchecks it. When no row matches, no data changes. The row is then rebound
     * so its switch view shows the new value.
     */
    fun updateSwitch(status: Int, key: String) {
        val list = adapter?.data ?: emptyList<SVIPStatusBean.SwitchData>()
        val idx = list.indexOfFirst { it.switchKey == key }
        list.getOrNull(idx)?.isCheck = status == 1
        adapter?.notifyItemChanged(idx)
    }

    override fun onDestroy() {
        // The manager is released and cleared before the base class finishes destroying the
        // activity.
        loadingManager?.release()
        loadingManager = null
        super.onDestroy()
    }
}
