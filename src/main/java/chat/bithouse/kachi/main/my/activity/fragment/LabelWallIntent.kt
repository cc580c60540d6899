/*
 * Requests the label wall fragment passes to its view model's handleIntent.
 */
package chat.bithouse.kachi.main.my.activity.fragment

sealed interface LabelWallIntent {
    data class Init(val queryUid: String) : LabelWallIntent

    data object Refresh : LabelWallIntent

    data object LoadMore : LabelWallIntent
}
