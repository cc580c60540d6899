package chat.bithouse.kachi.dynamic

/**
 * Links a feed adapter to the tab that shows it: its view model, gift manager and say-hi model.
 */
class DynamicAdapterListener(val fragment: DynamicFragment)
