package chat.bithouse.kachi.manager

import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper

// True only on the first evaluation after install; the handled flag is stored right away.
internal val skipPreloadThisAppProbe: Boolean by lazy {
    // lazy caches the result, so it stays true for the whole first process.
    var skip = false
    if (!PreferenceHelper.getBoolean("app_resource_preload_first_install_handled", false)) {
        skip = true
        PreferenceHelper.putBoolean("app_resource_preload_first_install_handled", true)
    }
    skip
}
