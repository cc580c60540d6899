package chat.bithouse.kachi.biz.base.data.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 可以处理多样化的字符串，例如：
 * 数字，即   0/非0
 * 字符串，即  "true" / "false"
 * true / false
 * null
 */

public class FlexibleBooleanTypeAdapter extends TypeAdapter<Boolean> {

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        out.value(value);
    }

    /**
     * Null or blank gives false. "true"/"false" match in any case and with surrounding spaces. Any
     * other text but "0" is true, e.g. "2" and "abc".
     */
    private Boolean parseBoolean(String originValue){
        if (originValue == null){
            return false;
        }
        String value = originValue.trim();
        if (value.isEmpty()){
            return false;
        }
        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value)) {
            return false;
        }
        return !"0".equals(value);
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken peek = in.peek();
        switch (peek){
            case BOOLEAN:
                return in.nextBoolean();
            case STRING:
            case NUMBER:
                return parseBoolean(in.nextString());
            // JSON null is read as false, so this adapter never returns null.
            case NULL:
                in.nextNull();
                return false;
            default:
        }
        // Arrays and objects are consumed whole so the reader stays aligned, then read as false.
        in.skipValue();
        return false;
    }
}
