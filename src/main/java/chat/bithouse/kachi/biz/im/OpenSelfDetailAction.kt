/*
 * Click handler that ignores the view and opens the detail page for the uid returned by
 * BizUtils.myUid().
 */
package chat.bithouse.kachi.biz.im

import android.view.View
import chat.bithouse.kachi.biz.base.jump.UserDetailBuilder
import chat.bithouse.kachi.biz.base.utils.BizUtils

object OpenSelfDetailAction : (View)-> Unit {
    override fun invoke(view: View) {
        UserDetailBuilder.create(BizUtils.myUid()).jump()
    }

}
