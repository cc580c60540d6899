package chat.bithouse.kachi.profile

import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.StartRoutes
import chat.bithouse.kachi.main.search.SearchActivity
import chat.bithouse.kachi.main.search.SearchAllUserActivity
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 11: searching finds users by name and Party rooms by name, in sections. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @Test
    fun searchFindsUsersAndRooms() {
        signIn("Ann")
        Backend.addUser("Bobby", "F")
        Backend.addUser("Cleo", "F")
        StartRoutes.lives += mapOf("prid" to "501", "liveid" to "501", "prname" to "Bob's party", "cover" to "")
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.edit_keyword)!!.setText("bob")
        search.findViewById<android.view.View>(R.id.btn_search)!!.performClick()
        val results = search.findViewById<RecyclerView>(R.id.rv_search_result)!!
        waitUntil("the results") { (results.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("Users", "Bobby", "Rooms", "Bob's party"), listTexts(results).filter { it in setOf("Users", "Bobby", "Cleo", "Rooms", "Bob's party") })
        assertEquals("bob", Backend.calls.last { it.path == "search/search" }.query["keywords"])
    }

    @Test
    fun moreUsersOpenTheFullList() {
        signIn("Ann")
        (1..4).forEach { Backend.addUser("Bob$it") }
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.edit_keyword)!!.setText("bob")
        search.findViewById<android.view.View>(R.id.btn_search)!!.performClick()
        val results = search.findViewById<RecyclerView>(R.id.rv_search_result)!!
        waitUntil("the results") { (results.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("Users", "Bob1", "Bob2", "Bob3"), listTexts(results).filter { it == "Users" || it.startsWith("Bob") })
        results.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(search).nextStartedActivity
        assertEquals(SearchAllUserActivity::class.java.name, next.component?.className)
        val all = Robolectric.buildActivity(SearchAllUserActivity::class.java, next).setup().get()
        val allList = all.findViewById<RecyclerView>(R.id.rv_search_result)!!
        waitUntil("all users") { (allList.adapter?.itemCount ?: 0) >= 4 }
        assertEquals(listOf("Bob1", "Bob2", "Bob3", "Bob4"), listTexts(allList).filter { it.startsWith("Bob") })
    }

    @Test
    fun aSearchWithNoMatchShowsTheEmptyView() {
        signIn("Ann")
        Backend.addUser("Bob")
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.edit_keyword)!!.setText("zed")
        search.findViewById<android.view.View>(R.id.btn_search)!!.performClick()
        waitUntil("the empty view") { search.findViewById<android.view.View>(R.id.empty_container)?.isShown == true }
        assertEquals(0, search.findViewById<RecyclerView>(R.id.rv_search_result)!!.adapter!!.itemCount)
    }
}
