/*
 * Serves the media authority from an in-memory SQLite images table. install registers the
 * provider, and add and insert write rows; insert fills in _data from relative_path and the
 * display name when no path is given. query first indexes each file named by a scan broadcast it
 * has not seen, then runs the SQL as passed. openFile finds _data by the id in the Uri's last
 * segment and opens that file. query, delete and update ignore the Uri and act on the images
 * table.
 */
package com.lorvario.meeting.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The device's media provider for tests: an images table (_id, _data, _display_name, mime_type,
 * date_added, relative_path) answering the queries apps make; a row inserted with a relative path
 * gets its file under external storage, which openFile opens. Its media scanner indexes a file through add(), and
 * the files apps asked it to scan (ACTION_MEDIA_SCANNER_SCAN_FILE) before it answers a query.
 */
public class MediaProvider extends ContentProvider {

    private SQLiteDatabase db;
    /**
     * Paths already taken from scan broadcasts. The broadcast list keeps every intent ever sent,
     * so without this set each query would add another row for the same file.
     */
    private final Set<String> scanned = new HashSet<>();

    /** Registers a fresh provider under the "media" authority and returns it. */
    public static MediaProvider install() {
        return Robolectric.buildContentProvider(MediaProvider.class).create(MediaStore.AUTHORITY).get();
    }

    /** Adds an image file as the device's media scanner would. */
    public Uri add(File file, long dateAdded) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        // Every added file is typed as PNG, whatever its extension.
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.DATE_ADDED, dateAdded);
        return insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, which lives only as long as this provider.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                + " _display_name TEXT, mime_type TEXT, date_added INTEGER, relative_path TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Iterates over a copy of the application's sent broadcasts.
        for (Intent sent : new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction()) && scanned.add(sent.getData().getPath())) {
                // date_added is in seconds, matching the values callers pass to add.
                add(new File(sent.getData().getPath()), System.currentTimeMillis() / 1000);
            }
        }
        return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (!values.containsKey(MediaStore.Images.Media.DATA) && values.containsKey(MediaStore.Images.Media.RELATIVE_PATH)) {
            // The path is joined as plain strings: relative_path "Pictures/App/" with name "a.png"
            // gives <external storage>/Pictures/App/a.png, so the relative path needs its trailing
            // slash.
            values.put(MediaStore.Images.Media.DATA, new File(Environment.getExternalStorageDirectory(),
                    values.getAsString(MediaStore.Images.Media.RELATIVE_PATH) + values.getAsString(MediaStore.Images.Media.DISPLAY_NAME)).getPath());
        }
        // The new row id is appended to the external images Uri, and openFile reads that id back
        // from the last segment.
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, db.insert("images", null, values));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor row = db.query("images", new String[]{MediaStore.Images.Media.DATA}, "_id=?",
                new String[]{uri.getLastPathSegment()}, null, null, null)) {
            // An id with no row fails as a missing file.
            if (!row.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            File file = new File(row.getString(0));
            // Parent directories are created so that a write-mode open of a row just inserted from
            // a relative path succeeds.
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        // Every Uri reports the same image type.
        return "image/*";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("images", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("images", values, selection, selectionArgs);
    }
}
