package chat.bithouse.kachi.main.message.bean

/**
 * `/videoCall/getRecordUnRead` payload: hasUnRead is non-zero while call history has unseen
 * records.
 */
class CallHistoryUnReadInfo {
    var hasUnRead: Int = 0
}
