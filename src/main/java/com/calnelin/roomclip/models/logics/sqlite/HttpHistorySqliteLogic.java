/*
 * Records and reads HTTP logging DTOs in SQLite through the helper from
 * SQLiteDbHelper.getInstance, with HttpHistoryDao doing all of the SQL. Each insert and the
 * trimming of old rows share one transaction, so they commit together.
 */
package com.calnelin.roomclip.models.logics.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.calnelin.roomclip.models.logics.sqlite.daos.HttpHistoryDao;
import com.calnelin.roomclip.models.logics.sqlite.helpers.SQLiteDbHelper;
import com.calnelin.roomclip.utils.log_tracking.HttpLoggingDto;

import java.util.List;

public class HttpHistorySqliteLogic {
    private Context context;
    private SQLiteDbHelper dbHelper;

    public HttpHistorySqliteLogic(Context context) {
        this.context = context;
        this.dbHelper = SQLiteDbHelper.getInstance(context);
    }

    /**
     * httpの履歴をinsertする
     * http_historiesが100件より多くなった場合は古いものから超過分をdeleteする
     * @param httpLoggingDto
     * @return insertに成功した場合はtrueを返す
     */
    public boolean insertHttpHistory(HttpLoggingDto httpLoggingDto) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        db.beginTransaction();
        boolean success = HttpHistoryDao.insert(db, httpLoggingDto);

        // Trimming runs after every insert, including a failed one, so the cap of 100 rows is
        // checked against the table as it stands with the new row in place.
        HttpHistoryDao.deleteOldHistoriesIfDbIsFull(db);
        // The transaction is marked successful whatever the insert returned, so endTransaction
        // commits the insert and the deletes as one unit.
        db.setTransactionSuccessful();

        db.endTransaction();
        return success;
    }

    /**
     * httpの履歴を30件取得する
     * @return
     */
    public List<HttpLoggingDto> getRecentHttpHistories() {
        // The DAO caps the result at 30 rows, ordered newest time first.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        return HttpHistoryDao.selectRecentHistories(db);
    }
}
