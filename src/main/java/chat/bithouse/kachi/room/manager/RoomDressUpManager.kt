package chat.bithouse.kachi.room.manager

class RoomDressUpManager {
    /** A dress-up resource and the local file it was saved to. */
    class Dress(val localUrl: String?)

    /** The family dress-up saved on the device; none is downloaded here, so there is none. */
    fun getFamilyDress(): Dress? = null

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
