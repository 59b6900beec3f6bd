/*
 * Stand-in for the phone's media store (Robolectric has no media provider): a small working
 * ContentProvider for authority "media" that answers the MediaStore.Audio URIs and columns the app
 * uses, from a folder of audio files laid out Artist/Album/Title.<ext>. A WAV file's duration is
 * read from its header; an image in an album folder is that album's art. Songs, playlists and their
 * members live in SQLite in the app's data folder, which the phone keeps between starts: each start
 * adds the folder's new files and drops the gone ones, and a song keeps its id, also when the app
 * renames it. Tests and the start command register it and name the folder.
 */
package stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MediaStoreProvider extends ContentProvider {

    /** The music folder; set before the provider is created. */
    public static File musicFolder = new File(System.getProperty("music.dir", "stubs/music"));

    private static final String MEMBERS = "(SELECT m._id AS _id, m.playlist_id AS playlist_id, m.audio_id AS audio_id,"
            + " m.play_order AS play_order, a.title AS title, a.artist AS artist, a._data AS _data, a.album AS album,"
            + " a.album_id AS album_id, a._size AS _size, a.duration AS duration"
            + " FROM members m JOIN audio a ON a._id = m.audio_id)";

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = new SQLiteOpenHelper(getContext(), "media.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase d) {
                // Only these columns exist, so asking for any other raises an SQLite error, where
                // the real media store also has columns such as year and track.
                d.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, artist_id INTEGER,"
                        + " album TEXT, album_id INTEGER, _data TEXT, _size INTEGER, duration INTEGER, is_music INTEGER)");
                d.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album, artist, COUNT(*) AS numsongs"
                        + " FROM audio GROUP BY album_id");
                d.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist, COUNT(*) AS number_of_tracks"
                        + " FROM audio GROUP BY artist_id");
                d.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                        + " date_added INTEGER, date_modified INTEGER)");
                d.execSQL("CREATE TABLE members (_id INTEGER PRIMARY KEY AUTOINCREMENT, playlist_id INTEGER,"
                        + " audio_id INTEGER, play_order INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        scan();
        return true;
    }

    private static File[] sorted(File folder) {
        File[] files = folder.listFiles();
        if (files == null) return new File[0];
        Arrays.sort(files);
        return files;
    }

    private void scan() {
        Set<String> found = new HashSet<>();
        for (File artist : sorted(musicFolder)) {
            if (!artist.isDirectory()) continue;
            for (File album : sorted(artist)) {
                if (!album.isDirectory()) continue;
                for (File song : sorted(album)) {
                    String name = song.getName();
                    int dot = name.lastIndexOf('.');
                    if (dot < 0 || cover(name)) continue;
                    found.add(song.getAbsolutePath());
                    if (DatabaseUtils.queryNumEntries(db, "audio", "_data = ?", new String[]{song.getAbsolutePath()}) > 0) {
                        continue;
                    }
                    ContentValues values = new ContentValues();
                    // Title, artist and album come from the file and folder names, where the real
                    // media scanner reads the file's tags; duration is known only for WAV files
                    // and is 0 for every other format.
                    values.put("title", name.substring(0, dot));
                    values.put("artist", artist.getName());
                    values.put("artist_id", idFor("artist_id", "artist = ?", artist.getName()));
                    values.put("album", album.getName());
                    values.put("album_id", idFor("album_id", "artist = ? AND album = ?", artist.getName(), album.getName()));
                    values.put("_data", song.getAbsolutePath());
                    values.put("_size", song.length());
                    values.put("duration", durationOf(song));
                    values.put("is_music", 1);
                    db.insert("audio", null, values);
                }
            }
        }
        Cursor rows = db.rawQuery("SELECT _id, _data FROM audio", null);
        try {
            while (rows.moveToNext()) {
                if (!found.contains(rows.getString(1))) {
                    delete(Uri.parse("content://media/external/audio/media/" + rows.getLong(0)), null, null);
                }
            }
        } finally {
            rows.close();
        }
    }

    /** The id that the column gives the rows matching the condition, or the next one unused. */
    private long idFor(String column, String where, String... args) {
        return DatabaseUtils.longForQuery(db, "SELECT COALESCE((SELECT " + column + " FROM audio WHERE " + where
                + " LIMIT 1), (SELECT IFNULL(MAX(" + column + "), 0) + 1 FROM audio))", args);
    }

    private static boolean cover(String name) {
        String lower = name.toLowerCase();
        return lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg");
    }

    /** A WAV file's length in milliseconds from its fmt and data chunks; 0 for other files. */
    public static long durationOf(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] header = new byte[12];
            in.readFully(header);
            if (!"RIFF".equals(new String(header, 0, 4, "US-ASCII")) || !"WAVE".equals(new String(header, 8, 4, "US-ASCII"))) {
                return 0;
            }
            long byteRate = 0;
            while (in.getFilePointer() + 8 <= in.length()) {
                byte[] chunk = new byte[8];
                in.readFully(chunk);
                String id = new String(chunk, 0, 4, "US-ASCII");
                long size = littleEndian(chunk, 4);
                if ("fmt ".equals(id)) {
                    byte[] fmt = new byte[16];
                    in.readFully(fmt);
                    byteRate = littleEndian(fmt, 8);
                    in.seek(in.getFilePointer() + size - 16);
                } else if ("data".equals(id)) {
                    return byteRate == 0 ? 0 : size * 1000 / byteRate;
                } else {
                    in.seek(in.getFilePointer() + size);
                }
            }
        } catch (IOException e) {
            return 0;
        }
        return 0;
    }

    private static long littleEndian(byte[] bytes, int offset) {
        return (bytes[offset] & 0xffL) | (bytes[offset + 1] & 0xffL) << 8 | (bytes[offset + 2] & 0xffL) << 16
                | (bytes[offset + 3] & 0xffL) << 24;
    }

    /** The table a URI names; a row or playlist id it carries becomes the first condition and argument. */
    private static final class Target {
        String table;
        String where;
        String[] args;
    }

    private static Target target(Uri uri, String selection, String[] args) {
        List<String> path = uri.getPathSegments();
        if (path.size() < 3 || !"audio".equals(path.get(1))) throw new IllegalArgumentException("Unknown URI " + uri);
        Target target = new Target();
        String idColumn = null;
        String kind = path.get(2);
        if ("playlists".equals(kind) && path.size() >= 5 && "members".equals(path.get(4))) {
            target.table = "members";
            idColumn = "playlist_id";
        } else {
            if (path.size() >= 4) idColumn = "_id";
            switch (kind) {
                case "media": target.table = "audio"; break;
                case "albums": target.table = "albums"; break;
                case "artists": target.table = "artists"; break;
                case "playlists": target.table = "playlists"; break;
                default: throw new IllegalArgumentException("Unknown URI " + uri);
            }
        }
        target.where = selection;
        target.args = args;
        if (idColumn != null) {
            target.where = idColumn + " = ?" + (selection == null || selection.isEmpty() ? "" : " AND (" + selection + ")");
            List<String> all = new java.util.ArrayList<>();
            all.add(String.valueOf(Long.parseLong(path.get(3))));
            if (args != null) all.addAll(Arrays.asList(args));
            target.args = all.toArray(new String[0]);
        }
        return target;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        Target target = target(uri, selection, args);
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("members".equals(target.table) ? MEMBERS : target.table);
        return builder.query(db, projection, target.where, target.args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Target target = target(uri, null, null);
        ContentValues row = new ContentValues(values);
        if ("members".equals(target.table)) {
            row.put("playlist_id", Long.parseLong(uri.getPathSegments().get(3)));
        }
        long id = db.insert(target.table, null, row);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        Target target = target(uri, selection, args);
        String rows = target.where == null ? "" : " WHERE " + target.where;
        Object[] bound = target.args == null ? new Object[0] : target.args;
        if ("playlists".equals(target.table)) {
            db.execSQL("DELETE FROM members WHERE playlist_id IN (SELECT _id FROM playlists" + rows + ")", bound);
        } else if ("audio".equals(target.table)) {
            db.execSQL("DELETE FROM members WHERE audio_id IN (SELECT _id FROM audio" + rows + ")", bound);
        }
        return db.delete(target.table, target.where, target.args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        Target target = target(uri, selection, args);
        return db.update(target.table, values, target.where, target.args);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> path = uri.getPathSegments();
        if (path.size() == 4 && "albumart".equals(path.get(2))) {
            Cursor cursor = db.rawQuery("SELECT _data FROM audio WHERE album_id = ? LIMIT 1", new String[]{path.get(3)});
            try {
                if (cursor.moveToFirst()) {
                    for (File file : sorted(new File(cursor.getString(0)).getParentFile())) {
                        if (cover(file.getName())) return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public String getType(Uri uri) {
        // Gives null for every URI, where the real media provider returns the MIME type of the row
        // or directory the URI names.
        return null;
    }
}
