/*
 * Gson adapter that reads a scale given as a string or a number into a Float: JSON null, text
 * rejected by toFloatOrNull, unparseable text and NaN or infinite values all yield null.
 */
package chat.bithouse.kachi.biz.base.data.user

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class AvatarFrameScaleAdapter : TypeAdapter<Float>() {

    override fun read(reader: JsonReader): Float? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        // nextString also accepts numeric tokens as text; an object or array token makes it throw.
        val rawString = reader.nextString()
        val normalized = rawString.trim()

        val result: Float? = try {
            normalized.toFloatOrNull()
        } catch (_: NumberFormatException) {
            null
        }
        return result?.takeIf { it.isFinite() }
    }

    override fun write(writer: JsonWriter, value: Float?) {
        writer.value(value)
    }

}
