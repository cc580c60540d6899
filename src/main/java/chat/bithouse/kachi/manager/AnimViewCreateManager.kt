/*
 * Builds a configured animation player view for a downloaded animation resource. createAnimView
 * picks or reuses a player view and sets its mirroring, looping and volume. It then calls
 * prepareAnimResource, which gets the resource directory, finds its .mp4 and .ini files, reads the
 * .ini on the IO dispatcher, parses a duration and builds bottom-anchored layout params sized by
 * the ICalculateSize implementation. The caller receives the view, the mp4 file and the duration,
 * or null when the resource cannot be prepared.
 */
package chat.bithouse.kachi.manager

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.biz.base.data.user.ResourceInfo
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.gift.calculate.ICalculateSize
import chat.bithouse.kachi.biz.updownload.AppDownloadManager
import com.gyf.immersionbar.ImmersionBar
import com.tencent.qgame.animplayer.AnimSurfaceView
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.IAnimView
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 动画View创建的单独处理
 */
class AnimViewCreateManager {

    /**
     * 创建动画View
     *
     * @param owner 动画View运行要绑定在Activity上
     * @param resourceInfo 用于描述动画资源
     * @param isMirror 是否是镜像
     * @param calculateSize 获取动画的大小的接口
     * @param volumeRatio 音量大小
     */
    suspend fun createAnimView(
        owner: FragmentActivity,
        resourceInfo: ResourceInfo,
        isMirror: Boolean,
        calculateSize: ICalculateSize,
        volumeRatio: Float,
        useSurfaceView: Boolean,
        sharedSurfaceView: AnimSurfaceView?,
    ): Triple<IAnimView, File, Float>? {

        // A shared surface view, when given, takes precedence over useSurfaceView. In every branch
        // the view and its container are the same object, split into the pair.
        val (animView, animViewContainer) = if (sharedSurfaceView == null) {
            if (useSurfaceView) {
                AnimSurfaceView(owner).let { it to it }
            } else {
                AnimView(owner).let {
                    it to it
                }
            }
        } else {
            sharedSurfaceView to sharedSurfaceView
        }
        // Mirroring applies only when requested and BizUtils reports right-to-left layout.
        // Otherwise scaleX is set back to 1, so a reused shared view does not keep -1 from an
        // earlier call.
        if (isMirror && BizUtils.isRtl()) {
            animViewContainer.scaleX = -1f
        } else {
            animViewContainer.scaleX = 1f
        }
        animView.setLoop(0)
        // 设置音量
        animView.setVolume(volumeRatio)
        // When preparation fails the whole call returns null and no layout params are applied to
        // the view.
        val preparedResource = prepareAnimResource(owner, resourceInfo, calculateSize) ?: return null
        // Copies the prepared params into a new instance, keeping their size, gravity and bottom
        // margin.
        val layoutParams = FrameLayout.LayoutParams(preparedResource.layoutParams)
        // In composite mode the mirror state is read from the container's current scaleX and
        // passed as a flag, and the container's own scale is then reset to 1.
        if (animView is AnimSurfaceView && animView.isCompositeModeEnabled) {
            animView.setCompositePrimaryLayout(layoutParams, animViewContainer.scaleX < 0f)
            animViewContainer.scaleX = 1f
        } else {
            animViewContainer.layoutParams = layoutParams
        }
        return Triple(animView, preparedResource.file, preparedResource.durationSeconds)
    }

    suspend fun prepareAnimResource(
        owner: Context,
        resourceInfo: ResourceInfo,
        calculateSize: ICalculateSize,
    ): PreparedAnimResource? {
        val destDirPath =
            AppDownloadManager.getOrDownload(resourceInfo, true)
        if (destDirPath == null) {
            return null
        } else {
            val file = File(destDirPath)
            if (!file.exists()) {
                return null
            }
            // If several files share an extension, the last one in the listing wins, because each
            // match overwrites the variable.
            var iniFile: File? = null
            var mp4File: File? = null
            val files = file.listFiles()
            if (files != null) {
                for (listedFile in files) {
                    if (listedFile.name.endsWith(".ini")) {
                        iniFile = listedFile
                    }
                    if (listedFile.name.endsWith(".mp4")) {
                        mp4File = listedFile
                    }
                }
            }
            if (mp4File == null || !mp4File.exists()) {
                return null
            }
            if (!mp4File.name.endsWith(".mp4")) {
                return null
            }
            val finalIniFile: File? = iniFile
            // A missing .ini file or an IOException while reading yields an empty string instead
            // of failing the call.
            val sampleData: String = withContext(Dispatchers.IO) {
                if (finalIniFile != null && finalIniFile.exists()) {
                    try {
                        BufferedReader(InputStreamReader(FileInputStream(finalIniFile))).use { br ->
                            val sb = StringBuilder()
                            var line: String? = null
                            // Lines are appended without separators, so the file's content is
                            // joined into one line before JSON parsing.
                            while ((br.readLine().also { line = it }) != null) {
                                sb.append(line)
                            }
                            sb.toString()
                        }
                    } catch (e: IOException) {
                        ""
                    }
                } else {
                    ""
                }
            }
            // Defaults to 1 second. The value comes from imageList[0].animationDuration, read as a
            // string and converted, so "2.5" gives 2.5f. Invalid JSON, a missing key, non-numeric
            // text or a first element that is not an object all keep the default.
            var animationDuration = 1f
            try {
                val imageList = JSONObject(sampleData).getJSONArray("imageList")
                if (imageList.length() > 0) {
                    val firstImage = imageList[0] as JSONObject
                    val durationStr = firstImage.getString("animationDuration")
                    animationDuration = durationStr.toFloat()
                }
            } catch (e: Exception) {
            }

            val systemBarHeight =
                ImmersionBar.getNavigationBarHeight(owner)
            // Receives the raw .ini text. The first value of the returned pair is used as the
            // width and the second as the height.
            val animSize = calculateSize.calculateSize(sampleData)
            val layoutParams =
                FrameLayout.LayoutParams(animSize.first, animSize.second)
            // Anchors the view to the bottom and lifts it by the navigation bar height.
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.bottomMargin = systemBarHeight

            return PreparedAnimResource(mp4File, animationDuration, layoutParams)
        }
    }

    /**
     * Holds the mp4 file, the duration in seconds and the layout params that createAnimView copies
     * onto the view.
     */
    data class PreparedAnimResource(
        val file: File,
        val durationSeconds: Float,
        val layoutParams: FrameLayout.LayoutParams
    )
}
