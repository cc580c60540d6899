/*
 * Gives a file outcome a status code, exposed as code; Success adds a url and name, and Fail is
 * built with or without a reason.
 */
package chat.bithouse.kachi.phrases.data

sealed class FileStatus(status : Int) {

    class Success(status : Int, val url : String, val name : String):FileStatus(status)
    class Fail : FileStatus{
        constructor(status : Int, reason : String) : super(status)
        constructor(status: Int):super(status)
    }

    val code : Int = status
}
