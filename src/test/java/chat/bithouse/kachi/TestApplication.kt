package chat.bithouse.kachi

import android.content.ContentProvider
import android.content.pm.PackageManager
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.biz.base.utils.SingleClick
import com.alibaba.android.arouter.core.LogisticsCenter
import com.blankj.utilcode.util.Utils
import org.robolectric.Robolectric

/**
 * MyApplication as Android starts it, against the backend stand-in (started before any client is
 * built, and emptied for each test): the manifest's content providers (Facebook's init, androidx
 * startup) are created before Application.onCreate, which Robolectric leaves out. Since each test
 * starts a new app in the same JVM, utilcode is pointed at this app (it keeps the first it saw), and
 * the router's tables end with the app, as they do with its process.
 */
class TestApplication : MyApplication() {
    override fun onCreate() {
        Backend.start().reset()
        SingleClick.lastClickTime = 0 // a new process starts with no click, while the test clock starts again
        Utils.init(this)
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        super.onCreate()
    }

    override fun onTerminate() {
        super.onTerminate()
        LogisticsCenter.suspend()
    }
}
