package chat.bithouse.kachi.biz.base.utils;

import chat.bithouse.kachi.lib.utils.MD5Utils;

/**
 * The biz name of lib's MD5Utils: Md5Utils.md5(text) is MD5Utils.md5(text).
 */
public abstract class Md5Utils extends MD5Utils {
}
