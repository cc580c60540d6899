/*
 * Interface with no declared methods for implementers to provide.
 */
package com.galbedex.widget.scale.decoder;

public interface ImageDecoder {

}
