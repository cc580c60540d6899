/*
 * Declares an empty class with no members or behavior of its own.
 */
package chat.bithouse.kachi.room.dialog

class AllWordAdapterListener
