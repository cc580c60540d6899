/*
 * Builds and shows a medal detail dialog for one DecorationBean. The primary button's label and
 * action depend on who is viewing. For the owner, the button toggles wearing the medal. It tracks
 * the click, shows a loading indicator and sends a wear request. On success it flips the bean's
 * state, notifies the caller and rebuilds the dialog data so the button matches the new state. For
 * anyone else, the button opens the bean's goto link when one is set.
 */
package chat.bithouse.kachi.main.my.decoration.dialog

import android.content.Context
import androidx.fragment.app.FragmentManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.BaseDialogFragment
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogCallbacks
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogData
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogFragment
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogType
import chat.bithouse.kachi.dispatch.GlobalDispatchManager
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBean
import chat.bithouse.kachi.main.my.decoration.request.DecoWearRequest
import com.galbedex.widget.RLoadingDialog

fun showStyle3MedalDetailDialog(
    manager: FragmentManager,
    context: Context?,
    bean: DecorationBean,
    id: String,
    callback: () -> Unit,
) {
    // Both must hold: the viewed id equals the current user's id and the bean is owned. Owning a
    // medal alone does not make it toggleable from someone else's view.
    val isSelf = id == BizUtils.uid && bean.isOwn
    // Label precedence: owner gets unwear/wear text, otherwise a non-empty goto gets the go-to
    // text, otherwise a plain confirm; null context yields a null label.
    val ret = if (isSelf) {
        context?.getString(if (bean.isWear) R.string.xunzhang_zhuangbei_quxiao else R.string.xunzhang_zhuangbei_anniu)
    } else if (!bean.goto.isNullOrEmpty()) {
        context?.getString(R.string.xunzhang_qianwang_anniu)
    } else {
        context?.getString(R.string.confirm)
    }

    val data = Style3DialogData(
        imageUrl = bean.icon,
        animationUrl = bean.resource,
        title = bean.name ?: "",
        description = bean.getway_desc ?: "",
        primaryText = ret,
        primaryOutlined = isSelf && bean.isWear, // 已装备 灰色
    )

    // Declared before assignment so the click lambda below can refer to the dialog; the lambda
    // only runs after newInstance has returned and the variable is set.
    lateinit var dialog: BaseDialogFragment
    dialog = Style3DialogFragment.newInstance(
        Style3DialogType.MEDAL_DETAIL,
        data,
        Style3DialogCallbacks(
            onPrimaryClick = {
                if (isSelf) {
                    // Captures the pre-request state, because bean.in_use is overwritten on
                    // success and this value decides useMode, the tracked result and the unwear
                    // toast.
                    val wear = bean.isWear
                    // 埋点
                    val type = when (wear) {
                        // Tracked switch_result is "1" when the medal was worn at click time and
                        // "2" when it was not.
                        true -> "1"
                        else -> "2"
                    }
                    EventAgentWrapper.track(
                        "medal_use_click",
                        Pair("wear_type", "Medal"),
                        Pair("badge_id", "${bean.id}"),
                        Pair("switch_result", type)
                    )

                    // 网络请求
                    if (context != null) {
                        RLoadingDialog.show(context, true)
                    }

                    val request = DecoWearRequest.newUseRequest()
                    request.setDecorationId(bean.id)
                    // Currently worn sends mode 2, otherwise mode 1; e.g. wear = false gives
                    // useMode 1.
                    request.useMode = if (wear) 2 else 1
                    request.listener = object : ModelRequestListener<String> {
                        override fun onError(code: Int, msg: String, info: BizInfo<*>?) {
                            // The loading indicator is closed on both the error and the data path;
                            // blank error messages produce no toast.
                            RLoadingDialog.cancel()
                            msg.takeIf { it.isNotBlank() }?.apply { showToastMessage(this) }
                        }

                        override fun onData(info: BizInfo<*>) {
                            RLoadingDialog.cancel()
                            // Only errno 0 changes state; any other errno just closes the loading
                            // indicator silently.
                            if (info.errno == 0) {
                                // 装备状态取反
                                bean.in_use = if (wear) 0 else 1
                                callback.invoke()
                                // A toast is shown only when unwearing, not when wearing.
                                if (wear && context != null) {
                                    showToastMessage(context.getString(R.string.zhuangban_quxiao_toast))
                                }
                                (dialog as Style3DialogFragment).apply {
                                    val result = context?.getString(
                                        if (bean.isWear) R.string.xunzhang_zhuangbei_quxiao
                                        else R.string.xunzhang_zhuangbei_anniu
                                    )
                                    // copy keeps image, animation, title and description and
                                    // replaces only the button text and outline; bean.isWear is
                                    // used directly because this branch only runs when isSelf is
                                    // true.
                                    val copied = data.copy(
                                        primaryText = result,
                                        primaryOutlined = bean.isWear
                                    )
                                    this.data = copied
                                    // Both the field and the state holder get the same copy, then
                                    // the window style is reapplied so the open dialog reflects
                                    // the new state without reopening.
                                    this.dataState.value = copied
                                    applyWindowStyle()
                                }
                            }
                        }
                    }
                    request.executeStream()
                } else if (!bean.goto.isNullOrEmpty()) {
                    // Non-owner with a link dispatches it; with no link the click runs no code of
                    // its own here.
                    GlobalDispatchManager.dispatchUri(context, bean.goto)
                }
            }
        )
    )
    dialog.commitFragment(manager, null)
}
