/*
 * Declares Tree subclasses, each with its own tag map, plus companion-held forest, list and
 * volatile array fields.
 */
package chat.bithouse.kachi.biz.base.utils

import java.util.HashMap

class Timber private constructor() {

    open class DebugTree : Tree()

    abstract class Tree {
        internal val tags = HashMap<Any?, Any?>()
    }

    class Forest : Tree()

    companion object {

        @JvmField
        val forest = Forest()

        val trees = mutableListOf<Tree>()

        @Volatile
        var treeArray = arrayOf<Tree>()
    }
}
