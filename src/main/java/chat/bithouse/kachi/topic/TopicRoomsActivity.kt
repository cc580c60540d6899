/*
 * Shows the party rooms for one topic. It reads a `Topic` parcelable from the intent extra
 * "topic", puts its name in the top bar and hosts a `PartySubFragment` filtered by the topic id.
 * The back button finishes the activity. Without that extra the title and container stay empty.
 */
package chat.bithouse.kachi.topic

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentTransaction

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.data.dynamic.Topic
import chat.bithouse.kachi.biz.feed.data.FeedCategorySubInfo
import chat.bithouse.kachi.main.party.fragment.PartySubFragment

import com.tordenix.rum.android.sdk.track.TrackInstrument

class TopicRoomsActivity : BizBaseActivity(), View.OnClickListener {

    var titleView: TextView? = null

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun onClick(v: View?) {
        // The tap is reported to the tracking instrument before the view id is handled.
        TrackInstrument.trackViewOnClick(v)
        when (v?.id) {

            R.id.img_topbar_back -> {
                finish()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic_rooms)

        findViewById<ImageView>(R.id.img_topbar_back)?.setOnClickListener(this)
        titleView = findViewById(R.id.tv_topbar_title)

        val topic = intent.getParcelableExtra<Topic>("topic")

        topic?.let {
            titleView?.text = topic.name

            val categoryInfo = FeedCategorySubInfo()
            categoryInfo.topic_id = topic.id
            val partySubFragment = PartySubFragment()
            partySubFragment.categoryInfo = categoryInfo
            // The tab type is `DEFAULT_TYPE + 1`, which is 1.
            partySubFragment.tabType = DEFAULT_TYPE + 1
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            // Using `replace` keeps one fragment in the container. It also swaps out any fragment
            // restored there when `onCreate` runs again after recreation.
            transaction.replace(R.id.container, partySubFragment, null)
            transaction.commit()
        }

    }

}
