// Stand-in for CameraX (androidx.camera.view.PreviewView): the view a preview is shown in; it shows nothing.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Preview

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    val surfaceProvider = Preview.SurfaceProvider {}
}
