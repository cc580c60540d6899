package chat.bithouse.kachi.dynamic.transition

import chat.bithouse.kachi.biz.base.data.dynamic.DynamicBean

// One key per image: url length, url and how often that url occurred before
internal fun DynamicBean.buildImageIdentities(): ArrayList<String> {
    val seen = linkedMapOf<String, Int>()
    return ArrayList<String>().apply {
        resource.orEmpty().forEach { res ->
            val key = res.url.orEmpty()
            val occurrence = seen.getOrElse(key) { 0 }
            seen[key] = occurrence + 1
            // For url "a/b" seen twice this gives "3:a/b:0" then "3:a/b:1", so repeated urls stay
            // distinct.
            add("${key.length}:$key:$occurrence")
        }
    }
}
