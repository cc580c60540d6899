/*
 * Static byte-array helpers with no shared state: a big-endian short writer, a lowercase hex
 * encoder and a sub-array copy that returns null when the range is out of bounds.
 */
package chat.bithouse.kachi.biz.base.utils;

public class ByteUtils {
    /**
     * Writes value big-endian: high byte at offset, low byte at offset + 1, so buf needs room for
     * both.
     */
    public static void writeShort(byte[] buf, int offset, short value) {
        buf[offset] = (byte) (value >> 8);
        buf[offset + 1] = (byte) value;
    }

    public static String toHexString(byte[] bytes) {
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        StringBuffer buffer = new StringBuffer(bytes.length * 2);
        int i = 0;
        while (i < bytes.length) {
            // Each byte is masked to 0..255 and written as two lowercase hex digits, with a
            // leading 0 below 16; for example 0x0A gives "0a". Null or empty input yields null,
            // not "".
            if ((bytes[i] & 255) < 16) {
                buffer.append("0");
            }
            buffer.append(Long.toString((long) (bytes[i] & 255), 16));
            i++;
        }
        return buffer.toString();
    }

    public static byte[] copyRange(byte[] array, int start, int num) {
        int size = array.length;
        if (start < 0 || start + num > size) {
            return null;
        }
        // A negative num means copy from start to the end of the array; for example, length 5,
        // start 2 and num -1 copy 3 bytes.
        if (num < 0) {
            num = array.length - start;
        }
        byte[] cp = new byte[num];
        for (int i = 0; i < cp.length; i++) {
            cp[i] = array[start + i];
        }
        return cp;
    }
}
