/*
 * Handles the say-hi result. Only a Success hides the say-hi icon, shows goImView and sets sayHi
 * to 1; every other state changes nothing.
 */
package chat.bithouse.kachi.main.my

import android.view.View
import chat.bithouse.kachi.main.discover.bean.MainHiState

internal class UserDetailActivitySayHiListener(
    private val activity: UserDetailActivity
) : (MainHiState) -> Unit {

    override fun invoke(hi: MainHiState) {
        if (hi is MainHiState.Success) {
            activity.run {
                //打完招呼后，立马从原位置消失
                binding.sayHiIV.visibility = View.GONE
                binding.goImView.visibility = View.VISIBLE
                userInfo?.sayHi = 1
            }
        }
    }
}
