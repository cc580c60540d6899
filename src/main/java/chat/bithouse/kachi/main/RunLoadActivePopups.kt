/*
 * Calls mainVM's loadActivePopups, or does nothing while mainVM is null.
 */
package chat.bithouse.kachi.main

//主页加载活动弹窗
internal suspend fun MainActivity.runLoadActivePopups() {
    mainVM?.loadActivePopups()
}
