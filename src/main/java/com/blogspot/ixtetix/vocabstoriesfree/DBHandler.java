/*
 * Stores bookmarked word ids in a one-column SQLite table through SQLiteOpenHelper. The ids are
 * integers that the activities use to index the word and meaning arrays. addword, getAllwords,
 * deleteWord and deleteAll close the database after use; checkword and getWordsCount close only
 * their cursor. onUpgrade drops and recreates the table, discarding every bookmark.
 */
package com.blogspot.ixtetix.vocabstoriesfree;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DBHandler extends SQLiteOpenHelper{
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "Bookmarks";

    // Bookmarks table name
    private static final String TABLE_BOOKMARK = "id";

    // Bookmarks table column name
    private static final String KEY_ID = "id";

    public DBHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // An INTEGER PRIMARY KEY column holds each word id at most once.
        String CREATE_BOOKMARKS_TABLE = "CREATE TABLE " + TABLE_BOOKMARK + "("
                + KEY_ID + " INTEGER PRIMARY KEY" + ")";
        db.execSQL(CREATE_BOOKMARKS_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_BOOKMARK);

        // Create tables again
        onCreate(db);
    }

    void addword(int wordID) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // Inserting an id already present breaks the primary key; insert then returns -1 instead
        // of throwing, and the table is unchanged.
        values.put(KEY_ID, wordID);
        // Inserting Row
        db.insert(TABLE_BOOKMARK, null, values);
        db.close(); // Closing database connection
    }

    boolean checkword(int wordID) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Selects rows whose id equals wordID, passed as a bound string argument.
        Cursor cursor = db.query(TABLE_BOOKMARK, new String[] { KEY_ID }, KEY_ID + "=?",
                new String[] { String.valueOf(wordID) }, null, null, null, null);
        if(cursor!=null) {
            cursor.moveToFirst();
            // Zero rows means the word is not bookmarked. With a match, true is returned only when
            // the stored value parses back to the same id.
            if(cursor.getCount() == 0) {
                cursor.close();
                return false;
            }
            int storedID =Integer.parseInt(cursor.getString(0));
            Log.e("Dei!", "Word in cursor is " + storedID+"; "+wordID);
            cursor.close();
            if(storedID == wordID)
                return true;
            else
                return false;
        }
        else
            return false;


    }
    /**
     * Synchronized like deleteAll and getWordsCount, so LoadText's background call and UI-thread
     * calls on one instance do not interleave.
     */
    public synchronized List<Integer> getAllwords() {
        List<Integer> wordList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_BOOKMARK;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Values are read as strings and parsed; the list keeps the order in which the
                // query yields rows.
                int wordID = Integer.parseInt(cursor.getString(0));
                wordList.add(wordID);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        // return word list
        return wordList;
    }
    public void deleteWord(int wordID) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deleting an id that is not stored changes nothing.
        db.delete(TABLE_BOOKMARK, KEY_ID + " = ?",
                new String[]{String.valueOf(wordID)});
        db.close();
    }

    public synchronized void deleteAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_BOOKMARK, null, null);
        db.close();
    }

    public synchronized int getWordsCount() {
        String countQuery = "SELECT  * FROM " + TABLE_BOOKMARK;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        // Counts all rows through a full select; the database handle is left open here.
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }
}
