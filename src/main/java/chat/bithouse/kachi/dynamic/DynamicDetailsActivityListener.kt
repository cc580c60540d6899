package chat.bithouse.kachi.dynamic

import chat.bithouse.kachi.dynamic.view.DynamicBottomView

/**
 * The bottom bar's listener on the details page: gives the bar the activity that opens the
 * comment input, holds the gift manager and closes after a delete.
 */
class DynamicDetailsActivityListener(val activity: DynamicDetailsActivity) :
    DynamicBottomView.DynamicBottomListener
