/*
 * Holds, in a public final field, the decoder Class given at construction, under the
 * DecoderFactory type.
 */
package com.galbedex.widget.scale.decoder;

public class CompatDecoderFactory<T> implements DecoderFactory<T> {

    public final Class decoderClass;

    public CompatDecoderFactory(Class decoderClass) {
        this.decoderClass = decoderClass;
    }
}
