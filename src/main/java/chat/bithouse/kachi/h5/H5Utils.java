/*
 * Holds baseUrl as a public, mutable static string; it is null until some code assigns it.
 */
package chat.bithouse.kachi.h5;

public abstract class H5Utils {
    public static String baseUrl;
}
