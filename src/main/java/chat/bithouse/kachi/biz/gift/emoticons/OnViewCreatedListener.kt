/*
 * Wraps an EmojiContentFragment; the fragment passes one to its adapter.
 */
package chat.bithouse.kachi.biz.gift.emoticons

class OnViewCreatedListener(val fragment: EmojiContentFragment) {

}
