package chat.bithouse.kachi.room.manager

class RoomDressUpManager {
    companion object {

        /**
         * Created on first access; SYNCHRONIZED ensures only one instance is built across threads.
         */
        @JvmField
        val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RoomDressUpManager()
        }
    }
}
