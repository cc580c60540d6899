/*
 * A sealed set of gift states, Idle or Combo, so a when over them is exhaustive.
 */
package chat.bithouse.kachi.room.manager.gift

sealed interface RoomGiftState {

    data object Idle : RoomGiftState

    data object Combo : RoomGiftState
}
