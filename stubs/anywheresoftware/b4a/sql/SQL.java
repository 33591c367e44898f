// Stand-in for the B4A runtime's SQL (SQLite over android.database.sqlite, cursor wrappers), written from this app's callers.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

public class SQL {
    private SQLiteDatabase db;

    /** Opens (dir, fileName); creates it when createIfNecessary. */
    public void Initialize(String dir, String fileName, boolean createIfNecessary) {
        if (File.getDirAssets().equals(dir))
            throw new IllegalArgumentException("A database cannot be opened from DirAssets; copy it first.");
        int flags = SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0);
        db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null, flags);
    }

    public boolean IsInitialized() {
        return db != null;
    }

    /** Closes the database; the object is then no longer initialized. */
    public void Close() {
        if (db != null)
            db.close();
        db = null;
    }

    public void ExecNonQuery(String statement) {
        db.execSQL(statement);
    }

    /** Values are bound by type: null, numbers (integers as long, float/double as double), byte[], else text. */
    public void ExecNonQuery2(String statement, List args) {
        db.execSQL(statement, args.getObject().toArray());
    }

    public Cursor ExecQuery(String query) {
        return db.rawQuery(query, null);
    }

    public Cursor ExecQuery2(String query, String[] args) {
        return db.rawQuery(query, args);
    }

    public void BeginTransaction() {
        db.beginTransaction();
    }

    public void TransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void EndTransaction() {
        db.endTransaction();
    }

    /** Wraps the Cursor that ExecQuery returns; columns are read by name. */
    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        protected int col(String name) {
            Cursor c = getObject();
            int i = c.getColumnIndex(name);
            if (i < 0) {
                String[] names = c.getColumnNames();
                for (int j = 0; j < names.length; j++)
                    if (names[j].equalsIgnoreCase(name))
                        return j;
                throw new IllegalArgumentException("No such column: " + name);
            }
            return i;
        }

        public void setPosition(int position) {
            getObject().moveToPosition(position);
        }

        public int getPosition() {
            return getObject().getPosition();
        }

        public int getRowCount() {
            return getObject().getCount();
        }

        /** NULL gives null. */
        public String GetString(String column) {
            return getObject().getString(col(column));
        }

        public int GetInt(String column) {
            return getObject().getInt(col(column));
        }

        public Long GetLong(String column) {
            return getObject().getLong(col(column));
        }

        public Double GetDouble(String column) {
            return getObject().getDouble(col(column));
        }

        public byte[] GetBlob(String column) {
            return getObject().getBlob(col(column));
        }

        public void Close() {
            getObject().close();
        }
    }

    /** Iterator-style cursor: NextRow moves to the next row and tells whether there is one. */
    public static class ResultSetWrapper extends CursorWrapper {
        public boolean NextRow() {
            return getObject().moveToNext();
        }
    }
}
