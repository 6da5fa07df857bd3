/*
 * Static SQL helpers for the cookies table, each working on an SQLiteDatabase supplied by the
 * caller, so transactions are managed outside this class. A cookie is identified by its name and
 * domain pair, which the table declares unique. Insert, update, delete and the existence check all
 * key on that pair. Values are bound as statement parameters, and in insert and update a null Java
 * field is bound as SQL NULL.
 */
package com.calnelin.roomclip.models.logics.sqlite.daos;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.calnelin.roomclip.models.entities.sqlite.CookieEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Cookieテーブル操作クラス
 */
public abstract class CookieDao {

	/**
	 * Cookieテーブルのレコードをすべて削除する
	 * 
	 * @param db
	 * @return true:成功, false:失敗
	 */
	public static boolean clearAllCookies(SQLiteDatabase db) {
		// Any Throwable from compiling or running the delete is caught and reported as false, so
		// this method never throws to its caller.
		try {
			SQLiteStatement statement = db.compileStatement("delete from cookies");
			statement.executeUpdateDelete();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * 指定したNameとドメインのCookieが存在するかチェックする
	 * 
	 * @param db
	 * @param name
	 * @param domain
	 * @return true:存在する, false:存在しない
	 */
	public static boolean containsName(SQLiteDatabase db, String name, String domain) {
		Cursor cursor = db.rawQuery("select name from cookies where name = ? and domain = ?;",
				new String[] { name, domain });
		boolean exist;
		// getCount is the number of matching rows; the unique constraint on name and domain keeps
		// it at 0 or 1.
		if (cursor.getCount() > 0) {
			exist = true;
		} else {
			exist = false;
		}
		cursor.close();
		return exist;
	}

	/**
	 * 指定したnameのレコードを削除する
	 * 
	 * @param db
	 * @param name
	 * @param domain
	 * @return true:削除成功, false:削除失敗(該当データなし)
	 */
	public static boolean deleteCookie(SQLiteDatabase db, String name, String domain) {
		// bindString is called directly, so name and domain must be non-null, because Android's
		// bindString throws IllegalArgumentException on null.
		SQLiteStatement statement = db.compileStatement("delete from cookies where name = ? and domain = ?;");
		statement.bindString(1, name);
		statement.bindString(2, domain);

		// SQLを実行し、削除件数を取得
		int result = statement.executeUpdateDelete();

		return (result != 0);
	}

	/**
	 * 登録
	 * 
	 * @param db
	 * @param cookie
	 * @return true:成功, false:失敗
	 */
	public static boolean insert(SQLiteDatabase db, CookieEntity cookie) {
		SQLiteStatement statement = db
				.compileStatement("insert into cookies(name,value,domain,path,expire,secure) values (?, ?, ?, ?, ?, ?);");
		String name = cookie.getName();
		if (name != null) {
			statement.bindString(1, name);
		} else {
			statement.bindNull(1);
		}
		String value = cookie.getValue();
		if (value != null) {
			statement.bindString(2, value);
		} else {
			statement.bindNull(2);
		}
		String domain = cookie.getDomain();
		if (domain != null) {
			statement.bindString(3, domain);
		} else {
			statement.bindNull(3);
		}
		String path = cookie.getPath();
		if (path != null) {
			statement.bindString(4, path);
		} else {
			statement.bindNull(4);
		}
		Long expire = cookie.getExpire();
		if (expire != null) {
			statement.bindLong(5, expire);
		} else {
			statement.bindNull(5);
		}
		// secure is stored as the number returned by isSecure, and selectAllCookies reads it back
		// with getInt.
		statement.bindLong(6, cookie.isSecure());
		try {
			// Besides a duplicate pair, a null name, value or domain bound above breaks the
			// table's not null columns and also ends in the catch, returning false.
			statement.executeInsert();
		} catch (SQLiteConstraintException e) {
			// すでに同じname・domainのレコードが存在する場合はリカバリしない
			return false;
		}
		return true;
	}

	/**
	 * Cookieテーブルのレコードをすべて選択する
	 * 
	 * @param db
	 * @return Cookieオブジェクトのリスト
	 */
	public static List<CookieEntity> selectAllCookies(SQLiteDatabase db) {
		List<CookieEntity> cookies = new ArrayList<CookieEntity>();
		// Each column is looked up by name on every row, so the order of the select list does not
		// affect the mapping below.
		Cursor cursor = db.rawQuery("select name,value,domain,path,expire,secure from cookies;", new String[] {});
		while (cursor.moveToNext()) {
			CookieEntity entity = new CookieEntity();
			// If reading a column throws, the exception is swallowed and the entity is still added
			// with the fields set before the failure.
			try {
				entity.setName(cursor.getString(cursor.getColumnIndex("name")));
				entity.setValue(cursor.getString(cursor.getColumnIndex("value")));
				entity.setDomain(cursor.getString(cursor.getColumnIndex("domain")));
				entity.setPath(cursor.getString(cursor.getColumnIndex("path")));
				int expireIndex = cursor.getColumnIndex("expire");
				// Checking isNull keeps a missing expiry unset on the entity instead of turning it
				// into a number.
				if (!cursor.isNull(expireIndex)) {
					entity.setExpire(cursor.getLong(expireIndex));
				}
				entity.setSecure(cursor.getInt(cursor.getColumnIndex("secure")));
			} catch (Exception e) {
			}

			cookies.add(entity);
		}
		cursor.close();

		// (TODO)ログ出力
		if (cookies.isEmpty()) {
		} else {
			for (CookieEntity cookie : cookies) {
			}
		}

		return cookies;
	}

	/**
	 * Cookieテーブルのレコード更新
	 * 
	 * @param db
	 * @param cookie
	 * @return true:成功, false:失敗
	 */
	public static boolean updateCookie(SQLiteDatabase db, CookieEntity cookie) {
		SQLiteStatement statement = db
				.compileStatement("update cookies SET value = ?, path = ?, expire = ?, secure = ? WHERE name = ? and domain = ?;");
		// Parameters 1 to 4 fill the SET clause and 5 to 6 fill the WHERE clause. That is why name
		// binds to 5 and domain to 6 even though they are read first, and reordering the SQL means
		// renumbering every bind.
		String name = cookie.getName();
		if (name != null) {
			statement.bindString(5, name);
		} else {
			statement.bindNull(5);
		}
		String value = cookie.getValue();
		if (value != null) {
			statement.bindString(1, value);
		} else {
			statement.bindNull(1);
		}
		String domain = cookie.getDomain();
		if (domain != null) {
			statement.bindString(6, domain);
		} else {
			statement.bindNull(6);
		}
		String path = cookie.getPath();
		if (path != null) {
			statement.bindString(2, path);
		} else {
			statement.bindNull(2);
		}
		Long expire = cookie.getExpire();
		if (expire != null) {
			statement.bindLong(3, expire);
		} else {
			statement.bindNull(3);
		}
		statement.bindLong(4, cookie.isSecure());
		int count = statement.executeUpdateDelete();
		// The result is false when no row has this name and domain, for example a cookie never
		// inserted.
		return (count != 0);
	}

}
