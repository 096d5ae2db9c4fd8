package model;

import androidx.documentfile.provider.DocumentFile;

/**
 * One status: a file path and title below Android 11, a document of the granted folder from
 * Android 11 on.
 */
public class MediaItem {
    public String path;
    public String fileName;
    public int type;
    public DocumentFile file;

    public MediaItem(String path, String fileName) {
        this.path = path;
        this.fileName = fileName;
    }

    public MediaItem(DocumentFile file) {
        this.file = file;
    }
}
