/*
 * Outcome of a log zip upload, with success carrying the remote path.
 */
package chat.bithouse.kachi.log

sealed interface UploadZip {
    /**
     * remotePath is nullable, so callers must still check it; the file argument is accepted but
     * not stored.
     */
    class Success(val remotePath :String?,file:String): UploadZip
    class Fail: UploadZip
}
