/*
 * Handles a click on the portrait setup screen, choosing an action from the type byte given at
 * construction. Types 0 to 4 forward a click, open the people dialog, toggle the group list or
 * show a wait toast. Any other type sends a portrait apply request for the chosen person.
 */
package unnamed

import android.view.View

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.virtual.PortraitApplyListener
import chat.bithouse.kachi.virtual.PortraitSetActivity
import chat.bithouse.kachi.virtual.request.PortraitApplyRequest

import org.json.JSONObject

class PortraitSetClickListener(
    val activity: PortraitSetActivity,
    val type: Byte
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        when (type) {
            0.toByte() -> activity.binding.ivPerson.performClick()
            
            1.toByte() -> activity.showPeopleDialog()
            
            2.toByte() -> activity.showPeopleDialog()
            
            3.toByte() -> {
                // The flag is read before it is flipped, so when initialized is true the list is
                // shown and the flag becomes false, and the next click hides it again.
                activity.binding.groupLists.visibility = if (activity.initialized) View.VISIBLE else View.GONE
                activity.initialized = !activity.initialized
            }
            
            4.toByte() -> {
                ToastUtils.showText(activity.getString(R.string.portrait_wait_please))
            }
            
            else -> {
                // Nothing is sent while no person is chosen.
                activity.people?.let { people ->
                    val portraitId = activity.mineItem?.id ?: ""
                    val peopleId = people.id
                    val jsonObj = JSONObject()
                    jsonObj.put("people", peopleId)
                    PortraitApplyRequest().apply {
                        this.resources = ""
                        this.portraitId = portraitId
                        // This second assignment replaces the first, so resources ends as a JSON
                        // object like {"people": id}.
                        this.resources = jsonObj.toString()
                        // The result of the request is delivered to a listener bound to the same
                        // activity.
                        this.listener = PortraitApplyListener(activity)
                        this.executeAlt()
                    }
                }
            }
        }
    }
}
