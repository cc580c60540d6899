/*
 * Pairs a Result with the live id of its request. equals and hashCode use both fields, so two
 * instances match only when the id and the Result are equal, and toString prints both.
 */
package chat.bithouse.kachi.room.vm

class RoomRequestResult<T>(
    val result: Result<T>,
    val sourceLiveId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomRequestResult<*>) return false

        if (sourceLiveId != other.sourceLiveId) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        var result1 = sourceLiveId.hashCode()
        result1 = 31 * result1 + result.hashCode()
        return result1
    }

    override fun toString(): String {
        return "RoomRequestResult(sourceLiveId=$sourceLiveId, result=$result)"
    }
}
