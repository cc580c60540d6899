/*
 * Loads the certification configuration over the network and turns it into UI state.
 * loadAuthInitConfig sets the loading flag and fetches through the Retrofit API. It then derives
 * the two verification statuses and a count of the completed ones, and builds each rights list
 * through buildRightsList and addRightsGroup. State is exposed as a StateFlow, while one-off
 * toasts go out through a separate SharedFlow so they are not replayed to new collectors.
 */
package chat.bithouse.kachi.main.my.certification.vm

import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.main.my.certification.adapter.CertificationRightContentItem
import chat.bithouse.kachi.main.my.certification.adapter.CertificationRightTitleItem
import chat.bithouse.kachi.main.my.certification.api.CertificationApi
import chat.bithouse.kachi.main.my.certification.data.AuditRightItemBean
import chat.bithouse.kachi.main.my.certification.data.AuditUnlockRightsBean
import chat.bithouse.kachi.main.my.certification.data.CertificationCenterEffect
import chat.bithouse.kachi.main.my.certification.data.CertificationCenterIntent
import chat.bithouse.kachi.main.my.certification.data.CertificationCenterUiState
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CertificationCenterVM : ViewModel() {

    private val mutableUiState = MutableStateFlow(
        CertificationCenterUiState(
            isLoading = false,
            avatarVerified = 2,
            genderVerified = 2,
            finishedCount = 0,
            avatarRightsItems = emptyList(),
            genderRightsItems = emptyList(),
        )
    )
    val uiState = mutableUiState.asStateFlow()

    /**
     * With replay 0 a new collector never sees past toasts. The one-slot buffer lets tryEmit
     * succeed without suspending, but emissions made while nobody collects are lost.
     */
    private val effects = MutableSharedFlow<CertificationCenterEffect>(
        replay = 0,
        extraBufferCapacity = 1
    )
    val effectFlow = effects.asSharedFlow()

    fun loadAuthInitConfig() {
        when (CertificationCenterIntent.LoadInitConfig) {
            CertificationCenterIntent.LoadInitConfig -> {
                launchInViewModel({
                    mutableUiState.update { it.copy(isLoading = true) }
                    val result = RetrofitClient.instance.retrofit.create(CertificationApi::class.java)
                        .getAuthInitConfig()

                    // a missing status falls back to 2; status 1 counts as completed
                    val avatarStatus = result.data?.avatarVerified ?: 2
                    val sexStatus = result.data?.genderVerified ?: 2
                    // Example: avatar 1 with gender missing (so 2) gives 1, and both at 1 give 2.
                    val completedCount = listOf(avatarStatus, sexStatus).count { it == 1 }

                    val unlockRights = result.data?.verifiedUnlockRights
                    val avatarRights = buildRightsList(unlockRights?.avatarAuth)
                    val sexRights = buildRightsList(unlockRights?.genderAuth)


                    // Builds a fresh state instead of copying the old one, so every field reflects
                    // this response and loading is cleared in the same update.
                    mutableUiState.update {
                        CertificationCenterUiState(
                            isLoading = false,
                            avatarVerified = avatarStatus,
                            genderVerified = sexStatus,
                            finishedCount = completedCount,
                            avatarRightsItems = avatarRights,
                            genderRightsItems = sexRights,
                        )
                    }

                }, { _, message ->
                    mutableUiState.update { it.copy(isLoading = false) }
                    // The error callback clears loading in state, then hands its message to the UI
                    // as a toast effect.
                    effects.tryEmit(CertificationCenterEffect.ShowToast(message))
                })
            }
        }
    }

    companion object {
        /**
         * Appends to the caller's list in place, so groups appear in the order of the calls.
         */
        fun addRightsGroup(
            list: ArrayList<MultiItemEntity>,
            title: String,
            titleColor: Int,
            contentColor: Int,
            rights: List<AuditRightItemBean?>?,
        ) {
            // Returning before the title is added keeps a header from appearing with no rows under
            // it.
            if (rights.isNullOrEmpty()) return
            list.add(
                CertificationRightTitleItem(
                    title = title,
                    titleColor = titleColor
                )
            )
            // Null entries still become rows, with a null icon and name. For example, three rights
            // append four items, with the title first.
            list.addAll(rights.map {
                CertificationRightContentItem(
                    icon = it?.icon,
                    name = it?.name,
                    textColor = contentColor
                )
            })
        }

        /**
         * Basic rights come before extra unlocks. A null bean or two empty groups yield an empty
         * list, and two basic rights with no extra rights give three items.
         */
        fun buildRightsList(data: AuditUnlockRightsBean?): ArrayList<MultiItemEntity> {
            val rightsList = arrayListOf<MultiItemEntity>()
            addRightsGroup(
                rightsList,
                StringUtils.getString(R.string.xingbie_renzheng_quanyi),
                BizUtils.app.getColor(R.color.color_ff01c7ff),
                BizUtils.app.getColor(R.color.color_ff94b9c3),
                data?.basicRights
            )
            addRightsGroup(
                rightsList,
                StringUtils.getString(R.string.touxiang_renzheng_quanyi),
                BizUtils.app.getColor(R.color.color_ffffa20d),
                BizUtils.app.getColor(R.color.color_ffffb601),
                data?.extraUnlock,
            )
            return rightsList
        }
    }
}
