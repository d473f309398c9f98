/*
 * Lazily created singleton SQLite helper holding at most one saved login. saveUser replaces the
 * table's contents in one transaction, and loadLoginInfo reads the account back and caches it for
 * getLoginInfo. verifyUser checks a typed account and password against the stored row. All public
 * methods synchronize on the one instance, and the database opens with the application context.
 */
package com.h5166.sktc.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.h5166.framework.exception.DBException;
import com.h5166.framework.model.MapEntity;
import com.h5166.framework.util.MyApplication;

/**
 * The user of the last online login, kept in a local SQLite database for the offline login.
 */
public class LocalUserStore extends SQLiteOpenHelper {

	private static final String DB_NAME = "h5166.db";
	private static final int DB_VERSION = 1;
	private static final String TABLE_USER = "login_user";

	private static LocalUserStore instance;

	/** The row read by the last loadLoginInfo: 1 = account; null when none was kept. */
	private MapEntity loginInfo;

	private LocalUserStore() {
		super(MyApplication.getInstance(), DB_NAME, null, DB_VERSION);
	}

	public static synchronized LocalUserStore getInstance() {
		if (instance == null) {
			instance = new LocalUserStore();
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE_USER
				+ " (account TEXT PRIMARY KEY, password TEXT NOT NULL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// A version change drops the table, so any saved login is lost and offline login fails
		// until the next online one.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER);
		onCreate(db);
	}

	/**
	 * Keeps this account and password in place of the user kept before.
	 */
	public synchronized void saveUser(String account, String password) {
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		try {
			// Deleting before the insert keeps the table to one row; if the insert throws, the
			// transaction is never marked successful and the earlier user stays.
			db.delete(TABLE_USER, null, null);
			ContentValues values = new ContentValues();
			values.put("account", account);
			values.put("password", password);
			// insertOrThrow raises SQLException rather than returning -1, and saveUser lets it
			// propagate instead of wrapping it in DBException.
			db.insertOrThrow(TABLE_USER, null, values);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * Reads the kept user into {@link #getLoginInfo()}.
	 * @return the kept user (1 = account), or null when none was kept
	 * @throws DBException if the database cannot be read
	 */
	public synchronized MapEntity loadLoginInfo() throws DBException {
		Cursor cursor = null;
		try {
			cursor = getReadableDatabase().query(TABLE_USER,
					new String[] { "account" }, null, null, null, null, null);
			MapEntity info = null;
			if (cursor.moveToFirst()) {
				info = new MapEntity();
				info.put(1, cursor.getString(0));
			}
			// The cache is overwritten even with null, so it always mirrors the last read.
			loginInfo = info;
			return info;
		} catch (SQLException e) {
			throw new DBException(e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	public synchronized MapEntity getLoginInfo() {
		return loginInfo;
	}

	/**
	 * Whether the user {1: account, 2: password} is the one kept.
	 * @throws DBException if the database cannot be read
	 */
	public synchronized boolean verifyUser(MapEntity user) throws DBException {
		Cursor cursor = null;
		try {
			cursor = getReadableDatabase().rawQuery(
					"SELECT COUNT(*) FROM " + TABLE_USER
							+ " WHERE account = ? AND password = ?",
					new String[] { user.getString(1), user.getString(2) });
			// COUNT(*) always yields one row; any count above zero means the pair matched, and the
			// account primary key keeps the count at most one.
			return cursor.moveToFirst() && cursor.getInt(0) > 0;
		} catch (SQLException e) {
			throw new DBException(e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
