package chat.bithouse.kachi.room.view

/**
 * 话题监听器
 */
class TopicListener {
}
