package chat.bithouse.kachi.biz.base.data.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 将字段在 JSON 中的任意形式统一解析为 [List] of [String]。
 *
 * 处理的输入形态：
 * 1. `null`                    → `null`
 * 2. `[]`                      → empty list
 * 3. `["1", "2"]`              → `["1", "2"]`
 * 4. `"1"`（非空字符串）        → `["1"]`
 * 5. `""`（空字符串）           → empty list
 * 6. 其他类型（数字、布尔、对象等）→ 跳过并返回 null（容错）
 */
class LenientStringListAdapter : TypeAdapter<List<String>>() {

    /**
     * Output is always an array, so a single-string input is written back as a one-element array.
     */
    override fun write(out: JsonWriter, value: List<String>?) {
        if (value == null) {
            out.nullValue()
            return
        }
        out.beginArray()
        value.forEach { out.value(it) }
        out.endArray()
    }

    /**
     * peek does not consume, so each branch must consume exactly one value to keep the reader
     * positioned for the next field.
     */
    override fun read(reader: JsonReader): List<String>? = when (reader.peek()) {
        JsonToken.NULL         -> { reader.nextNull(); null }
        JsonToken.BEGIN_ARRAY  -> readArray(reader)
        JsonToken.STRING       -> readSingle(reader)
        else                   -> { reader.skipValue(); null }
    }

    // 标准数组形态
    private fun readArray(reader: JsonReader): List<String> {
        val result = mutableListOf<String>()
        reader.beginArray()
        while (reader.hasNext()) {
            // Elements must be strings or numbers, which nextString returns as text. A null,
            // boolean or nested element throws and fails the whole parse.
            result.add(reader.nextString())
        }
        reader.endArray()
        return result
    }

    // 单字符串形态（非空→单元素列表，空字符串→空列表，消除歧义）
    private fun readSingle(reader: JsonReader): List<String> {
        val value = reader.nextString()
        // value is never null here, so "" maps to an empty list and "1" to ["1"].
        return if (value.isNullOrEmpty()) emptyList() else listOf(value)
    }
}
