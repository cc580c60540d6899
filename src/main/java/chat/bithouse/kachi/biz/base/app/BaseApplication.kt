/*
 * Sets up process-wide state when the app process starts. attachBaseContext stores the application
 * in a static field, creates the shared ViewModelStore and factory in GlobalModel, and builds the
 * delegate. onCreate then reads that field and the delegate to size and install the Coil image
 * loader. So attachBaseContext must run first, which Android guarantees. Each phase puts a
 * timestamp into logCache on entry and removes it on exit.
 */
package chat.bithouse.kachi.biz.base.app

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import chat.bithouse.kachi.biz.base.integration.GlobalModel
import chat.bithouse.kachi.biz.base.utils.logCache
import coil.Coil
import com.alibaba.android.arouter.launcher.ARouter
import com.tordenix.rum.android.sdk.track.TrackInstrument

open class BaseApplication: Application(){

    companion object {

        /**
         * Being lateinit, calling getInstance before attachBaseContext throws
         * UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        private lateinit var instance: BaseApplication

        /**
         * JvmStatic lets Java callers write BaseApplication.getInstance().
         */
        @JvmStatic
        fun getInstance(): BaseApplication {
            return getInstance2()
        }

        fun getInstance2(): BaseApplication {
            return instance
        }
    }

    private lateinit var mAppDelegate: ApplicationDelegate

    @CallSuper
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        logCache.put("Application attachBaseContext", System.currentTimeMillis())
        // Assigned in the earliest callback, so getInstance2 in onCreate and later code finds it
        // set.
        instance = this
        GlobalModel.appViewModelStore = ViewModelStore()
        GlobalModel.appViewModelFactory =
            ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        mAppDelegate = ApplicationDelegate()
        logCache.remove("Application attachBaseContext")?.let {
            System.currentTimeMillis() - it
        }

    }

    @CallSuper
    override fun onCreate() {
        TrackInstrument.startApp(this)
        super.onCreate()
        logCache.put("Application onCreate", System.currentTimeMillis())
        val context = BaseApplication.getInstance2()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // memoryClass is the per-app heap limit in megabytes.
        val memoryClass = am.memoryClass          // Heap in MB

        // For example, a 256 MB heap gives 50, a 384 MB heap gives 80, and a 1024 MB heap gives
        // 100. The result goes to AppImageLoaderFactory.
        val maxPercent = when {
            memoryClass <= 256 -> 50   // only 256 MB heap
            memoryClass <= 512 -> 80
            else -> 100
        }
        Coil.setImageLoader(AppImageLoaderFactory(mAppDelegate, context, maxPercent))
        logCache.remove("Application onCreate")?.let {
            System.currentTimeMillis() - it
        }

    }


    @CallSuper
    override fun onLowMemory() {
        super.onLowMemory()
    }

    @CallSuper
    override fun onTerminate() {
        super.onTerminate()
        // Android does not call onTerminate on production devices, so this ARouter teardown only
        // runs in emulated processes.
        ARouter.getInstance().destroy()
    }

}
