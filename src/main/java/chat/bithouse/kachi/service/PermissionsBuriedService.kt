/*
 * ARouter provider contract for permission click tracking. PermissionBuriedServiceImpl implements
 * it and skips null pairs.
 */
package chat.bithouse.kachi.service

import com.alibaba.android.arouter.facade.template.IProvider

interface PermissionsBuriedService : IProvider {

    /**
     * 权限点击埋点
     */
    fun trackAuthorityClick(vararg permissionPairs: Pair<String, Number>?)
}
