/*
 * Stateless click handler that, on any view click, builds a user detail jump for BizUtils.myUid()
 * and performs it.
 */
package chat.bithouse.kachi.biz.im

import android.view.View
import chat.bithouse.kachi.biz.base.jump.UserDetailBuilder
import chat.bithouse.kachi.biz.base.utils.BizUtils

object OpenSelfDetailClickAction : (View) -> Unit {
    override fun invoke(view: View) {
        UserDetailBuilder.create(
            BizUtils.myUid()
        ).jump()
    }

}
