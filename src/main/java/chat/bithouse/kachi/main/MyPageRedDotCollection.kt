package chat.bithouse.kachi.main

/** Track the My-tab red-dot state emitted by the view model. */
internal suspend fun collectMyPageRedDot(activity: MainActivity) {
    // A null view model or flow collects nothing and returns at once.
    activity.mainVM?.myPageStateFlow?.collect(MyPageRedDotCollector(activity))
}
