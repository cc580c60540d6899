package chat.bithouse.kachi.main

import chat.bithouse.kachi.main.vm.MainVM

/** Collect room guide events from the view model. */
internal suspend fun collectRoomGuide(vm: MainVM, activity: MainActivity) {
    // One collector instance handles every event; suspends until the flow ends.
    vm.roomGuideEventsFlow.collect(RoomGuideFlowCollector(activity))
}
