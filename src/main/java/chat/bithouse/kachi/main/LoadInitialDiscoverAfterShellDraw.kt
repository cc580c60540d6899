/*
 * No-argument callback whose invoke delegates to launchDeferredInitializations, which hands the
 * activity and a block calling runDeferredInitializations to the launch helper.
 */
package chat.bithouse.kachi.main

import chat.bithouse.kachi.biz.base.request.retrofit.launch

class LoadInitialDiscoverAfterShellDraw(receiver: MainActivity) : Function0<Unit> {

    private val receiver: MainActivity = receiver

    fun launchDeferredInitializations() {
        launch(receiver, { receiver.runDeferredInitializations() }, null)
    }

    override fun invoke() {
        launchDeferredInitializations()
    }
}
