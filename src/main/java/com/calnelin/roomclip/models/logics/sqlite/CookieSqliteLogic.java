/*
 * Wraps CookieDao calls for the cookies table so that callers pass entities instead of databases.
 * Reads use the readable database from the shared SQLiteDbHelper. Each insert, update and delete
 * opens a write transaction, runs one DAO call, and marks it successful before ending it.
 */
package com.calnelin.roomclip.models.logics.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.calnelin.roomclip.models.entities.sqlite.CookieEntity;
import com.calnelin.roomclip.models.logics.sqlite.daos.CookieDao;
import com.calnelin.roomclip.models.logics.sqlite.helpers.SQLiteDbHelper;

import java.util.List;

/**
 * Cookieテーブル操作クラス
 */
public class CookieSqliteLogic {

	/** SQLiteDbヘルパー */
	private SQLiteDbHelper dbHelper;

	/**
	 * コンストラクタ
	 *
	 * @param context
	 */
	public CookieSqliteLogic(Context context) {
		// getInstance hands back one helper per process, so every instance of this class works on
		// the same database.
		this.dbHelper = SQLiteDbHelper.getInstance(context);
	}

	/**
	 * 引数のCookie名が登録済みかチェックする
	 *
	 * @param name
	 * @param domain
	 * @return true:登録済み, false:未登録
	 */
	public boolean containsName(String name, String domain) {
		return CookieDao.containsName(dbHelper.getReadableDatabase(), name, domain);
	}

	/**
	 * すべてのCookieを取得する
	 *
	 * @return Cookieオブジェクトのリスト
	 */
	public List<CookieEntity> getAllCookies() {
		return CookieDao.selectAllCookies(dbHelper.getReadableDatabase());
	}

	/**
	 * Cookieを登録する
	 *
	 * @param entity
	 */
	public void insertCookie(CookieEntity entity) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.beginTransaction();
		// CookieDao.insert returns false when the name and domain pair already exists, and that
		// result is not passed on. To change an existing cookie, use updateCookie, which matches
		// on the same pair.
		CookieDao.insert(db, entity);
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * すべてのCookieを削除する
	 */
	public void removeAllCookies() {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.beginTransaction();
		CookieDao.clearAllCookies(db);
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * 指定したCookieを削除する
	 *
	 * @param entity
	 * @return true:成功, false:失敗
	 */
	public boolean removeCookie(CookieEntity entity) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.beginTransaction();
		// Only name and domain pick the row. The result is true when at least one row was deleted,
		// and it is returned after the transaction ends.
		boolean result = CookieDao.deleteCookie(db, entity.getName(), entity.getDomain());
		db.setTransactionSuccessful();
		db.endTransaction();
		return result;
	}

	/**
	 * 指定したCookieを更新する
	 *
	 * @param entity
	 */
	public void updateCookie(CookieEntity entity) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.beginTransaction();
		// Only value, path, expire and secure change. A cookie whose name and domain are not in
		// the table is not inserted by this call.
		CookieDao.updateCookie(db, entity);
		db.setTransactionSuccessful();
		db.endTransaction();
	}
}
