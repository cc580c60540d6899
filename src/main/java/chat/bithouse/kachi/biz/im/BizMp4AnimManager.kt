/*
 * Plays a downloaded MP4 animation inside a caller-supplied FrameLayout, sized from a companion
 * .ini file. playAnim shows a loading dialog and puts a fresh AnimView into the container. On an
 * IO coroutine it then fetches the resource through AppDownloadManager and finds the .ini and .mp4
 * files in the returned directory. It reads the .ini text, then switches to Main to size the view
 * and start playback. The singleton keeps the latest AnimView and screen size in shared fields, so
 * each call replaces what an earlier call set.
 */
package chat.bithouse.kachi.biz.im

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
import org.json.JSONArray
import org.json.JSONObject

object BizMp4AnimManager {
    private var screenWidth = 0
    private var screenHeight = 0
    var animView: AnimView? = null
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * 播放mp4文件
     */
    fun playAnim(
        activity: Context,
        container: FrameLayout,
        resTemp: ResourceInfo?,
        callback: () -> Unit,
        errorCallback: () -> Unit
    ) {
        val width = BizUtils.getScreenWidth()
        val height = BizUtils.getScreenHeight()
        // A null resource returns before any dialog or view change, so neither callback fires.
        if (resTemp == null) return
        //先loading
        RLoadingDialog.show(activity, true)
        // Clearing the container first keeps only the newest animation view in it.
        container.removeAllViews()
        screenWidth = width
        screenHeight = height
        animView = AnimView(activity)
        animView?.setLoop(
            (if (false) Integer.MAX_VALUE else null) ?: 0
        )

        animView?.setAnimListener(object : IAnimListener {

            override fun onVideoComplete() {
                // The completion callback is posted to the Main dispatcher so the caller can touch
                // views from it.
                CoroutineScope(Dispatchers.Main).launch {
                    //回调以下，看看具体要做些什么
                    callback()
                }
            }
        })
        container.addView(animView)
        scope.launch {
            //下载资源文件
            val res = AppDownloadManager.instance.getOrDownload(resTemp, true)
            // The dialog is cancelled right after the download attempt, before the result is
            // checked, so it closes on both success and failure.
            RLoadingDialog.cancel()
            if (res == null) {
                // This and the other error paths call errorCallback on the IO dispatcher, not on
                // Main.
                errorCallback()
                return@launch
            }
            //解压成功后,读取文件,
            val parentDir = File(res)
            if (!parentDir.exists()) {
                //失败
                errorCallback()
                return@launch
            }
            //遍历文件
            var iniFile: File? = null
            var mp4File: File? = null
            // If several files share an extension, the last one listed wins; a null listing leaves
            // both files unset and leads to the error path.
            parentDir.listFiles()?.forEach {
                if (it.name.endsWith(".ini")) {
                    iniFile = it
                }
                if (it.name.endsWith(".mp4")) {
                    mp4File = it
                }
            }
            if ((mp4File == null || !(mp4File!!.exists()))
                || (iniFile == null || !(iniFile!!.exists()))) {
                errorCallback()
                return@launch
            }

            //开始播放
            CoroutineScope(Dispatchers.IO).launch {
                var iniText = ""

                if (iniFile != null && iniFile!!.exists()) {
                    try {
                        val fis = FileInputStream(iniFile)
                        val reader = BufferedReader(InputStreamReader(fis))
                        val sb = StringBuilder()
                        var line: String?
                        while (reader.readLine().also { line = it } != null) {
                            sb.append(line)
                        }
                        reader.close()
                        iniText = sb.toString()
                    } catch (e: IOException) {
                        // unreadable config: keep the default size below
                    }
                }

                CoroutineScope(Dispatchers.Main).launch {
                    // The shared field is read only now, so if another playAnim call replaced
                    // animView meanwhile, this file plays on the newer view.
                    val player = animView
                    val text = iniText
                    val barHeight = ImmersionBar.getNavigationBarHeight(activity)
                    player?.let {
                        var w = screenWidth
                        // Default 16:9 size, for example width 1080 gives height 1920; it is
                        // applied only when imageList is present but empty.
                        var h = (w * (16f / 9)).toInt()
                        try {
                            val jsonObject = JSONObject(text)
                            val imageList: JSONArray =
                                jsonObject.getJSONArray("imageList") //其中的一个key
                            if (imageList.length() > 0) {
                                val imageWidth: Int =
                                    (imageList.get(0) as JSONObject).getString("imageWidth").toInt()
                                val imageHeight: Int =
                                    (imageList.get(0) as JSONObject).getString("imageHeight")
                                        .toInt()
                                // Landscape or square images fit the screen width: a 750x500 image
                                // on a 1080-wide screen gives h = 500/750*1080 = 720.
                                if (imageWidth >= imageHeight) {
                                    w = screenWidth
                                    h = (imageHeight.toFloat() / imageWidth * w).toInt()
                                } else {
                                    // Portrait images fit the screen height, then clamp to width:
                                    // 750x1334 on 1080x2340 gives w = 1315, which exceeds 1080, so
                                    // w = 1080 and h = 1920.
                                    h = screenHeight
                                    w = (imageWidth.toFloat() / imageHeight * h).toInt()
                                    if (w > screenWidth) {
                                        w = screenWidth
                                        h = (imageHeight.toFloat() / imageWidth * w).toInt()
                                    }
                                }
                            }
                            // The cast holds because addView into a FrameLayout gives the view
                            // FrameLayout.LayoutParams.
                            val frameLayout = it.layoutParams as FrameLayout.LayoutParams
                            frameLayout.gravity = Gravity.CENTER
                            frameLayout.width = w
                            frameLayout.height = h
                            // The bottom margin equals the navigation bar height, shifting the
                            // centered view up.
                            frameLayout.bottomMargin = barHeight
                            it.layoutParams = frameLayout
                        } catch (e: Exception) {
                        }
                    }

                    // Playback starts whether or not the layout update succeeded.
                    if (mp4File != null) {
                        if (mp4File!!.name.endsWith(".mp4")) {
                            animView?.startPlay(mp4File!!)
                        }
                    }
                }
            }
        }

    }
}
