/*
 * Only queries, type lookups and opening files work here; insert, delete and update throw.
 */
package com.android.externalstorage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;

/**
 * Stand-in for the Android system's external-storage documents provider, which Robolectric's host
 * lacks; tests and the start register it. It serves the primary volume (external storage) under
 * document ids "primary:relative/path", as the system's provider does, for document and
 * children queries and for opening a document. It is a plain ContentProvider because
 * DocumentsProvider's query methods are final and refuse the query form Robolectric calls.
 */
public class ExternalStorageProvider extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    private static final String[] DOCUMENT_COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_FLAGS, Document.COLUMN_SIZE, Document.COLUMN_LAST_MODIFIED};

    @Override
    public boolean onCreate() {
        return true;
    }

    private static File fileOf(String documentId) throws FileNotFoundException {
        // Only the primary volume resolves; any other volume id throws FileNotFoundException,
        // whereas the system provider serves every mounted volume.
        File file = new File(Environment.getExternalStorageDirectory(), documentId.substring(documentId.indexOf(':') + 1));
        if (!documentId.startsWith("primary:") || !file.exists()) {
            throw new FileNotFoundException("No document " + documentId);
        }
        return file;
    }

    private static String mimeTypeOf(File file) {
        String mimeType = file.isDirectory() ? Document.MIME_TYPE_DIR : URLConnection.guessContentTypeFromName(file.getName());
        return mimeType == null ? "application/octet-stream" : mimeType;
    }

    private static void addRow(MatrixCursor cursor, String documentId, File file) {
        // Every row, directory or file, gets just FLAG_SUPPORTS_WRITE, unlike the system provider,
        // which flags writable directories for create and writable documents for delete and
        // rename.
        cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, documentId).add(Document.COLUMN_DISPLAY_NAME, file.getName())
                .add(Document.COLUMN_MIME_TYPE, mimeTypeOf(file)).add(Document.COLUMN_FLAGS, Document.FLAG_SUPPORTS_WRITE)
                .add(Document.COLUMN_SIZE, file.length()).add(Document.COLUMN_LAST_MODIFIED, file.lastModified());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String documentId = DocumentsContract.getDocumentId(uri);
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : DOCUMENT_COLUMNS);
        try {
            File file = fileOf(documentId);
            if (uri.getPath().endsWith("/children")) {
                String prefix = documentId.endsWith(":") ? documentId : documentId + "/";
                for (File child : file.listFiles()) {
                    addRow(cursor, prefix + child.getName(), child);
                }
            } else {
                addRow(cursor, documentId, file);
            }
        } catch (FileNotFoundException e) {
            return null;
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileOf(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        try {
            return mimeTypeOf(fileOf(DocumentsContract.getDocumentId(uri)));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Read-only documents");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Read-only documents");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Read-only documents");
    }
}
