/*
 * Declares an empty ViewModel with no state or behaviour of its own.
 */
package chat.bithouse.kachi.room.vm

import androidx.lifecycle.ViewModel

class RoomTokenVM : ViewModel()
