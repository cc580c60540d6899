/*
 * Runs the main screen's deferred startup work as an ordered series of named steps, each passed to
 * runDeferredStep with its label and a block that calls into the activity. Steps are invoked one
 * after another in source order. State is shared through MainActivity members such as mainVM,
 * through PreferenceHelper keys and through the BizUtils werewolf flag. After the main-looper-idle
 * step, the last three steps run only while the activity is still alive.
 */
package chat.bithouse.kachi.main

import android.text.TextUtils
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import com.facebook.appevents.AppEventsLogger

internal suspend fun MainActivity.runDeferredInitializations() {
    runDeferredStep("createLogUploadVM") { initLogUploadVM(this) }
    runDeferredStep("createRtcUploadVM") { initRtcUploadVM(this) }
    runDeferredStep("createPartyVM") { runDeferredStep3() }
    runDeferredStep("createDynamicVM") { runDeferredStep4() }
    runDeferredStep("checkUpgrade") { runDeferredStep5() }
    runDeferredStep("checkUploadLog") { runDeferredStep6() }

    runDeferredStep("handlePreTerminalData") {
        // Any exception from reading or removing the stored room values is caught here, so it ends
        // only this block.
        try {
            val roomId = PreferenceHelper.getString("room_curr_id", "")
            val entertimestamp = PreferenceHelper.getLong("room_enter_time", 0)
            val quittimestamp = PreferenceHelper.getLong("room_exit_time", 0)
            // The result is not used; the stored room values are cleared either way.
            TextUtils.isEmpty(roomId)
            PreferenceHelper.remove("room_curr_id")
            PreferenceHelper.remove("room_enter_time")
            PreferenceHelper.remove("room_exit_time")
        } catch (_: Exception) {
        }
    }

    runDeferredStep("resetWerewolfState") {
        // Clears both the in-memory flag and its persisted preference, so both read false
        // afterwards.
        BizUtils.inGameWerewolf = false
        PreferenceHelper.putBoolean("IN_GAME_WEREWOLF", false)
    }

    runDeferredStep("logSentFriendRequestEvent") {
        // The activity itself is the context for the Facebook app-events logger.
        val newInstance = AppEventsLogger.newLogger(this@runDeferredInitializations)
        val event = "sentFriendRequest"
        newInstance.logEvent(event)
    }
    runDeferredStep("checkPermission") { requestLocationPermissions(this) }
    runDeferredStep("saveFile") { launchSaveFile(this) }
    runDeferredStep("initOss") { deferredStep12() }
    runDeferredStep("initPush") { initFirebaseToken() }
    runDeferredStep("onAccountLogin") { reportLoginEvent() }
    runDeferredStep("registerSocketObserver") { registerSocketObserver(this) }
    runDeferredStep("logSocketStartup") { logAfterFirstFrame() }
    runDeferredStep("reconnectSocket") { reconnectSocket() }
    runDeferredStep("loginMessageConnection") { startTimLogin() }
    runDeferredStep("preloadConversationList") { loadConversations() }
    // With a null mainVM the safe call makes this step do nothing.
    runDeferredStep("clearSayHiList") { mainVM?.getAndClearSayHiList() }
    runDeferredStep("initAnimPlayerLog") { setAnimPlayerLog(this) }
    runDeferredStep("initMainDynamicWrapper") { createMainDynamicWrapper(this) }
    runDeferredStep("observeMyPageRedDot") { launchMyPageRedDotListener(this) }
    // Popup collection is launched only when mainVM is non-null, with this activity passed to the
    // collector.
    runDeferredStep("observeActivePopups") { mainVM?.let { vm -> launch({ PopupCollector(vm, this@runDeferredInitializations).collect() }, null) } }
    runDeferredStep("preloadPartyCategories") { runDeferredStep23() }
    runDeferredStep("preloadDynamics") { runDeferredStep24() }
    // Called directly rather than through runDeferredStep, so it has no step label.
    runHomeBusinessRequests()
    runDeferredStep("loadHomepageResources") { runDeferredStep25() }
    runDeferredStep("initRtc") { runDeferredStep26() }
    runDeferredStep("awaitMainLooperIdle") { runDeferredStep27() }

    // Once the activity is finishing or destroyed, the font, ANR and WebView steps below are
    // skipped.
    if (isFinishing || isDestroyed) {
        return
    }

    runDeferredStep("preLoadFont") { runDeferredStep28() }
    runDeferredStep("collectLastANR") { runDeferredStep29() }
    runDeferredStep("prewarmWebView") { runDeferredStep30() }
}
