/*
 * Immutable screen state for the certification center, combining the loading flag, the two enable
 * flags, a finished count and the multi-type list items for each rights group; use copy to change
 * it.
 */
package chat.bithouse.kachi.main.my.certification.data

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CertificationCenterUiState(
    val isLoading: Boolean,
    val avatarVerified: Int,
    val genderVerified: Int,
    val finishedCount: Int,
    val avatarRightsItems: List<MultiItemEntity>,
    val genderRightsItems: List<MultiItemEntity>
)
