/*
 * Turns a tap on a list of profile choices into a local content_changed broadcast carrying the
 * column name and the value to store. For the gender column the tapped label is mapped to a number
 * string; for other columns the tapped text itself is sent, except for the not-selected label.
 */
package com.calnelin.roomclip.controllers.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calnelin.roomclip.R;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class ProfileAbstractOnItemClickListener extends AbstractOnItemClickListener {
  private String contentType;

  public ProfileAbstractOnItemClickListener(Context context, String contentType) {
    super(context);
    this.contentType = contentType;
  }

  @Override
  public void onItemClick(AdapterView<?> listView, View view, int position, long id) {

    // The adapter's items must be Strings, or this cast throws.
    final String item = (String) ((ListView) listView).getItemAtPosition(position);
    Intent intent = new Intent("content_changed");
    intent.putExtra("column", contentType);

    if (contentType.equals(context.getResources().getString(R.string.GENDER))) {
      if (item.equals(context.getResources().getString(R.string.MALE))) {
        intent.putExtra("content", "1");

      } else if (item.equals(context.getResources().getString(R.string.FEMALE))) {
        intent.putExtra("content", "2");

      } else if (item.equals(context.getResources().getString(R.string.OTHER))) {
        intent.putExtra("content", "3");

      } else {
        // Any gender label other than the three known ones sends 0.
        intent.putExtra("content", "0");
      }

    } else {
      if (item.equals(context.getResources().getString(R.string.NOT_SELECTED))) {
        // Not-selected is sent as two tab characters rather than as the label text.
        intent.putExtra("content", "\t\t");

      } else {
        intent.putExtra("content", item);
      }
    }

    // LocalBroadcastManager delivers only to receivers registered in this app for the
    // content_changed action.
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }
}
