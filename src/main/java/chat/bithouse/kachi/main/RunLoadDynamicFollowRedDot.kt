/*
 * Calls mainVM's loadDynamicFollowRedDot, or does nothing while mainVM is null.
 */
package chat.bithouse.kachi.main

//加载动态页面关注的小红点
internal suspend fun MainActivity.runLoadDynamicFollowRedDot() {
    mainVM?.loadDynamicFollowRedDot()
}
