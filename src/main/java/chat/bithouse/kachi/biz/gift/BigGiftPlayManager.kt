/*
 * Plays a large gift animation once its resources are downloaded. playGiftEffect asks
 * DownloadGiftRes for the effect, and in the callback looks in the returned folder for an .mp4 and
 * an .ini file. It then passes the video, the ini text, the loop flag and the size calculator to
 * AnimManager.show. The manager class holds an IO coroutine scope, a GiftProvider and a start
 * flag.
 */
package chat.bithouse.kachi.biz.gift

import android.content.Context
import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.biz.base.data.gift.BizGiftEffectInfo
import chat.bithouse.kachi.biz.gift.anim.AnimManager
import chat.bithouse.kachi.biz.gift.calculate.ICalculateSize
import chat.bithouse.kachi.biz.gift.download.DownloadGiftRes
import chat.bithouse.kachi.biz.gift.giftconsumer.GiftProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.atomic.AtomicBoolean

class BigGiftPlayManager(context: Context) {

    /**
     * With SupervisorJob, a child coroutine that fails does not cancel its sibling coroutines in
     * this scope.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    var giftProvider: GiftProvider<BizGiftEffectInfo> = GiftProvider()
    private val isStart = AtomicBoolean(false)
}

internal suspend fun playGiftEffect(giftInfo: BizGiftEffectInfo, context : Context, loop : Boolean, sizeCalculator : ICalculateSize){
    DownloadGiftRes.downloadEffect(giftInfo, function = { path ->
        File(path).exists()

        synchronized(AnimManager) {
            // Holding the AnimManager lock means two download callbacks cannot run show at the
            // same time. Nothing plays unless the context is a FragmentActivity that is neither
            // finishing nor destroyed.
            if (context is FragmentActivity && !context.isFinishing && !context.isDestroyed) {
                AnimManager.apply {

                    val file = File(path)
                    if (file.exists()) {
                        val lstFile = file.listFiles()
                        var videoFile: File? = null
                        var iniFile: File? = null
                        // If several files share an extension, the last one in listFiles order is
                        // used. A path that is not a directory gives null, so nothing plays.
                        lstFile?.forEach {
                            if (it.name.endsWith(".ini")) {
                                iniFile = it
                            }
                            if (it.name.endsWith(".mp4")) {
                                videoFile = it
                            }
                        }
                        // Both a video and an ini file must exist before show is called.
                        videoFile?.let { videoFile ->
                            if (videoFile.exists() == true) {
                                iniFile?.let { ini ->
                                    if (ini.exists() == true) {
                                        show( context, videoFile, readString(
                                        ini
                                    ), loop, sizeCalculator
                                    )
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
    }, function1 = {}, b = true)
}

/**
 * Lines are joined without separators, so a file holding "a" and "b" on two lines yields "ab". A
 * missing file or an IOException returns an empty string.
 */
private fun readString(file: File): String {
    if (file.exists() == true) {
        try {
            val input = FileInputStream(file)
            val reader = BufferedReader(InputStreamReader(input))
            val sb = StringBuilder()
            var line: String? = null
            try {
                while (reader.readLine().also { line = it } != null) {
                    sb.append(line)
                }
            } finally {
                reader.close()
            }
            return sb.toString()
        } catch (e: IOException) {
        }
    }
    return ""
}
