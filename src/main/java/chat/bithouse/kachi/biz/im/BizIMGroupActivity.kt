/*
 * Hosts a group chat screen. onCreate finishes at once if the launching intent is null; otherwise
 * it sets the status bar color and content layout, then calls handleIntent. handleIntent reads the
 * groupId and groupName extras, using empty strings when they are missing, and places a new
 * BizIMGroupFragment in R.id.container. That fragment's onClose callback finishes the activity,
 * and onNewIntent runs handleIntent again for a later intent.
 */
package chat.bithouse.kachi.biz.im

import android.content.Intent
import android.os.Bundle
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity

class BizIMGroupActivity : BizBaseActivity() {
    fun handleIntent(intent: Intent) {
        val groupId = intent.getStringExtra("groupId") ?: ""
        val groupName = intent.getStringExtra("groupName") ?: ""
        intent.getStringExtra("enter_way") ?: ""

        // Op 12 is binary 1100, so bit 0x04 is set and newInstance creates the fragment with
        // darkMode false.
        val chatFrm = BizIMGroupFragment.newInstance(12, groupId, groupName)
        chatFrm.setImClickListener(object : BizBaseImFragment.SimpleListener() {
            override fun onClose() {
                finish()
            }
        })

        val transaction = supportFragmentManager.beginTransaction()
        val idContainer = R.id.container
        // replace removes any fragment added for an earlier intent, so after onNewIntent only the
        // newest group's chat is shown.
        transaction.replace(idContainer, chatFrm, null)
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val chatIntent: Intent? = intent
        if (chatIntent == null) {
            finish()
            return
        }

        val idKachi = R.color.color_black_0a0c14
        setStatusBarColorResource(idKachi)

        val idContainer = R.layout.biz_im_chat_container
        setContentView(idContainer)
        handleIntent(chatIntent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }
}
