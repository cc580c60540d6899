/*
 * A sealed upload state: loading with the local file, success with a URL and integer type, or an
 * error message.
 */
package chat.bithouse.kachi.main.my.certification.data

import java.io.File

sealed interface UpLoadState {
    class ShowLoading(val file: File) : UpLoadState
    class Success(val url: String,val type: Int) : UpLoadState
    class Error(val msg: String) : UpLoadState
}
