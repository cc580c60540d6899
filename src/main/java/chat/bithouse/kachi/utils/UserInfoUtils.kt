/*
 * Loads an image into an ImageView with Coil, choosing between the locally stored family dress
 * image and a fallback URL. Any exception thrown along the way ends in loading fallbackUrl.
 */
package chat.bithouse.kachi.utils

import android.text.TextUtils
import android.widget.ImageView
import chat.bithouse.kachi.lib.utils.Utils
import chat.bithouse.kachi.room.manager.RoomDressUpManager
import coil.load

/**
 *    Desc: 用户信息工具类
 */
object UserInfoUtils {
    fun loadImage(imageView: ImageView, sourceUrl: String?, fallbackUrl: String?) {
        try {
            if (TextUtils.isEmpty(sourceUrl)) {
                imageView.load(fallbackUrl)
            } else {
                // A non-empty sourceUrl only selects this branch; what is shown is the family
                // dress localUrl when present. For example, a sourceUrl of "a" with a null dress
                // loads fallbackUrl.
                val fDress = RoomDressUpManager.instanceLazy.value.getFamilyDress()
                val localPath = if (!TextUtils.isEmpty(sourceUrl) && !TextUtils.isEmpty(fDress?.localUrl)) {
                    fDress?.localUrl!!
                } else {
                    ""
                }
                // An empty localPath loads fallbackUrl.
                if (!TextUtils.isEmpty(localPath)) {
                    val imageFile = Utils.toLocalFileUri(localPath)
                    imageView.load(imageFile)
                } else {
                    imageView.load(fallbackUrl)
                }
            }
        } catch (e: Exception) {
            // Exceptions from the dress lookup or the file URI conversion also end here, so
            // fallbackUrl is still shown.
            imageView.load(fallbackUrl)
        }
    }

}
