/*
 * Gets the activity-scoped PartyVM from ViewModelProvider and stores it in partyVM; repeated calls
 * return the same instance.
 */
package chat.bithouse.kachi.main

import androidx.lifecycle.ViewModelProvider
import chat.bithouse.kachi.main.party.vm.PartyVM

/**
 * PartyVM 获取
 */
internal fun MainActivity.runDeferredStep3() {
    partyVM = ViewModelProvider(this).get(PartyVM::class.java)
}
