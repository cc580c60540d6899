package chat.bithouse.kachi.virtual

import chat.bithouse.kachi.virtual.bean.PortraitPeople

/**
 * Set as the grid adapter's listener in initViews and holds the dialog it reports to.
 */
open class PeopleSelectListener(private val dialog: PortraitPeopleSelectDialog) {
    /** A tapped person becomes the dialog's selection and is reported to the portrait screen. */
    fun onSelected(people: PortraitPeople) {
        dialog.selectedId = people.id
        dialog.callback?.onConfirm(people)
    }
}
