/*
 * Returns the people chosen in the select dialog to the activity: onConfirm stores it, possibly
 * null, and then redraws through updateViews.
 */
package chat.bithouse.kachi.virtual

import chat.bithouse.kachi.virtual.bean.PortraitPeople

/**
 * Portrait people select dialog callback
 */
class PortraitPeopleCallback(val activity: PortraitSetActivity) {
    fun onConfirm(people: PortraitPeople?) {
        activity.people = people
        activity.updateViews()
    }
}
