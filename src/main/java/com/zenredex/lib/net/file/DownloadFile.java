/*
 * Holds a remote URL and a local file path, both public and mutable. Its toString builds a label
 * from the two values.
 */
package com.zenredex.lib.net.file;

import androidx.annotation.NonNull;

import unnamed.MiscHelpers;

public class DownloadFile {
    
    public String remoteUrl;
    public String filepath;
    
    @NonNull
    @Override
    public final String toString () {
        // A StringBuilder appends a null remoteUrl as the text null. The builder, filepath and
        // closing text then go to MiscHelpers.appendTwoStrings.
        return MiscHelpers.appendTwoStrings (
                  new StringBuilder ("DownloadFile{remoteUrl='")
                  .append (remoteUrl).append ("', filepath='"),
                  filepath, "'}");
    }
}
