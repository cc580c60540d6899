/*
 * Wraps an image view holder to pass to loadWithListener.
 */
package chat.bithouse.kachi.dynamic.adapter

class ImageDisplayHolder(val holder: DynamicImageAdapter.ImageViewHolder) {
}
