// Stand-in for the Snap Kit SDK (com.snapchat.kit.sdk.creative): a media file to send.
package com.snapchat.kit.sdk.creative.media;

import java.io.File;

public class SnapVideoFile {
    private final File file;

    SnapVideoFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
