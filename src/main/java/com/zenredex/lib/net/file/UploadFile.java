package com.zenredex.lib.net.file;

/**
 * A file a request uploads as one part of its body.
 */
public class UploadFile {
}
