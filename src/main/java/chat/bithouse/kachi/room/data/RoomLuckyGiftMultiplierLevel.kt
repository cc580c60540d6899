/*
 * Holds a lucky gift multiplier level: value starts at 0, level at 1.
 */
package chat.bithouse.kachi.room.data

import unnamed.BaseData

class RoomLuckyGiftMultiplierLevel : BaseData() {
    var value = 0L

    var level = 1
}
