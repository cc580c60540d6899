package chat.bithouse.kachi.biz.base.utils

/**
 * 以指定字段为比较标准，取集合中在另一个集合中不存在的值
 */
fun <T : Any, K : Any?> excludeByKey(
    excludes: ArrayList<T>,
    list: List<T>,
    key: (T) -> K
): ArrayList<T> {
    // Keys go into a set for constant-time lookup, and null keys match too.
    val excludesKeys = excludes.map { key(it) }.toSet()
    return list.filter {
        key(it) !in excludesKeys
    }.toCollection(ArrayList())
}

/** The items of [list] whose key is not among those of this list. */
fun <T : Any, K : Any?> List<T>.excludeByKey(list: ArrayList<T>, key: (T) -> K): ArrayList<T> =
    excludeByKey(ArrayList(this), list, key)
