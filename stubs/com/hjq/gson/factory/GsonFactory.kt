// Stands in for GsonFactory (com.github.getActivity:GsonFactory, JitPack, not served): one shared
// Gson instance that, as the library's does, reads and writes org.json's JSONObject and JSONArray.
package com.hjq.gson.factory

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.json.JSONArray
import org.json.JSONObject

object GsonFactory {
    private val gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(JSONObject::class.java, OrgJsonAdapter { JSONObject(it) }.nullSafe())
            .registerTypeAdapter(JSONArray::class.java, OrgJsonAdapter { JSONArray(it) }.nullSafe())
            .create()
    }

    @JvmStatic
    fun getSingletonGson(): Gson = gson

    /** Reads the JSON value at the reader as text into [make]'s org.json type; writes its text back. */
    private class OrgJsonAdapter<T : Any>(private val make: (String) -> T) : TypeAdapter<T>() {
        override fun read(reader: JsonReader): T = make(JsonParser.parseReader(reader).toString())

        override fun write(out: JsonWriter, value: T) {
            out.jsonValue(value.toString())
        }
    }
}
