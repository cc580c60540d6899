/*
 * Holds a nullable Vibrator reference, which starts as null.
 */
package chat.bithouse.kachi.biz.base.utils

import android.os.Vibrator

class VibrateHelper {

    var vibrator: Vibrator? = null
    
}
