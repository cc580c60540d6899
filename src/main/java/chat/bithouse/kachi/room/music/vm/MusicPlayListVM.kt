/*
 * Keeps a play list of Music rows in a DAO and scans the device's audio library for tracks that
 * could be added to it. Each operation runs in launchInViewModel and publishes a Result to its own
 * SingleLiveEvent, which screens observe through a read-only LiveData view. A failure wraps the
 * error message in an IllegalStateException. Play list reads and local scans both publish on
 * fetchEvent, so an observer cannot tell from the event which call produced a list. Entries are
 * MusicListContent with a type code: 2 for play list rows, 1 for local tracks not yet listed, and
 * 3 for local tracks whose path is already listed.
 */
package chat.bithouse.kachi.room.music.vm

import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.room.music.SearchLocalActivity
import chat.bithouse.kachi.room.music.data.MusicListContent
import chat.bithouse.kachi.room.music.event.MusicManagerEvent
import chat.bithouse.kachi.room.music.local.Dao.MusicDao
import chat.bithouse.kachi.room.music.local.Entity.Music
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class MusicPlayListVM(val musicDao: MusicDao) : ViewModel() {
    /**
     * Filled only by the companion fetchAllMusicForever, which never marks a row as selected.
     */
    private val foreverEventSource = SingleLiveEvent<Result<List<MusicListContent>>>()
    val foreverEvent: LiveData<Result<List<MusicListContent>>> = foreverEventSource

    private val fetchEventSource = SingleLiveEvent<Result<List<MusicListContent>>>()
    val fetchEvent: LiveData<Result<List<MusicListContent>>> = fetchEventSource

    private val addEventSource = SingleLiveEvent<Result<Music>>()
    val addEvent: LiveData<Result<Music>> = addEventSource

    private val deleteEventSource = SingleLiveEvent<Result<Music>>()
    val deleteEvent: LiveData<Result<Music>> = deleteEventSource

    /** Player commands from the play list screen, observed by RoomMusicManager. */
    val searchEventSource = SingleLiveEvent<MusicManagerEvent>()
    val searchEvent: LiveData<MusicManagerEvent> = searchEventSource

    /**
     * Success is posted only after the insert returns, so observers see it once the row is stored,
     * and they receive the same Music instance back.
     */
    fun addMusic(music: Music) {
        launchInViewModel(
            block = {
                musicDao.insert(music)
                addEventSource.value = Result.success(music)
            }, onError = { _, message ->
                addEventSource.value = Result.failure(IllegalStateException(message))
            })
    }

    /**
     * Like addMusic, success follows the DAO call and echoes the deleted Music.
     */
    fun deleteMusic(music: Music) {
        launchInViewModel(
            block = {
                musicDao.delete(music)
                deleteEventSource.value = Result.success(music)
            }, onError = { _, message ->
                deleteEventSource.value = Result.failure(IllegalStateException(message))
            })
    }

    /**
     * The default of -1 leaves every row unselected, as long as no stored row has id -1.
     */
    fun fetchAllMusic(musicId: Long = -1) {
        launchInViewModel(
            block = {
                fetchEventSource.value = Result.success(getMusicList(musicId))
            }, onError = { _, message ->
                fetchEventSource.value = Result.failure(IllegalStateException(message))
            })
    }

    /**
     * Every stored row becomes type 2, and only rows whose id equals musicId are flagged selected.
     * For example, with ids 3, 5 and 8 and musicId 5, only the middle entry is selected.
     */
    private suspend fun getMusicList(musicId: Long): List<MusicListContent> {
        return musicDao.getAll().map {
            MusicListContent(it, 2).apply {
                if (it.id == musicId) selected = true
            }
        }
    }

    /**
     * Reads the play list before scanning so that each found track can be checked against it. The
     * MediaStore query and the file probing run on Dispatchers.IO, and the list is posted on
     * fetchEvent after the withContext block returns. The activity is used only for its
     * contentResolver.
     */
    fun searchLocalMusic(activity: SearchLocalActivity) {
        launchInViewModel({
            val localMusicList = musicDao.getAll()

            val list = withContext(Dispatchers.IO) {
                // The block does all its work synchronously and then resumes exactly once, after
                // the cursor loop. If query returns null, the result is an empty list.
                suspendCancellableCoroutine<List<MusicListContent>> { continuation ->
                    val result = arrayListOf<MusicListContent>()
                    // 定义 content resolver 以及检索参数
                    val contentUri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    // 查询用户数据库
                    val projection = arrayOf(
                        MediaStore.Audio.AudioColumns._ID,
                        MediaStore.Audio.AudioColumns.TITLE,
                        MediaStore.Audio.AudioColumns.ARTIST,
                        MediaStore.Audio.AudioColumns.ALBUM,
                        MediaStore.Audio.AudioColumns.DURATION,
                        MediaStore.Audio.AudioColumns.DATA
                    )
                    // Keeps only rows that MediaStore flags as music and whose MIME type starts
                    // with audio/.
                    val selection = "${MediaStore.Audio.Media.IS_MUSIC} != 0 AND ${MediaStore.Audio.Media.MIME_TYPE} LIKE 'audio/%'"

                    activity.contentResolver.query(contentUri, projection, selection, null, null)
                        ?.use { cursor ->
                            val idCol =
                                cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns._ID)
                            val nameCol =
                                cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE)
                            val artistCol =
                                cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST)
                            val albumCol =
                                cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM)
                            val timeCol =
                                cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION)
                            val path =
                                cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA)
                            // Compared against the lowercased extension taken from each file path.
                            val audioFormats =
                                setOf("mp3", "aac", "m4a", "mp4", "wav", "3gp")


                            while (cursor.moveToNext()) {
                                val id = cursor.getLong(idCol)
                                val name = cursor.getString(nameCol)
                                val artist = cursor.getString(artistCol)
                                val album = cursor.getString(albumCol)
                                val duration = cursor.getLong(timeCol)
                                val filePath = cursor.getString(path)

                                // 只查询大于10s的音频
                                val fileFormat = filePath.run {
                                    // Takes the text after the last dot, so "Song.MP3" gives "MP3"
                                    // and then "mp3". A path with no dot gives "", which is not in
                                    // the set, so that track is skipped.
                                    val dotIndex = this.lastIndexOf(".")
                                    if (dotIndex != -1) this.substring(dotIndex + 1) else ""
                                }.lowercase()

                                // DURATION is in milliseconds, so a track must be longer than 10
                                // s. A track of exactly 10000 ms is excluded.
                                if (duration > 10000 && audioFormats.contains(fileFormat)) {
                                    // 判断是否有eac3音轨
                                    if (hasEac3Track(filePath)) continue

                                    // 已在歌单中的标记为已添加(3)，否则为本地(1)
                                    val entry = localMusicList.firstOrNull { it.path == filePath }
                                    // The match is by file path, not by MediaStore id, so the same
                                    // file listed under another path counts as new.
                                    val type =
                                        if (entry == null) 1 else 3

                                    // Duration is stored in whole seconds, truncated: 185900 ms
                                    // becomes 185. musicId keeps the MediaStore _ID as a string.
                                    result += MusicListContent(
                                        Music(
                                            path = filePath,
                                            title = name,
                                            artist = artist,
                                            duration = duration / 1000,
                                            expand = "",
                                            musicId = id.toString(),
                                            album = album
                                        ), type
                                    )
                                }
                            }
                        }
                    continuation.resume(result)
                }
            }
            fetchEventSource.value = Result.success(list)
        }, onError = { _, message ->
            fetchEventSource.value = Result.failure(IllegalStateException(message))
        })
    }

    /**
     * Opens the file with MediaExtractor and checks each track's MIME type for "eac3", ignoring
     * case. Any exception while reading counts as having no EAC3 track, so that file stays in the
     * scan results.
     */
    private fun hasEac3Track(path: String): Boolean {
        val extractor = MediaExtractor()
        return try {
            extractor.setDataSource(path)
            for (i in 0 until extractor.trackCount) {
                val mimeType = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME)
                if (mimeType?.contains("eac3", true) == true) {
                    return true
                }
            }
            false
        } catch (e: Exception) {
            false
        } finally {
            // Runs on every path, including the early return true from inside the loop, so the
            // extractor is always released.
            extractor.release()
        }
    }

    companion object {
        // 获取最新的歌单列表
        fun fetchAllMusicForever(viewModel: MusicPlayListVM) {
            viewModel.launchInViewModel(
                block = {
                    viewModel.foreverEventSource.value = Result.success(viewModel.getMusicList(-1))
                }, onError = { _, message ->
                    viewModel.foreverEventSource.value =
                        Result.failure(
                            IllegalStateException(
                                message
                            )
                        )
                })
        }
    }
}
