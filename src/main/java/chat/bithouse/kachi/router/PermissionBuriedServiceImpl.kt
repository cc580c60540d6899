/*
 * Maps Android permission names to numeric type codes and reports each permission switch click as
 * an "authority_set_click" analytics event through EventAgentWrapper, sending one event for each
 * non-null pair passed in.
 */
package chat.bithouse.kachi.router

import android.content.Context

import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.service.PermissionsBuriedService

class PermissionBuriedServiceImpl : PermissionsBuriedService {
    /**
     * Several permissions share a code: read and write external storage both send 5, and fine and
     * coarse location both send 1.
     */
    private val permissionTypes = mapOf<String, Int>(
        android.Manifest.permission.RECORD_AUDIO to 4,
        android.Manifest.permission.CAMERA to 3,
        android.Manifest.permission.READ_EXTERNAL_STORAGE to 5,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE to 5,
        android.Manifest.permission.POST_NOTIFICATIONS to 2,
        android.Manifest.permission.READ_MEDIA_IMAGES to 6,
        android.Manifest.permission.ACCESS_FINE_LOCATION to 1,
        android.Manifest.permission.ACCESS_COARSE_LOCATION to 1
    )

    override fun trackAuthorityClick(vararg permissionPairs: Pair<String, Number>?) {
        permissionPairs.forEach {
            // Null pairs are skipped. A permission missing from the map looks up as null and is
            // sent as the text "null". The number is truncated by toInt, so 1.9 is sent as "1".
            if (it != null) {
                EventAgentWrapper.track(
                    "authority_set_click",
                    Pair(
                        "authority_type",
                        permissionTypes[it.first].toString()
                    ), Pair(
                        "if_on",
                        it.second.toInt().toString()
                    )
                )
            }
        }
    }

    override fun init(context: Context?) {

    }
}
