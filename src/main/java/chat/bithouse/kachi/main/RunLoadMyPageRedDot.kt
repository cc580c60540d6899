/*
 * Calls mainVM's loadMyPageRedDot, or does nothing while mainVM is null.
 */
package chat.bithouse.kachi.main

//加载mypage「我的」的小红点
internal suspend fun MainActivity.runLoadMyPageRedDot() {
    mainVM?.loadMyPageRedDot()
}
