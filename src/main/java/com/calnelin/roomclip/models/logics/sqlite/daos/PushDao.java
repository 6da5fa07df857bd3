/*
 * Deletes push history rows older than the storage period. SQLiteDbHelper.onOpen calls it inside a
 * write transaction whenever a writable connection opens.
 */
package com.calnelin.roomclip.models.logics.sqlite.daos;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.calnelin.roomclip.utils.StringUtils;

/**
 * PUSH受信履歴テーブル操作クラス
 */
@Deprecated
public abstract class PushDao {

	/** 保存期間：2週間 */
	private final static long STORAGE_PERIOD = 14 * 24 * 60 * 60 * 1000L;

	/**
	 * 保存期間を過ぎたレコードを一括削除する
	 *
	 * @param db
	 *            SQLiteDatabaseオブジェクト
	 * @return 削除したレコード数
	 */
	public static int deleteOldRecords(SQLiteDatabase db) {
		// 2週間前の時刻
		long d = StringUtils.getCurrenTimeRegardlessTimeZone() - STORAGE_PERIOD;

		// SQL文のコンパイル
		SQLiteStatement statement = db.compileStatement("delete from pushes where datetime < ?;");
		// With a period of 14 × 24 × 60 × 60 × 1000 = 1,209,600,000 ms, a row survives only while
		// its datetime is within that span of the current time value.
		statement.bindLong(1, d);

		// SQLを実行し、削除件数を取得
		int result = statement.executeUpdateDelete();

		return result;
	}

}
