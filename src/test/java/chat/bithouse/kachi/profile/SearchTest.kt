/*
 * Builds the search, all-users and topic-rooms screens under Robolectric, types a keyword, taps
 * search and reads the results with listTexts, which scrolls row by row to collect each row's
 * texts. Section headers and rows share one RecyclerView, so assertions filter to the words they
 * expect and ignore any other text in the rows. Backend.calls confirms the keyword and the topic
 * id the app sent. The topic test reaches its screen by clicking a banner whose jump data names
 * the topic. It then picks the TopicRoomsActivity intent out of everything the app started.
 */
package chat.bithouse.kachi.profile

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.RoomRoutes
import chat.bithouse.kachi.backend.StartRoutes
import chat.bithouse.kachi.feed.scrollThrough
import chat.bithouse.kachi.main.search.SearchActivity
import chat.bithouse.kachi.main.search.SearchAllUserActivity
import chat.bithouse.kachi.waitUntil
import chat.bithouse.kachi.drawFrame
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.topic.TopicRoomsActivity
import chat.bithouse.kachi.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 11: searching finds users by name and Party rooms by name or id, in sections; a topic lists its rooms. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @Test
    fun searchFindsUsersAndRooms() {
        signIn("Ann")
        Backend.addUser("Bobby", "F")
        Backend.addUser("Cleo", "F")
        // Dan hosts a room named "Bob's party", so "bob" should match one user and one room.
        RoomRoutes.addRoom(Backend.addUser("Dan"), "Bob's party")
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.edit_keyword)!!.setText("bob")
        search.findViewById<android.view.View>(R.id.btn_search)!!.performClick()
        val results = search.findViewById<RecyclerView>(R.id.rv_search_result)!!
        waitUntil("the results") { (results.adapter?.itemCount ?: 0) > 0 }
        // Cleo is included in the filter set so that her absence is checked too; the expected
        // order is the Users header, Bobby, the Rooms header, then the room.
        assertEquals(listOf("Users", "Bobby", "Rooms", "Bob's party"), listTexts(results).filter { it in setOf("Users", "Bobby", "Cleo", "Rooms", "Bob's party") })
        // The typed keyword is sent as the keywords query parameter of search/search.
        assertEquals("bob", Backend.calls.last { it.path == "search/search" }.query["keywords"])
        // A room's id, as its row shows it, finds that room.
        val chess = RoomRoutes.addRoom(Backend.addUser("Eve"), "Chess club")
        // Searching again with the room's id replaces the earlier results.
        search.findViewById<EditText>(R.id.edit_keyword)!!.setText(chess.id)
        search.findViewById<android.view.View>(R.id.btn_search)!!.performClick()
        waitUntil("the room by its id") { "Chess club" in listTexts(results) }
        // The room's row shows its id through the search_room_id string.
        assertTrue(search.getString(R.string.search_room_id, chess.id) in listTexts(results))
        // The party from the first search must be gone from the new results.
        assertFalse("Bob's party" in listTexts(results))
    }

    @Test
    fun moreUsersOpenTheFullList() {
        signIn("Ann")
        (1..12).forEach { Backend.addUser("Bob$it") }
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.edit_keyword)!!.setText("bob")
        search.findViewById<android.view.View>(R.id.btn_search)!!.performClick()
        val results = search.findViewById<RecyclerView>(R.id.rv_search_result)!!
        waitUntil("the results") { (results.adapter?.itemCount ?: 0) > 0 }
        // Of twelve matching users, the results show the Users header and only the first three.
        assertEquals(listOf("Users", "Bob1", "Bob2", "Bob3"), listTexts(results).filter { it == "Users" || it.startsWith("Bob") })
        results.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        // Position 0 holds the Users section; clicking it must open SearchAllUserActivity.
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(search).nextStartedActivity
        assertEquals(SearchAllUserActivity::class.java.name, next.component?.className)
        val all = Robolectric.buildActivity(SearchAllUserActivity::class.java, next).setup().get()
        val allList = all.findViewById<RecyclerView>(R.id.rv_search_result)!!
        // Waits for at least the first ten users to load.
        waitUntil("all users") { (allList.adapter?.itemCount ?: 0) >= 10 }
        // The first ten, then the rest as the user pulls the list (in its refresh layout) up at its end.
        assertEquals((1..10).map { "Bob$it" }, listTexts(allList).filter { it.startsWith("Bob") })
        // Scrolls the list's parent refresh layout until the adapter holds all 12 users: 10 from
        // the first page plus 2 more.
        scrollThrough(allList.parent as View) { allList.adapter!!.itemCount == 12 }
        assertEquals((1..12).map { "Bob$it" }, listTexts(allList).filter { it.startsWith("Bob") })
    }

    @Test
    fun aSearchWithNoMatchShowsTheEmptyView() {
        signIn("Ann")
        Backend.addUser("Bob")
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // "zed" matches neither Ann nor Bob.
        search.findViewById<EditText>(R.id.edit_keyword)!!.setText("zed")
        search.findViewById<android.view.View>(R.id.btn_search)!!.performClick()
        waitUntil("the empty view") { search.findViewById<android.view.View>(R.id.empty_container)?.isShown == true }
        assertEquals(0, search.findViewById<RecyclerView>(R.id.rv_search_result)!!.adapter!!.itemCount)
    }

    @Test
    fun aTopicBannerListsThatTopicsRooms() {
        signIn("Ann", "F")
        // The banner's jump data names topic 7 with the title Music.
        StartRoutes.banners += mapOf("id" to "1", "image" to "", "jumpData" to "kachi://app.example/goto/topic_rooms?topic_id=7&topic_name=Music")
        val host = Backend.addUser("Bob")
        // Only Jazz night carries topic 7; Chess club has no topic and must not be listed.
        RoomRoutes.addRoom(host, "Jazz night").topics = listOf("7")
        RoomRoutes.addRoom(host, "Chess club")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        drawFrame(main)
        // The Discover tab's banner: its page is the first row of the banner's pager.
        val pager = main.findViewById<android.view.ViewGroup>(R.id.banner)!!.getChildAt(0) as android.view.ViewGroup
        val pages = pager.getChildAt(0) as RecyclerView
        waitUntil("the banner") { pages.childCount > 0 }
        pages.getChildAt(0).performClick()
        var next: android.content.Intent? = null
        waitUntil("the topic's page") {
            // Drains every started intent until one targets TopicRoomsActivity; intents for other
            // screens are consumed and dropped.
            next = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component?.className == TopicRoomsActivity::class.java.name }
            next != null
        }
        val topic = Robolectric.buildActivity(TopicRoomsActivity::class.java, next).setup().get()
        // The topic's page lists its rooms under the Party banner; the user scrolls down to them.
        val rooms = topic.supportFragmentManager.fragments.single().requireView().findViewById<RecyclerView>(R.id.rv_tab_items)!!
        // More than one item is needed, because the rooms follow another row in the same list.
        waitUntil("the topic's rooms") { (rooms.adapter?.itemCount ?: 0) > 1 }
        assertTrue("Jazz night" in listTexts(rooms))
        assertFalse("Chess club" in listTexts(rooms))
        assertEquals("Music", topic.titleView!!.text.toString())
        // The topic id from the banner is sent as topic_id to publicRoomV2/search/topic.
        assertEquals("7", Backend.calls.last { it.path == "publicRoomV2/search/topic" }.param("topic_id"))
    }
}
