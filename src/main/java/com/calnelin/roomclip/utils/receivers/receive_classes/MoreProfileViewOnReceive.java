/*
 * Applies one edited profile field, carried in an Intent's "column" and "content" extras, to the
 * adapter's row list and then refreshes the adapter. Rows are found with getItem by matching their
 * column label. matchesColumn detects the country row. A country change also inserts, resets or
 * removes the region row at index 1, so the list must keep that row at position 1.
 */
package com.calnelin.roomclip.utils.receivers.receive_classes;

import android.content.Context;
import android.content.Intent;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.controllers.adapters.MoreProfileViewCustomAdapter;
import com.calnelin.roomclip.models.data_classes.AbstractPairData;

import java.util.List;

/**
 * 詳細プロフィールが編集される度の受信処理
 */
public class MoreProfileViewOnReceive {

    /**
     * Example: the country row holds "A" and the intent brings the country label with content "B".
     * A region row holding the no-selection value is inserted at index 1 if missing, or reset if
     * present. The shared step then sets the country row to "B".
     */
    public static void changed(Intent intent, Context context, List<Object> dataList, MoreProfileViewCustomAdapter adapter) {

        String column = intent.getStringExtra("column");
        String content = intent.getStringExtra("content");

        AbstractPairData item;
        if( matchesColumn(context, intent, R.string.COUNTRY) ){
            item = getItem(dataList, context.getResources().getString(R.string.COUNTRY));
            // This comparison sees the old country value, because the new value is stored only in
            // the shared step after the branch.
            if (item != null && !content.equals(((AbstractPairData) item).getContentData())) {
                // プルダウンの処理
                if (content.equals("\t\t")) {
                    // 国に「選択なし」が選ばれたときは地方の項目を消す
                    dataList.remove(1);
                }
                else {
                    // 国が選ばれたときは地方の項目を用意し、未選択に戻す
                    AbstractPairData region = getItem(dataList, context.getString(R.string.REGION));
                    if (region == null) {
                        AbstractPairData regionData = new AbstractPairData() {};
                        regionData.setColumnData(context.getString(R.string.REGION));
                        regionData.setContentData("\t\t");
                        // Inserting at index 1 shifts every later row down by one.
                        dataList.add(1, regionData);
                    }
                    else {
                        ((AbstractPairData) region).setContentData("\t\t");
                    }
                }
            }
        }
        else {
            // A label that matches no row leaves item null, so nothing is written, but the adapter
            // is still notified.
            item = getItem(dataList, column);
        }

        // 値が違う時だけセットする
        if (item != null && !content.equals(((AbstractPairData) item).getContentData())) {
            ((AbstractPairData) item).setContentData(content);
        }

        // Runs for every received intent, even when no row changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * Linear search by column label. Every element must be an AbstractPairData or the cast
     * throws. Returns null when no row matches.
     */
    private static AbstractPairData getItem(List<Object> dataList, String column) {

        AbstractPairData data;
        for( int i = 0; i < dataList.size(); i++ ){
            data = (AbstractPairData) dataList.get(i);
            if( ((AbstractPairData) data).getColumnData().equals(column) ){
                return data;
            }
        }
        return null;
    }

    private static boolean matchesColumn(Context context, Intent intent, int resId) {

        // Compares the intent's label with the resource string, so both must be the same localized
        // text.
        return intent.getStringExtra("column").equals(context.getResources().getString(resId));
    }

}
