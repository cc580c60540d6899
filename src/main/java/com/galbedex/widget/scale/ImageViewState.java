/*
 * Serializable type with no fields or methods of its own.
 */
package com.galbedex.widget.scale;

import java.io.Serializable;

public class ImageViewState implements Serializable {

}
