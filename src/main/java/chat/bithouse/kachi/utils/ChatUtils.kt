/*
 * Joins a Tencent IM group and opens its chat screen through IMGroupActivityBuilder.
 * joinAndGoToGroup opens the group 500 ms after a successful join. On join error 10013 or 10014 it
 * looks up the current user's member info and hands the result to ReVerifyJoinGroupCallback; any
 * other error is shown as a toast. ReVerifyJoinGroupCallback opens the group after a successful
 * lookup unless BizUtils.getInGameWerewolf() is true. On lookup error 10007 it shows either the
 * original join message or the group-apply-success text.
 */
package chat.bithouse.kachi.utils

import android.content.Context

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.jump.IMGroupActivityBuilder
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.lib.utils.ThreadUtils

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

object ChatUtils {
    fun joinAndGoToGroup(context: Context, groupId: String, groupName: String, sourceTag: String) {

        V2TIMManager.getInstance().joinGroup(groupId, "", object : V2TIMCallback {
            override fun onError(code: Int, desc: String) {
                // Only these two join codes get a member lookup; the code and desc travel with the
                // callback so that its error path can show desc.
                if (code == 10013 || code == 10014) {
                    val memberIds = arrayListOf(BizUtils.getUid())
                    V2TIMManager.getGroupManager().getGroupMembersInfo(
                        groupId, memberIds,
                        ReVerifyJoinGroupCallback(groupId, groupName, sourceTag, context, code, desc)
                    )
                } else ToastUtils.showTextOrNetworkError(desc)
            }

            override fun onSuccess() {
                // Open the group chat shortly after joining
                ThreadUtils.postDelayed(Runnable {
                    val builder = IMGroupActivityBuilder(groupId)
                    builder.enterWay = sourceTag
                    builder.groupName = groupName
                    builder.jumpToGroup(context)
                }, 500L)
            }
        })
    }
}

/**
 * Looks at the current user's member info after a join error (or with none), then opens the group
 * unless BizUtils.getInGameWerewolf() is true.
 */
class ReVerifyJoinGroupCallback(
    private val groupId: String,
    private val groupName: String,
    private val sourceTag: String,
    private val context: Context,
    private val joinErrorCode: Int?,
    private val desc: String?,
) : V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> {
    /**
     * The returned member list isn't inspected; the lookup succeeding is enough to open the group.
     */
    override fun onSuccess(t: List<V2TIMGroupMemberFullInfo>?) {
        if (!BizUtils.getInGameWerewolf()) {
            val builder = IMGroupActivityBuilder(groupId)
            builder.enterWay = sourceTag
            builder.groupName = groupName
            builder.jumpToGroup(context)
        }
    }

    override fun onError(errorCode: Int, errorDesc: String?) {
        // Lookup errors other than 10007 produce no feedback.
        if (errorCode == 10007) {
            // joinAndGoToGroup always passes a code, so calls from there show desc; only a
            // callback built with a null code reaches the apply-success text.
            if (joinErrorCode != null) {
                ToastUtils.showText(desc)
                return
            }
            ToastUtils.showById(R.string.group_apply_success)
        }
    }
}
