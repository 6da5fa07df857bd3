/*
 * Handles a tap on a suggested tag in the add-tag list. It reads the tapped name, applies the same
 * language-dependent FixupPlace conversion as the done button, and asks AddTagViewListener to look
 * the tag up, which shows the shared progress dialog and reports to the hosting activity.
 */
package com.calnelin.roomclip.controllers.listeners;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calnelin.roomclip.common.misc.NSLocale;
import com.calnelin.roomclip.utils.FixupPlace;

public class AddTagViewOnItemClickListener extends AbstractOnItemClickListener {

	private final AddTagViewListener mAddTagViewListener;
	private final ProgressDialog progressDialog;

	public AddTagViewOnItemClickListener(Context context, ProgressDialog progressDialog) {
		super(context);
		this.progressDialog = progressDialog;
		// As with the done button, the context must implement AddTagFinishListener or construction
		// fails with a class cast.
		mAddTagViewListener = new AddTagViewListener(((AddTagViewListener.AddTagFinishListener)context));
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        ListView listView = (ListView)parent;
        // The adapter behind this list holds plain strings, so the item can be cast directly.
        String tname = (String) listView.getItemAtPosition(position);

        // No length or NG-word checks here, since the names come from the server's own search
        // results.
        String _tname;
        if (NSLocale.lang().equals("ja")) {
            _tname = FixupPlace.enToJa(FixupPlace.twToEn(tname));
        } else {
            _tname = FixupPlace.jaToEn(FixupPlace.twToEn(tname));
        }

        System.out.println("_tname="+_tname);

        mAddTagViewListener.obtainTag(context, _tname, progressDialog);

    }
}
