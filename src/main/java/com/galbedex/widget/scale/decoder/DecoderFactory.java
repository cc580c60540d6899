/*
 * Generic interface with no methods; CompatDecoderFactory implements it.
 */
package com.galbedex.widget.scale.decoder;

public interface DecoderFactory<T> {

}
