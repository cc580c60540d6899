/*
 * Wraps the permission flow in an Observable that emits one combined Permission, then completes.
 * The static checks back the filtering done on subscription.
 */
package chat.bithouse.kachi.lib.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable

/**
 * Asks for runtime permissions through the activity's result registry. Permissions already granted
 * are not asked again; when all are granted no prompt is shown.
 */
class RxPermissions(private val activity: FragmentActivity) {

    /** One combined result for all [permissions]. */
    fun request(vararg permissions: String): Observable<Permission> = requestCombined(*permissions)

    fun requestCombined(vararg permissions: String): Observable<Permission> = Observable.create { emitter ->
        val missing = permissions.filterNot { isGranted(activity, it) }
        // The name lists every requested permission, not only the missing ones.
        val name = permissions.joinToString(", ")
        if (missing.isEmpty()) {
            emitter.onNext(Permission(name, true, false))
            emitter.onComplete()
            return@create
        }
        // lateinit lets the result callback reach its own launcher to unregister it, because
        // register returns the launcher only after the callback exists.
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        // Each request takes a fresh key from the shared counter. This overload has no lifecycle
        // owner, so the registration lasts until the callback unregisters it.
        launcher = activity.activityResultRegistry.register(
            "rx_permissions#" + nextKey++, ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            // A missing permission counts if the result map or a fresh check grants it. For
            // example, missing [CAMERA] with result {CAMERA=false} gives granted false and
            // requested true.
            emitter.onNext(Permission(name, missing.all { result[it] == true || isGranted(activity, it) }, true))
            emitter.onComplete()
        }
        launcher.launch(missing.toTypedArray())
    }

    companion object {
        private var nextKey = 0

        /**
         * No permissions gives true.
         */
        @JvmStatic
        fun isGranted(context: Context, vararg permissions: String): Boolean = permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        @JvmName("isGrantedAll")
        fun isGranted(context: Context, permissions: Array<String>): Boolean = isGranted(context, *permissions)

        @JvmStatic
        fun hasPermissions(context: Context, vararg permissions: String): Boolean = isGranted(context, *permissions)

        @JvmStatic
        fun arePermissionsGranted(context: Context, vararg permissions: String): Boolean = isGranted(context, *permissions)
    }
}
