package chat.bithouse.kachi.main.my

/**
 * Callbacks of the edit page's photo-wall adapter.
 */
interface ImageAdapterListener {
    /** The edit page that owns the photo wall; delete and preview run on it. */
    val activity: UserEditActivity

    /** The add cell or the chooser was tapped. */
    fun onAddImageClick()
}
