/*
 * Plays a downloaded vehicle animation inside a container view supplied by the caller. playAnim
 * stores the screen size, shows a loading dialog and puts a new AnimView in the container. On an
 * IO coroutine it then fetches the resource directory, picks an .mp4 file and an .ini file, and
 * reads the .ini as JSON text. On the main thread it sizes the view from the first imageList entry
 * and starts playback. The screen size is kept in shared fields that this later sizing step reads,
 * so the most recent call's values win.
 */
package chat.bithouse.kachi.manager

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import chat.bithouse.kachi.biz.base.data.user.ResourceInfo
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.updownload.AppDownloadManager
import com.gyf.immersionbar.ImmersionBar
import com.galbedex.widget.RLoadingDialog
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject

//座驾播放
object VehicleManager {

    /**
     * Written by each playAnim call and read later, on the main thread, when the view is sized.
     */
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    /**
     * SupervisorJob keeps one failed launch from cancelling the other launches in this scope.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    fun playAnim(
        context: Context,
        animContainer: FrameLayout,
        localPath: ResourceInfo?,
        onAnimStart: (() -> Unit)? = null,
        onAnimComplete: (() -> Unit)? = null,
        onAnimFail: (() -> Unit)? = null,
        isSilent: Boolean? = null
    ) {
        val screenWidth: Int = BizUtils.getScreenWidth()
        val screenHeight: Int = BizUtils.getScreenHeight()

        // A null resource returns before the dialog is shown or the container is cleared, so
        // nothing visible changes.
        localPath ?: return
        RLoadingDialog.show(context, true)
        animContainer.removeAllViews()

        VehicleManager.screenWidth = screenWidth
        VehicleManager.screenHeight = screenHeight

        val animView = AnimView(context).apply {
            // Loops Int.MAX_VALUE times only when isSilent is true; both null and false give 0.
            this.loop = Int.MAX_VALUE.takeIf { isSilent == true } ?: 0
            this.setAnimListener(
                object : IAnimListener {
                    override fun onVideoComplete() {
                        // Posted to the main dispatcher so the completion callback runs on the
                        // main thread.
                        CoroutineScope(Dispatchers.Main).launch {
                            onAnimComplete?.invoke()
                        }
                    }
                }
            )
        }

        animContainer.addView(animView)


        scope.launch {
            // Returns a directory path or null; a null result, or a path that doesn't exist, goes
            // to onAnimFail, which runs on this IO coroutine.
            val originDir: String? = AppDownloadManager.getOrDownload(localPath, force = true)
            // Dismissed as soon as the fetch returns, whether it succeeded or failed.
            RLoadingDialog.cancel()
            originDir ?: kotlin.run {
                onAnimFail?.invoke()
                return@launch
            }
            val dir: File = File(originDir)
            if (!dir.exists()){
                onAnimFail?.invoke()
                return@launch
            }
            val files: Array<File>? = dir.listFiles()
            // When several files match, lastOrNull takes the last one in listFiles order, which
            // has no guaranteed sort.
            val mp4: File? = files?.lastOrNull { it.name.endsWith(".mp4") }
            val ini: File? = files?.lastOrNull { it.name.endsWith(".ini") }
            if (mp4?.exists() != true || ini?.exists() != true) {
                onAnimFail?.invoke()
                return@launch
            }
            CoroutineScope(Dispatchers.IO).launch {
                // Joins the lines with no separators in between; an IOException gives an empty
                // string, which makes the JSONObject parse below throw.
                val dataJsonStr = ini.let {
                    if (!it.exists()) {
                        return@let ""
                    }
                    try {
                        val inputStream = FileInputStream(it)
                        val inputStreamReader = InputStreamReader(inputStream)
                        val bufferedReader = BufferedReader(inputStreamReader)
                        val stringBuilder = StringBuilder()
                        var line: String?
                        while (bufferedReader.readLine().also { line = it } != null) {
                            stringBuilder.append(line)
                        }
                        bufferedReader.close()
                        stringBuilder.toString()
                    } catch (e: IOException) {
                        ""
                    }
                }
                CoroutineScope(Dispatchers.Main).launch {
                    val barHeight = ImmersionBar.getNavigationBarHeight(context)
                    var width = this@VehicleManager.screenWidth
                    // The default size is used when imageList is empty, e.g. width 1080 gives
                    // height 1920.
                    var height = (width * 1.7777778f).toInt()
                    // Any parse error skips the whole layout change, so the view keeps its default
                    // params, but playback still starts below.
                    try {
                        // Fit the animation into the screen, keeping the image aspect ratio
                        val imageList = JSONObject(dataJsonStr).getJSONArray("imageList")
                        if (imageList.length() > 0) {
                            val imageWidth = (imageList[0] as JSONObject).getString("imageWidth").toInt()
                            val imageHeight = (imageList[0] as JSONObject).getString("imageHeight").toInt()
                            // Landscape images fill the screen width: on a 1080 screen a 750x500
                            // image gives a height of 720.
                            if (imageWidth >= imageHeight) {
                                width = this@VehicleManager.screenWidth
                                height = (imageHeight.toFloat() / imageWidth * width).toInt()
                            } else {
                                // Portrait images fill the height, then fall back to the screen
                                // width if too wide: on a 1080x2340 screen a 1500x1600 image first
                                // gives a width of 2193, then 1080x1152.
                                height = this@VehicleManager.screenHeight
                                width = (imageWidth.toFloat() / imageHeight * height).toInt()
                                if (width > this@VehicleManager.screenWidth) {
                                    width = this@VehicleManager.screenWidth
                                    height = (imageHeight.toFloat() / imageWidth * width).toInt()
                                }
                            }
                        }
                        val layoutParams = animView.layoutParams as FrameLayout.LayoutParams
                        layoutParams.gravity = Gravity.CENTER
                        layoutParams.width = width
                        layoutParams.height = height
                        // The navigation bar height as bottom margin lifts the centred view above
                        // that bar.
                        layoutParams.bottomMargin = barHeight
                        animView.layoutParams = layoutParams
                    } catch (e: Exception) {
                    }
                    if (mp4.name.endsWith(".mp4")) {
                        // onAnimStart runs on the main thread just before playback starts.
                        onAnimStart?.invoke()
                        animView.startPlay(mp4)
                    }
                }
            }
        }
    }
}
