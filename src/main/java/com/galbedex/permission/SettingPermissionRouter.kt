/*
 * ARouter service contract for opening a settings screen with title, message and background type.
 */
package com.galbedex.permission

import com.alibaba.android.arouter.facade.template.IProvider

interface SettingPermissionRouter : IProvider {
    fun openSettings(title: String?, message: String?, bgType: String?)
}
