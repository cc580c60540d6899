package chat.bithouse.kachi.utils

/**
 * Posted when the app goes to the background.
 */
class InBackgroundEvent
