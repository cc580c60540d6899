/*
 * Holds a mutable LinkedList of T items, empty when the provider is created.
 */
package chat.bithouse.kachi.biz.gift.giftconsumer

import java.util.LinkedList

class GiftProvider<T> {

    val items: LinkedList<T> = LinkedList()
}
