/*
 * Maps HttpLoggingDto objects to and from the http_histories table through static methods that
 * take an open SQLiteDatabase and leave transactions to the caller. insert binds each nullable
 * string column as NULL when it is absent. Trimming deletes the oldest rows by time until 100
 * remain. The reader builds DTOs from the 30 newest rows.
 */
package com.calnelin.roomclip.models.logics.sqlite.daos;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.calnelin.roomclip.utils.log_tracking.HttpLoggingDto;

import java.util.ArrayList;
import java.util.List;

public class HttpHistoryDao {

    /**
     * httpの履歴をinsertする
     * @param db
     * @param httpLoggingDto
     * @return insertに成功した場合はtrueを返す
     */
    public static boolean insert(SQLiteDatabase db, HttpLoggingDto httpLoggingDto) {
        // The seven placeholders follow the column list in order; each bind index below must stay
        // in step with it, with time as placeholder 7.
        SQLiteStatement statement = db.compileStatement("insert into http_histories(request_uri,response,req_cookie,set_cookie," +
            "post_available_cookie,callback_value,time) values (?, ?, ?, ?, ?, ?, ?);");

        String httpRequest = httpLoggingDto.getRequest();
        // Every string field is nullable: a null getter result is bound as SQL NULL rather than
        // passed to bindString, and the same pattern repeats for columns 2 through 6.
        if (httpRequest != null) {
            statement.bindString(1, httpRequest);
        } else {
            statement.bindNull(1);
        }

        String httpResponse = httpLoggingDto.getResponse();
        if (httpResponse != null) {
            statement.bindString(2, httpResponse);
        } else {
            statement.bindNull(2);
        }

        String reqCookie = httpLoggingDto.getReqCookie();
        if (reqCookie != null) {
            statement.bindString(3, reqCookie);
        } else {
            statement.bindNull(3);
        }

        String resSetCookieList = httpLoggingDto.getResSetCookieList();
        if (resSetCookieList != null) {
            statement.bindString(4, resSetCookieList);
        } else {
            statement.bindNull(4);
        }

        String postAvailableCookie = httpLoggingDto.getPostAvailableCookie();
        if (postAvailableCookie != null) {
            statement.bindString(5, postAvailableCookie);
        } else {
            statement.bindNull(5);
        }

        String callbackValue = httpLoggingDto.getCallbackValue();
        if (callbackValue != null) {
            statement.bindString(6, callbackValue);
        } else {
            statement.bindNull(6);
        }

        // time is a primitive long and is always bound, with no null branch.
        statement.bindLong(7,httpLoggingDto.getTime());

        // Only a constraint violation is turned into false; any other exception from executeInsert
        // is not caught here and propagates to the caller.
        try {
            statement.executeInsert();
            return true;
        } catch (SQLiteConstraintException e) {
            return false;
        }
    }

    /**
     * httpの履歴テーブルのデータが100件より多い場合に古いものから削除する
     * @param db
     * @return 削除した件数を返す
     */
    public static int deleteOldHistoriesIfDbIsFull(SQLiteDatabase db){
        // Counts rows by opening a cursor over the whole table and reading getCount; only the
        // count is used, never the selected column.
        String selectQuery = "select request_uri from http_histories;";

        Cursor selectQueryCursor = db.rawQuery(selectQuery, new String[]{});

        // At 100 rows or fewer nothing is deleted and 0 is returned.
        if(selectQueryCursor.getCount() <= 100){
            selectQueryCursor.close();
            return 0;
        }

        // Example: 103 rows gives numOfExcess 3, so the three rows with the smallest time are
        // removed.
        int numOfExcess = selectQueryCursor.getCount() - 100;
        selectQueryCursor.close();

        // Oldest rows come first by ascending time, and the limit keeps the result to at most
        // numOfExcess rows, which is the size of the array below.
        String ascendingQuery = String.format("select id from http_histories order by time asc limit %d;", numOfExcess);
        Cursor ascendingCursor = db.rawQuery(ascendingQuery, new String[]{});

        int[] oldIdArray = new int[numOfExcess];

        int index = 0;
        // If the cursor yields fewer rows than expected, the unfilled slots stay 0 and are still
        // used in the delete loop.
        while (ascendingCursor.moveToNext()) {
            oldIdArray[index] = ascendingCursor.getInt(ascendingCursor.getColumnIndex("id"));
            index++;
        }

        ascendingCursor.close();


        String deleteQuery = "delete from http_histories where id = ?;";
        // One compiled statement is reused, with its single parameter rebound to each id before
        // execution.
        SQLiteStatement deleteStatement = db.compileStatement(deleteQuery);

        for (int id : oldIdArray) {
            deleteStatement.bindLong(1, id);
            deleteStatement.executeUpdateDelete();
        }

        // Returns the computed excess, not the number of rows executeUpdateDelete reported as
        // deleted.
        return numOfExcess ;
    }

    /**
     * 履歴先頭から30件取得する
     * @param db
     * @return 取得した履歴リスト
     */
    public static List<HttpLoggingDto> selectRecentHistories(SQLiteDatabase db) {
        List<HttpLoggingDto> httpLoggingDtoList = new ArrayList<>();
        // Newest first: descending time with limit 30, so an empty table gives an empty list.
        String query = "select request_uri,response,req_cookie,set_cookie,post_available_cookie,callback_value,time from http_histories order by time desc limit 30;";
        Cursor cursor = db.rawQuery(query, new String[] {});

        while (cursor.moveToNext()) {
            HttpLoggingDto recursiveHttpLoggingDto = new HttpLoggingDto();
            // An exception while reading any column stops filling this DTO, leaving the remaining
            // fields at their defaults.
            try {
                String request = cursor.getString(cursor.getColumnIndex("request_uri"));
                recursiveHttpLoggingDto.setRequest(request);

                String response = cursor.getString(cursor.getColumnIndex("response"));
                recursiveHttpLoggingDto.setResponse(response);

                String reqCookie = cursor.getString(cursor.getColumnIndex("req_cookie"));
                recursiveHttpLoggingDto.setReqCookie(reqCookie);

                String setCookie = cursor.getString(cursor.getColumnIndex("set_cookie"));
                recursiveHttpLoggingDto.setResSetCookieList(setCookie);

                String postAvailableCookie = cursor.getString(cursor.getColumnIndex("post_available_cookie"));
                recursiveHttpLoggingDto.setPostAvailableCookie(postAvailableCookie);

                String callbackValue = cursor.getString(cursor.getColumnIndex("callback_value"));
                recursiveHttpLoggingDto.setCallbackValue(callbackValue);

                long time = cursor.getLong(cursor.getColumnIndex("time"));
                recursiveHttpLoggingDto.setTime(time);
            } catch (Exception e) {
                // nop
            }
            // The DTO is added even when reading it failed partway, so the list holds one entry
            // per cursor row.
            httpLoggingDtoList.add(recursiveHttpLoggingDto);
        }
        cursor.close();
        return httpLoggingDtoList;
    }
}
