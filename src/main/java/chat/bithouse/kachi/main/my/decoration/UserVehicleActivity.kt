/*
 * Shows, in a two-column grid, the decorations owned by the user whose uid is injected by the
 * router. onCreate inflates the binding, styles the status bar and titles the page with the
 * injected nickname. It then attaches the shared adapter to the grid, shows a loading dialog and
 * sends one owned-list request. Both request callbacks cancel that dialog: success fills the
 * adapter and failure shows a toast. Each row takes its background from a fixed cycle of seven
 * drawables, chosen by the row's position.
 */
package chat.bithouse.kachi.main.my.decoration

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.SizeUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.databinding.ActivityUserVehicleBinding
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBean
import chat.bithouse.kachi.main.my.decoration.request.DecoListOwnedRequest
import coil.load
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.galbedex.widget.RLoadingDialog

class UserVehicleActivity : BizBaseActivity() {
    /**
     * Rows pick from this array by position modulo its size, so position 9 gets the third drawable
     * (9 % 7 = 2).
     */
    private val vehicleBackgrounds = intArrayOf(
        R.drawable.bg_item_deco_vehicle1,
        R.drawable.bg_item_deco_vehicle2,
        R.drawable.bg_item_deco_vehicle3,
        R.drawable.bg_item_deco_vehicle4,
        R.drawable.bg_item_deco_vehicle5,
        R.drawable.bg_item_deco_vehicle6,
        R.drawable.bg_item_deco_vehicle7
    )
    lateinit var binding: ActivityUserVehicleBinding

    @JvmField
    @Autowired(name = "userVehicleUid")
    var uid: String? = ""

    @JvmField
    @Autowired(name = "userVehicleName")
    var nickName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserVehicleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            // Layout extends under the navigation bar, and that bar turns transparent, only on
            // devices that have one.
            if (ImmersionBar.hasNavigationBar(this@UserVehicleActivity)) {
                fitsSystemWindows(false)
                transparentNavigationBar()
            }
            init()
        }

        binding.topBar.setTitle(
            StringUtils.getString(
                R.string.zuojia_ketai_biaoti,
                nickName
            )
        )
        binding.mList.apply {
            layoutManager = GridLayoutManager(this@UserVehicleActivity, 2)
            // Spacing values are given in dp and converted to pixels before the decoration gets
            // them.
            addItemDecoration(GridItemDecoration(0, SizeUtils.dpToPx(8f), SizeUtils.dpToPx(16f)))
            adapter = ownedAdapter
        }
        // The dialog opens before the request is sent, and each callback below cancels it.
        RLoadingDialog.show(this, true)
        DecoListOwnedRequest.newSelfRequest().apply {
            // A null uid is sent as an empty string.
            queryUid = uid ?: ""
            type = 1
            listener = object : ModelRequestListener<ArrayList<DecorationBean>> {
                override fun onError(errCode: Int, errMsg: String?, ext: BizInfo<*>?) {
                    RLoadingDialog.cancel()

                    // A null or empty server message is replaced with the network-error string, so
                    // the toast always has text.
                    var message = errMsg
                    if (TextUtils.isEmpty(message)) {
                        message = StringUtils.getString(R.string.wangluo_wu_toast)
                    }
                    message?.let { showToastMessage(it) }
                }

                override fun onData(data: BizInfo<*>?) {
                    RLoadingDialog.cancel()

                    // The payload is cast without a check. If data or its payload is null, the
                    // update is skipped and the grid stays as it was.
                    @Suppress("UNCHECKED_CAST")
                    (data?.data as ArrayList<DecorationBean>?)?.let {
                        // An empty result clears the adapter's list in place, while a non-empty
                        // one replaces the list through setList.
                        if (it.isEmpty()) {
                            ownedAdapter.data.clear()
                        } else {
                            ownedAdapter.setList(it)
                        }
                    }
                }

            }

        }.execute()
    }

    /**
     * Property initializers run during construction, so this adapter exists before onCreate
     * attaches it.
     */
    private val ownedAdapter =
        object : BaseQuickAdapter<DecorationBean, BaseViewHolder>(R.layout.list_item_deco_vehicle) {
            override fun convert(holder: BaseViewHolder, item: DecorationBean) {
                holder.apply {
                    setBackgroundResource(
                        R.id.bgView,
                        vehicleBackgrounds[getItemPosition(item) % vehicleBackgrounds.size]
                    )
                    setText(R.id.contentTV, item.name)
                    // The purchase and duration views are hidden, leaving only the background,
                    // name and icon visible.
                    setGone(R.id.wayTV, true)
                    setGone(R.id.usedTimeTV, true)
                    setGone(R.id.foreverTV, true)
                    setGone(R.id.usedTimeTV, true)
                    setGone(R.id.buyLL, true)
                    getView<ImageView>(R.id.vehicleIV).load(item.icon)
                }
            }
        }.apply {
            setOnItemClickListener { _, _, _ -> }
        }
}
