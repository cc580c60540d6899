package chat.bithouse.kachi.main.my.certification.data

/**
 * All fields are non-null; resolve bean nulls before building this.
 */
data class CertificationCenterUiState(
    val isLoading: Boolean,
    val avatarVerified: Int,
    val genderVerified: Int,
    val finishedCount: Int,
    val avatarRightsItems: List<AuditRightItemBean>,
    val genderRightsItems: List<AuditRightItemBean>
)
