package chat.bithouse.kachi.phrases.data

sealed class FileStatus(status : Int) {

    class Success(status : Int, val url : String, val name : String):FileStatus(status)
    class Fail : FileStatus{
        constructor(status : Int, reason : String) : super(status)
        constructor(status: Int):super(status)
    }

    /**
     * toByte keeps only the low 8 bits, so 300 becomes 44.
     */
    val code : Byte = status.toByte()
}
