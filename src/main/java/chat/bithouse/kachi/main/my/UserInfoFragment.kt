/*
 * Shows a user's profile details: height, weight, guild and signature, up to six labels, a
 * three-slot gift wall preview and a three-item medal preview. onViewCreated wires the click
 * targets and the medal list, observes the gift wall result from UserDetailVM, requests it, sends
 * a MedalInfoRequest, and finally fills the static fields from userInfo. userId and userInfo are
 * public fields read by every step, so userId should be set before the view is created. The
 * asynchronous callbacks check isResumed, view and isDetached before touching binding, and drop a
 * result that fails the check.
 */
package chat.bithouse.kachi.main.my

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.SizeUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.visible
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.kt.GrayScaleTransformation
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView
import chat.bithouse.kachi.databinding.FragmentUserInfoBinding
import chat.bithouse.kachi.main.my.activity.GiftWallActivity
import chat.bithouse.kachi.main.my.activity.MedalWallActivity
import chat.bithouse.kachi.main.my.data.GiftWallInfo
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBean
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBoardBean
import chat.bithouse.kachi.main.my.decoration.request.MedalInfoRequest
import chat.bithouse.kachi.main.my.views.UserLabelView
import chat.bithouse.kachi.main.my.vm.UserDetailVM
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.math.min

class UserInfoFragment : BaseFragment() {

    /**
     * Assigned only in onCreateView; bindInfo, refreshLabels and the callbacks all read it, so
     * calling them before the view exists throws.
     */
    lateinit var binding: FragmentUserInfoBinding
    /**
     * Every read is null-safe; with null, bindInfo shows the "unknown" height and weight text,
     * hides the guild and shows the default signature.
     */
    var userInfo: BizUserInfo? = null
    var viewModel: UserDetailVM? = null
    /**
     * Compared with BizUtils.getUid() to decide whether this is the viewer's own profile, and
     * passed to both requests and both wall activities; empty until set.
     */
    var userId: String = ""

    val medalAdapter = object : BaseQuickAdapter<DecorationBean, BaseViewHolder>(
        R.layout.list_item_user_medal_wall
    ) {
        // Bound items come only from the medal request's onData, which passes at most three.
        override fun convert(holder: BaseViewHolder, decoration: DecorationBean) {
            // Coil loads the icon, adding a grayscale transformation only for medals the user does
            // not own.
            holder.getView<ImageView>(R.id.iconIV).load(decoration.icon) {
                // Medals the user does not own are shown in gray
                if (!decoration.isOwn) {
                    transformations(GrayScaleTransformation())
                }
            }
            // Alpha is set in both branches because recycled holders would otherwise keep the
            // previous item's value.
            holder.getView<View>(R.id.iconIV).alpha = if (decoration.isOwn) 1.0f else 0.25f
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLoadingContainer(findView<ViewGroup>(R.id.container))
        // Scoped to this fragment, so the view model and its LiveData live as long as the fragment
        // does.
        viewModel = ViewModelProvider(this)[UserDetailVM::class.java]
        // The add-labels button appears only on the viewer's own profile.
        binding.ivLabelsAdd.setVisible(userId == BizUtils.getUid())
        binding.ivLabelsAdd.setSingleClickListener {
            val activity = activity
            val choosedLabels = userInfo?.labels
            val context = activity ?: BizUtils.app
            val intent = Intent(context, UserLabelsActivity::class.java)
            if (choosedLabels != null) {
                // Current labels are passed as "selected_labels" so the picker can start with them
                // checked.
                intent.putParcelableArrayListExtra("selected_labels", choosedLabels)
            }
            // Started from the host activity, so the result for request code 199 goes to the
            // activity's onActivityResult, not this fragment; nothing starts if the fragment is
            // detached.
            activity?.startActivityForResult(intent, 199)
        }
        binding.clGiftList.setSingleClickListener {
            context?.let {
                GiftWallActivity.start(it, userId, userInfo?.nickname ?: "")
            }
        }
        binding.medalWallView.setSingleClickListener {
            context?.let { ctx ->
                MedalWallActivity.start(ctx, userId, userInfo?.nickname ?: "")
            }
        }

        binding.medalList.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.medalList.addItemDecoration(if (BizUtils.isRTL()) {
            GridItemDecoration(SizeUtils.dpToPx(8f), 0, 0)
        } else {
            GridItemDecoration(0, SizeUtils.dpToPx(8f), 0)
        })
        binding.medalList.adapter = medalAdapter

        // res is a Result: success shows the gift card and fills its slots, failure hides the
        // whole card.
        viewModel?.giftWallListEventRef?.observe(viewLifecycleOwner) { res ->
            res.getOrNull()?.let {
                // A value that arrives while the fragment is not resumed is dropped here; this
                // code does not reapply it later.
                if (isResumed && view != null && !isDetached) {
                    binding.clGiftList.setVisible(true)

                    // The collect value is appended to the string resource, e.g. resource text
                    // followed by "3/10" if collect holds that.
                    it.collect?.let {
                        val desc = "${StringUtils.getString(R.string.liwuqiang_rukou_dianliang)}$it"
                        binding.tvGiftSchedule.text = desc
                    }

                    // A null list is treated as empty. Only indices 0 to 2 are bound; with two
                    // gifts, slot 3 gets gift 0, slot 2 gets gift 1, and slot 1 keeps its layout
                    // state.
                    val giftInfoList = it.list ?: listOf()
                    if (giftInfoList.isNotEmpty()) {
                        // The first gift goes into the third slot, the third into the first
                        giftInfoList.forEachIndexed { index, info ->
                            when (index) {
                                0 -> bindGiftItem(
                                    binding.ivGiftImage3,
                                    binding.spaceGiftImage3,
                                    binding.tvGiftCount3,
                                    info
                                )
                                1 -> bindGiftItem(
                                    binding.ivGiftImage2,
                                    binding.spaceGiftImage2,
                                    binding.tvGiftCount2,
                                    info
                                )
                                2 -> bindGiftItem(
                                    binding.ivGiftImage1,
                                    binding.spaceGiftImage1,
                                    binding.tvGiftCount1,
                                    info
                                )
                            }
                        }
                    }
                }
            }

            res.exceptionOrNull()?.let {
                if (isResumed && view != null && !isDetached) {
                    binding.clGiftList.visibility = View.GONE
                }

            }
        }
        // The observer is registered above first, and the result reaches the UI only through
        // giftWallListEventRef.
        viewModel?.getGiftWallList(userId)

        val req = MedalInfoRequest()
        req.queryUid = userId
        // Errors and unusable data both end in hideMedalList.
        req.listener = object : SimpleModelRequestListener<DecorationBoardBean>() {
            override fun onError(
                code: Int,
                message: String?,
                info: BizInfo<*>?
            ) {
                hideMedalList()
            }

            override fun onData(responseInfo: BizInfo<*>?) {
                // A non-null data of another type would throw at this cast.
                val data = responseInfo?.data as DecorationBoardBean?
                if (data != null && isResumed && view != null && !isDetached) {
                    // Under RTL the numbers are swapped: userTotal 5 and total 20 give "5/20"
                    // normally and "20/5" in RTL.
                    val desc = if (BizUtils.isRTL()) {
                        "${data.total}/${data.userTotal}"
                    } else {
                        "${data.userTotal}/${data.total}"
                    }
                    binding.medalDescTV.text =
                        "${StringUtils.getString(R.string.liwuqiang_rukou_dianliang)}$desc"

                    val decorationList = data.decorationList
                    // A null list leaves the medal layout's visibility unchanged; an empty list
                    // hides it.
                    if (decorationList != null) {
                        binding.medalListLayout.setVisible(decorationList.isNotEmpty())
                        val listData: List<DecorationBean>
                        if (decorationList.size > 3) {
                            // Only the first three medals are shown; subList is a view backed by
                            // the response list.
                            listData = decorationList.subList(0, 3);
                        } else {
                            listData = decorationList;
                        }
                        medalAdapter.setList(listData)
                    }
                } else {
                    hideMedalList()
                }
            }
        }
        req.execute()
        // The page's user info may have come before this view was made.
        bindInfo()
    }

    override fun onResume() {
        super.onResume()
        // Labels are rebuilt from userInfo.labels on every resume, so any change made to userInfo
        // while another screen was open appears here.
        refreshLabels()
    }

    /** Fills height, weight, guild and signature from userInfo. */
    fun bindInfo() {
        // Hidden profiles mask height, weight and guild with asterisks and hide the signature row;
        // the guild row stays visible to show the mask.
        if (userInfo?.isHideInfo() == true) {
            // showHideUserUI
            binding.heightTV.text=  "******"
            binding.weightTV.text = "******"
            binding.guildIV.visible(true)
            binding.guildTV.visible(true)
            binding.guildTV.text = "******"
            binding.signTV.isGone = true
            binding.signLogoIV.isGone = true
        } else {
            // A height or weight of 0 or null shows the "unknown" string in the lighter gray; a
            // positive value shows it with its unit in the darker gray.
            binding.heightTV.text = "${userInfo?.height} cm".takeIf { (userInfo?.height ?: 0) > 0 } ?: StringUtils.getString(R.string.ziliao_xinzhi_weizhi)
            binding.heightTV.setTextColor(
                if ( (userInfo?.height?:0)>0)
                (context?:BizUtils.app).getColor(R.color.color_gray_505f70)
                else
                (context?:BizUtils.app).getColor(R.color.color_gray_aab7c4))

                binding.weightTV.text = "${userInfo?.weight} kg".takeIf { (userInfo?.weight ?: 0) > 0 } ?: StringUtils.getString(R.string.ziliao_xinzhi_weizhi)
                binding.weightTV.setTextColor(
                    if ((userInfo?.weight?:0)>0)
                    (context?:BizUtils.app).getColor(R.color.color_gray_505f70)
                    else
                    (context?:BizUtils.app).getColor(R.color.color_gray_aab7c4))
            binding.guildTV.text = userInfo?.guildName
            // Guild icon and text are hidden when the name is null or blank.
            binding.guildIV.visible(userInfo?.guildName?.isNotBlank() ?: false)
            binding.guildTV.visible(userInfo?.guildName?.isNotBlank() ?: false)
            binding.signTV.visible(true)
            binding.signLogoIV.visible(true)
            // The default signature text is used when the signature is null or empty.
            binding.signTV.text = StringUtils.getString(R.string.gexing_qianming_moreng).takeIf { userInfo?.signature.isNullOrEmpty() }
                ?: userInfo?.signature
        }
    }

    /**
     * Makes one gift slot visible and fills it; the gradient is applied only while a context is
     * attached.
     */
    fun bindGiftItem(imageView: AppCompatImageView,
        spaceView: View,
        countView: GradientTextView,
        info: GiftWallInfo.Info) {
        context?.let {
            val colorList = intArrayOf(
                it.getColor(R.color.color_blue_3de2ff),
                it.getColor(R.color.color_blue_2f8dff)
            )
            countView.setGradient(colorList, GradientTextView.GradientDirection.Vertical)
        }

        imageView.visibility = View.VISIBLE
        spaceView.visibility = View.VISIBLE
        countView.visibility = View.VISIBLE

        imageView.load(info.gift_icon)
        val num = info.gift_num
        // Counts above 10000 are shown in thousands by integer division: 12345 becomes "x 12k",
        // while 10000 stays "x 10000".
        val desc = "x ${if (num > 10000) "${num/1000}k" else num}"
        countView.text = desc
        // A zero count dims the icon and hides the count; both branches set alpha and visibility
        // so a reused slot is fully reset.
        if(num == 0){
            imageView.alpha = 0.4f
            countView.visibility = View.GONE
        }else{
            imageView.alpha = 1f
            countView.visibility = View.VISIBLE
        }
    }

    fun refreshLabels() {
        // Nothing is rebuilt unless the fragment is resumed and still attached; onResume rebuilds.
        if (!isResumed || view == null || isDetached) {
            return
        }
        // The container starts hidden and cleared; it becomes visible only once a label view is
        // added.
        binding.containerLabels.visibility = View.GONE
        // Layout direction is only ever set to RTL here, never back.
        if (BizUtils.isRTL()) {
            binding.containerLabels.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        binding.containerLabels.removeAllViews()

        val userLabels = userInfo?.labels
        if ((userLabels?.isNotEmpty() == true)) {
            // Only the first six labels are considered, and empty names are skipped, so eight
            // labels with an empty second one show five.
            val subLabelsList = userLabels.subList(0, min(6, userLabels.size))
            for (label in subLabelsList) {
                if (TextUtils.isEmpty(label.name)) {
                    continue
                }

                context?.let {
                    val v = UserLabelView(it, label.name ?: "")
                    v.setSingleClickListener {
                        // Clicking only sets the highlighted background; nothing here clears it
                        // again.
                        v.setBackgroundResource(R.drawable.bt_confirm_enable)
                    }
                    binding.containerLabels.addView(v)
                    binding.containerLabels.setVisible(true)
                }
            }
        }
        // The empty tip shows exactly when no label view was added.
        binding.tvLabelsEmptyTip.setVisible(binding.containerLabels.visibility == View.GONE)
    }

    /**
     * Guarded because the medal request can answer after the view has been destroyed or the
     * fragment left the resumed state.
     */
    fun hideMedalList() {
        if (!isResumed || view == null || isDetached) {
            return
        }
        binding.medalListLayout.visibility = View.GONE
    }
}
