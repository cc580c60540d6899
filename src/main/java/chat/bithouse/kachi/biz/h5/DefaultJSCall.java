/*
 * Declares an empty public class with no fields or methods.
 */
package chat.bithouse.kachi.biz.h5;

public class DefaultJSCall {
}
