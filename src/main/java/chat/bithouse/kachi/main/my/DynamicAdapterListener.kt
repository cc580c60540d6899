package chat.bithouse.kachi.main.my

/**
 * Gives the post adapter of a profile's dynamics tab the fragment it works for.
 */
class DynamicAdapterListener(val fragment: UserDynamicFragment)
