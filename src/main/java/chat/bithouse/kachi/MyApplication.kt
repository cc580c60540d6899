package chat.bithouse.kachi

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import chat.bithouse.kachi.biz.base.app.AppLifecycle
import chat.bithouse.kachi.biz.base.app.BaseApplication
import chat.bithouse.kachi.biz.base.integration.ILifecycle
import chat.bithouse.kachi.biz.base.jump.data.JumpData
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.user.BizUser
import chat.bithouse.kachi.biz.user.account.AccountUtils
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.msgconnection.MsgConnection
import chat.bithouse.kachi.lib.msgconnection.MsgConnectionConfig
import chat.bithouse.kachi.main.CustomCrashHandler
import chat.bithouse.kachi.utils.AppLifecycleObserver
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.PackageUtils
import com.blankj.utilcode.util.ActivityUtils
import com.midazo.faceunity.FaceUnityBeautySDK
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.BallPulseHeader
import com.tencent.mmkv.MMKV
import io.openinstall.api.OpenInstall

/**
 * The application. Sets the process-wide holders (BizUtils.app, MsgConnection) and starts the
 * router and the SDKs before the first screen, then runs the module lifecycles (MainLifecycle).
 */
open class MyApplication : BaseApplication() {

    companion object {
        /**
         * A push or deep-link jump that arrived before MainActivity existed; MainActivity
         * dispatches it once it is created, and login drops it.
         */
        @JvmStatic
        var pendingJumpData: JumpData? = null

        /** True once onCreate has started the third-party SDKs; jumps are dispatched only then. */
        @JvmStatic
        var thirdInited = false

        /** Whether the home info marks this user as coming through the new entrance. */
        @JvmStatic
        var isNewEntrance = false

        /** Tencent IM app id (placeholder: the real id is not part of the sources). */
        private const val TIM_SDK_APP_ID = 0

        /** The route tables ARouter loads (see com.alibaba.android.arouter.routes). */
        private val ROUTE_TABLES = setOf(
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$app",
            "com.alibaba.android.arouter.routes.ARouter\$\$Interceptors\$\$app"
        )

        /** True while a voice room is open (RoomActivity is in the stack). */
        @JvmStatic
        fun isInRoom(): Boolean = ActivityUtils.getActivityList().any { it.javaClass.name == "chat.bithouse.kachi.room.RoomActivity" }
    }

    private val lifecycles: List<ILifecycle> = listOf(MainLifecycle())

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Before the content providers start: the startup initializer already reads preferences.
        MMKV.initialize(this)
        lifecycles.forEach { it.onAttach(base) }
    }

    override fun onCreate() {
        super.onCreate()
        BizUtils.app = this
        MsgConnection.app = this
        MsgConnection.config = MsgConnectionConfig().apply { sdkAppId = TIM_SDK_APP_ID }
        MsgConnection.connectionType = MsgConnection.ConnectionType.TIM
        BizUser.getInstance().initConnection()
        // A token the server refuses (1104) signs the user out to login, as the socket's forced logout does.
        BizUser.getInstance().tokenInvalidListener = object : BizUser.TokenInvalidListener {
            override fun onTokenInvalid() = AccountUtils.logoutWithMask(this@MyApplication, 4)
        }
        CustomCrashHandler.instance.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(CustomCrashHandler.instance)

        // ARouter finds its tables by scanning the dex files, or else reads their names from its
        // cache for the installed version; naming them there keeps routing where no dex is scanned.
        getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit().putStringSet("ROUTER_MAP", ROUTE_TABLES).commit()
        if (PackageUtils.isNewVersion(this)) PackageUtils.updateVersion(this)
        ARouter.init(this)

        EventAgentWrapper.init(this)
        OpenInstall.getInstance().init(this)
        FaceUnityBeautySDK.initBeauty(this, null)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver)
        // The pull-to-refresh lists' header and footer: without them a refresh or load-more never finishes.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> BallPulseHeader(context, null) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }

        val appLifecycles = ArrayList<AppLifecycle>()
        val activityLifecycles = ArrayList<Application.ActivityLifecycleCallbacks>()
        lifecycles.forEach {
            it.registerAppLifecycle(this, appLifecycles)
            it.registerActivityLifecycle(this, activityLifecycles)
        }
        activityLifecycles.forEach { registerActivityLifecycleCallbacks(it) }
        appLifecycles.forEach { it.onCreate(this) }
        lifecycles.forEach { it.onCreate(this) }
        thirdInited = true
    }
}
