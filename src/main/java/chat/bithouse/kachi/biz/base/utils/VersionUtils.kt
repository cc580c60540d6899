/*
 * Compares dotted version strings, returning -1, 0 or 1.
 */
package chat.bithouse.kachi.biz.base.utils

object VersionUtils {
    /**
     * 对比两个版本
     * -1 代表第一个版本小于第二个版本，0 代表两个版本相同，1 代表第一个版本大于第二个版本
     */
    fun compareVersions(version1: String, version2: String): Int {
        // Identical strings return 0 before any splitting.
        if (version1 == version2) return 0

        val parts1 = version1.trim().split(".")
        val parts2 = version2.trim().split(".")

        val p1 = parts1.subList(0, minOf(3, parts1.size))
        val p2 = parts2.subList(0, minOf(3, parts2.size))

        val minSize = minOf(p1.size, p2.size)

        var result = 0
        for (i in 0 until minSize) {
            // Numeric segments compare as integers, so "10" beats "9". If either segment fails to
            // parse, strings are compared instead: "10" against "9b" gives -1.
            result = try {
                p1[i].toInt() - p2[i].toInt()
            } catch (e: NumberFormatException) {
                p1[i].compareTo(p2[i])
            }
            if (result != 0) break
        }

        // Extra trailing segments matter only if nonzero or non-numeric: "1.2.0" against "1.2"
        // gives 0, and "1.2.1" against "1.2" gives 1.
        if (result == 0) {
            if (p1.size > minSize) {
                for (i in minSize until p1.size) {
                    try {
                        if (p1[i].isNotBlank() && p1[i].toInt() > 0) return 1
                    } catch (e: NumberFormatException) {
                        return 1
                    }
                }
            }
            if (p2.size > minSize) {
                for (i in minSize until p2.size) {
                    try {
                        if (p2[i].isNotBlank() && p2[i].toInt() > 0) return -1
                    } catch (e: NumberFormatException) {
                        return -1
                    }
                }
            }
        }

        return when {
            result > 0 -> 1
            result < 0 -> -1
            else -> 0
        }
    }
}
