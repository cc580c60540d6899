package chat.bithouse.kachi.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.baseui.arouter.interceptor.showJumpSystemDialogWithDefaults

/**
 * Location through the system LocationManager: a last known fix when there is one, else one update.
 */
object LocationUtils {
    private var listener: LocationListener? = null

    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    /** Points the user to the system settings to allow location. */
    @JvmStatic
    fun showPermissionDialog(activity: FragmentActivity) = activity.showJumpSystemDialogWithDefaults()

    /**
     * Calls [onStart], then [onResult] with the fix (null when none comes); [onFailed] runs when no
     * provider can be asked. With [fresh] a new fix is waited for even when one is known.
     */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun requestLocation(
        context: Context,
        onStart: () -> Unit,
        onFailed: () -> Unit,
        onResult: (Location?) -> Unit,
        fresh: Boolean
    ) {
        onStart()
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            val providers = manager.getProviders(true)
            if (providers.isEmpty()) return onFailed()
            val known = providers.firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
            if (known != null && !fresh) return onResult(known)
            removeLocationUpdates()
            val l = LocationListener { location ->
                removeLocationUpdates()
                onResult(location)
            }
            listener = l
            manager.requestLocationUpdates(providers[0], 0L, 0f, l, Looper.getMainLooper())
        } catch (e: SecurityException) {
            onFailed()
        }
    }

    @JvmStatic
    fun removeLocationUpdates() {
        val l = listener ?: return
        listener = null
        (BizUtils.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(l)
    }
}
