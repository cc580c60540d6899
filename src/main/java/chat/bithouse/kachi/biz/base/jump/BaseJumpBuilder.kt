/*
 * Builds an implicit intent for the user detail screen, limits it to this app's package, and
 * starts it.
 */
package chat.bithouse.kachi.biz.base.jump

import android.content.Context
import android.content.Intent
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.IntentUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils

abstract class BaseJumpBuilder {
    fun launchUserDetail(context: Context) {
        val intent = Intent().apply {
            action = StringUtils.getString(R.string.action_biz_userdetail)
            addCategory(Intent.CATEGORY_DEFAULT)
            `package` = BizUtils.app.packageName
            // Only a UserDetailBuilder may call this, because the cast runs outside the try below
            // and any other subclass throws here.
            putExtra("uid", (this@BaseJumpBuilder as UserDetailBuilder).uid)
            putExtra("exp_from", (this@BaseJumpBuilder as UserDetailBuilder).expFrom)
        }
        // Any exception from starting the intent is swallowed, so the call returns without effect.
        try {
            IntentUtils.startIntent(context, intent)
        } catch (ignored: Exception) {
        }
    }
}
