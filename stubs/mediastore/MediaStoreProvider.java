// Stands in for the system MediaStore provider: audio rows in an in-memory SQLite table, each with its file.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileNotFoundException;

public class MediaStoreProvider extends ContentProvider {
  private SQLiteDatabase db;

  @Override
  public boolean onCreate() {
    db = SQLiteDatabase.create(null);
    db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, duration INTEGER,"
        + " _display_name TEXT, _size INTEGER, date_modified INTEGER, _data TEXT)");
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
    if (uri.getLastPathSegment().matches("\\d+")) {
      selection = DatabaseUtils.concatenateWhere(selection, "_id = ?");
      args = DatabaseUtils.appendSelectionArgs(args, new String[] {uri.getLastPathSegment()});
    }
    return db.query("audio", projection, selection, args, null, null, sortOrder);
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
  }

  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    try (Cursor row = query(uri, new String[] {"_data"}, null, null, null)) {
      if (!row.moveToFirst()) throw new FileNotFoundException(uri.toString());
      return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
    }
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] args) {
    // Always throws here, whereas the system media provider updates rows.
    throw new UnsupportedOperationException();
  }

  @Override
  public int delete(Uri uri, String selection, String[] args) {
    // Always throws here, whereas the system media provider deletes rows.
    throw new UnsupportedOperationException();
  }

  @Override
  public String getType(Uri uri) {
    // No MIME type is given here, while the system provider reports one for its URIs.
    return null;
  }
}
