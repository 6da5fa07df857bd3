/*
 * Manages the app's SQLite database file. It creates the push history, HTTP request history and
 * cookie tables, upgrades version 1 files, and prunes old push rows when a writable connection
 * opens. One process-wide instance from getInstance supplies the SQLiteDatabase objects used by
 * the DAO and logic classes.
 */
package com.calnelin.roomclip.models.logics.sqlite.helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calnelin.roomclip.models.logics.sqlite.daos.PushDao;

/**
 * SQLiteDatabaseヘルパークラス
 */
public class SQLiteDbHelper extends SQLiteOpenHelper {

	private static SQLiteDbHelper instance;

	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade with the file's old version, so a
	 * new table must be added in onUpgrade as well as in onCreate.
	 */
	private static final int DB_VERSION = 2;
	private static final String DB_NAME = "roomClip.db";

	public static synchronized SQLiteDbHelper getInstance(Context context) {
		if (null == instance) {
			// The application context is kept instead of the caller's context, so the long-lived
			// singleton holds no activity. Synchronization keeps two threads from building two
			// helpers.
			instance = new SQLiteDbHelper(context.getApplicationContext());
		}
		return instance;
	}

	private SQLiteDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// PUSH受信履歴テーブル
		db.execSQL("create table pushes (type_id integer not null,"
				+ "source_id integer not null,contest_id integer," + "message text not null,datetime integer not null,"
				+ "primary key(type_id, source_id));");

		// httpリクエスト履歴テーブル
		db.execSQL("create table http_histories (id integer primary key autoincrement,request_uri text not null,"
				+ "response text,req_cookie text,set_cookie text,post_available_cookie text,callback_value text,"
				+ "time integer);");

		// Cookieテーブル
		db.execSQL("create table cookies (id integer primary key autoincrement,name text not null,"
				+ "value text not null,domain text not null,path text,expire integer,"
				+ "secure boolean,unique(name,domain));");
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		// A read-only connection cannot run the delete, so pruning is skipped until a writable
		// open.
		if (db.isReadOnly()) {
			return;
		}

		db.beginTransaction();
		// 古いレコードを一括削除する
		PushDao.deleteOldRecords(db);
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// A version 1 file gets the http_histories and cookies tables with the same definitions as
		// onCreate; pushes is not touched here.
		if (oldVersion < 2) {
			// httpリクエスト履歴テーブル
			db.execSQL("create table http_histories (id integer primary key autoincrement,request_uri text not null,"
					+ "response text,req_cookie text,set_cookie text,post_available_cookie text,callback_value text,"
					+ "time integer);");

			// Cookieテーブル
			db.execSQL("create table cookies (id integer primary key autoincrement,name text not null,"
					+ "value text not null,domain text not null,path text,expire integer,"
					+ "secure boolean,unique(name,domain));");
		}
	}
}
