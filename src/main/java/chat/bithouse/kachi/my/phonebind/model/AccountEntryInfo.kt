/*
 * Wraps a numeric entry code and tells which account entry to show; any code other than 1 or 2,
 * including the default 0, makes both flags false.
 */
package chat.bithouse.kachi.my.phonebind.model

import chat.bithouse.kachi.biz.base.data.BizDataInfo

data class AccountEntryInfo(val showEntry: Int = 0) : BizDataInfo() {

    /** 1=账号管理入口。 */
    val isAccountManagementEntry: Boolean
        get() = showEntry == ENTRY_ACCOUNT_MANAGEMENT

    /** 2=删除账号入口。 */
    val isDeleteAccountEntry: Boolean
        get() = showEntry == ENTRY_DELETE_ACCOUNT

    companion object {
        const val ENTRY_ACCOUNT_MANAGEMENT = 1

        const val ENTRY_DELETE_ACCOUNT = 2
    }

}
