/*
 * Settings holder whose presence turns Zlog output on; it carries only logPath.
 */
package chat.bithouse.kachi.lib.log;

public class ZlogConfig {
    public String logPath;
}
