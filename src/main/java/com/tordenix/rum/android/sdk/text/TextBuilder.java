/*
 * Static entry point returning a StringBuilder from the shared helper for chained appends.
 */
package com.tordenix.rum.android.sdk.text;

import unnamed.MiscHelpers;

public final class TextBuilder {
    public static StringBuilder newBuilder(String str) {
        return MiscHelpers.newStringBuilderWith(str);
    }
}
