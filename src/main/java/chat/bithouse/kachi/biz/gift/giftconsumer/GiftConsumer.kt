/*
 * A generic class with type parameter T and no members.
 */
package chat.bithouse.kachi.biz.gift.giftconsumer

class GiftConsumer<T> {

}
