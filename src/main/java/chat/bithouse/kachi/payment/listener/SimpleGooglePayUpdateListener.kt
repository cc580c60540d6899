/*
 * An abstract subtype of BaseGooglePayUpdateListener that adds no members, so subclasses still
 * implement all five callbacks.
 */
package chat.bithouse.kachi.payment.listener

abstract class SimpleGooglePayUpdateListener : BaseGooglePayUpdateListener()
