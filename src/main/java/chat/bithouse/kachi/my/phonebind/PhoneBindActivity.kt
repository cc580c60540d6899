/*
 * Shows the phone binding screen as Compose content once edge-to-edge setup has run, and closes
 * the activity when the screen reports it is done.
 */
package chat.bithouse.kachi.my.phonebind

import android.os.Bundle
import androidx.activity.compose.setContent
import chat.bithouse.kachi.biz.base.BizBaseActivity

class PhoneBindActivity : BizBaseActivity() {

    companion object{
        const val STATE_INIT = 0;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupEdgeToEdge(this)

        // 设置 Compose 内容
        setContent {
            // onDone calls finish, so completing the flow removes this activity.
            PhoneBindScreen(
                onDone = { finish() }
            )
        }
    }


}
