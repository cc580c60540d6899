package chat.bithouse.kachi.virtual

/**
 * Set as the grid adapter's listener in initViews and holds the dialog it reports to.
 */
open class AfterViewsListener(private val dialog: PortraitPeopleSelectDialog)
