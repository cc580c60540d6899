package chat.bithouse.kachi.roomplay

import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.ProfileRoutes
import chat.bithouse.kachi.backend.RoomPlayRoutes
import chat.bithouse.kachi.backend.WalletRoutes
import chat.bithouse.kachi.biz.gift.data.BizGiftInfo
import chat.bithouse.kachi.biz.gift.data.BizGiftPlayerInfo
import chat.bithouse.kachi.room.vm.RoomGiftState
import chat.bithouse.kachi.room.vm.RoomGiftVM
import chat.bithouse.kachi.waitUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 19: a gift sent to a seated user, as the room's gift manager sends it: the sender pays and the
 * receiver's count and the room's week ranking grow.
 */
@RunWith(RobolectricTestRunner::class)
class GiftTest {

    @Test
    fun giftOnMicIsPaidAndCounted() {
        val me = signIn(Backend.addUser("Mia"))
        val owner = Backend.addUser("Olga")
        WalletRoutes.pocket(me.uid).coins = 100
        val room = RoomPlayRoutes.addRoom(owner)
        val vm = RoomGiftVM()
        val states = mutableListOf<RoomGiftState>()
        CoroutineScope(Dispatchers.Main).launch { vm.states.collect { states += it } }
        val rose = BizGiftInfo().apply { id = "1"; giftid = "1"; giftname = "Rose"; amount = "10" }
        val seat = listOf(BizGiftPlayerInfo().apply { uid = owner.uid; nickname = owner.nickname })
        vm.sendGift(room.liveid, room.liveid, rose, seat, false, "", 3)
        waitUntil("the gift sent") { states.isNotEmpty() }
        assertEquals(70L, WalletRoutes.pocket(me.uid).coins)
        assertEquals(30L, room.received[owner.uid])
        assertEquals(30L, room.givenWeek[me.uid])
        assertEquals(3, ProfileRoutes.giftsReceived[owner.uid]?.get("1"))
        // The app reads this answer AES-encrypted (BizSendGiftRequest.parseResponse).
        assertEquals(listOf(RoomGiftState.Success::class), states.map { it::class })
    }
}
