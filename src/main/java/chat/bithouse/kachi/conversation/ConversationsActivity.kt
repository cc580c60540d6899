/*
 * Shows the conversation list screen: onCreate sets the top bar title from a string resource and
 * wires its back button, then puts an IMConversationFragment, created with the argument 1, into
 * the container. Clicks are reported to TrackInstrument before the back button closes the
 * activity.
 */
package chat.bithouse.kachi.conversation

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.main.message.conversation.IMConversationFragment
import com.tordenix.rum.android.sdk.track.TrackInstrument

class ConversationsActivity : BizBaseActivity(), View.OnClickListener {

        private var titleView: TextView? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_conversations)

            findViewById<ImageView>(R.id.img_topbar_back)?.setOnClickListener(this)
            titleView = findViewById(R.id.tv_topbar_title)

            val typeString = StringUtils.getString(R.string.message_tab_messages)
            titleView?.text = typeString

            val fragment = IMConversationFragment.newInstance(1)
            // commit() schedules the transaction rather than running it at once, and replace
            // removes whatever fragment the container already holds, so after the activity is
            // recreated a restored fragment is swapped for a new one.
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment, null).commit()
        }

        override fun onClick(v: View?) {
            TrackInstrument.trackViewOnClick(v)
            // A null view maps to -1, which matches no id, so such a click is only tracked.
            when (v?.id ?: -1) {
                R.id.img_topbar_back -> {
                    finish()
                }
            }
        }

        companion object {
            const val defaultType = 0
        }
    }
