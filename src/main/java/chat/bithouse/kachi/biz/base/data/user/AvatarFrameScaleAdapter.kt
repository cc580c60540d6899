/*
 * Gson adapter that reads a scale given as a string or a number into a Float: JSON null, text
 * rejected by l29.a.b, unparseable text and NaN or infinite values all yield null.
 */
package chat.bithouse.kachi.biz.base.data.user

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import unnamed.l29
import unnamed.nu9

class AvatarFrameScaleAdapter : TypeAdapter<Float>() {

    override fun read(reader: JsonReader): Float? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        // nextString also accepts numeric tokens as text; an object or array token makes it throw.
        val rawString = reader.nextString()
        val normalized = nu9.C0(rawString).toString()

        val result: Float? = try {
            if (l29.a.b(normalized)) normalized.toFloat() else null
        } catch (_: NumberFormatException) {
            null
        }
        return result?.takeIf { it.isFinite() }
    }

    override fun write(writer: JsonWriter, value: Float?) {
        writer.value(value)
    }

}
