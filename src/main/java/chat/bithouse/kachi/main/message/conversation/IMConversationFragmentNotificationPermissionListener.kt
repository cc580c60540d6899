package chat.bithouse.kachi.main.message.conversation

import chat.bithouse.kachi.main.message.conversation.view.NotificationPermissionView

/**
 * Gives the notification banner its fragment, so its buttons can refresh the banner.
 */
class IMConversationFragmentNotificationPermissionListener(val fragment: IMConversationFragment) :
    NotificationPermissionView.NotificationPermissionListener
