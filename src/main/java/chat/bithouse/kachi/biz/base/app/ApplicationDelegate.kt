/*
 * Declares an empty class that BaseApplication creates and hands to the image loader factory.
 */
package chat.bithouse.kachi.biz.base.app

class ApplicationDelegate
