/*
 * Handles the done action of the add-tag screen. It checks the typed name against spacing rules,
 * an NG word list read from a raw resource and a 20-character limit. A name that passes is run
 * through FixupPlace in an order that depends on the language from NSLocale. The result goes to
 * AddTagViewListener.obtainTag, which reports back to the activity.
 */
package com.calnelin.roomclip.controllers.listeners;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog;
import com.calnelin.roomclip.common.misc.NSLocale;
import com.calnelin.roomclip.infrastructure.android.ReadTXT;
import com.calnelin.roomclip.utils.FixupPlace;

import java.util.Arrays;
import java.util.List;

public class AddTagViewAddButtonOnClickListener extends AbstractButtonOnClickListener {

	private final EditText editText;
	private final AddTagViewListener mAddTagViewListener;
	private final ProgressDialog progressDialog;

	public AddTagViewAddButtonOnClickListener(Context context, EditText editText, ProgressDialog progressDialog) {
		super(context);
		this.editText = editText;
		this.progressDialog = progressDialog;
		// The context must also implement AddTagFinishListener, or this cast throws when the
		// listener is built.
		mAddTagViewListener = new AddTagViewListener(((AddTagViewListener.AddTagFinishListener)context));
	}

    @Override
    public void onClick(View v) {
        String tname = editText.getText().toString();

        // Silently ignores an empty name, a name that is exactly one space, and any name with two
        // spaces in a row; "a b" passes but "a  b" and " " do not.
        if (tname.length() == 0 || tname.equals(" ") || tname.indexOf("  ") != -1) { return; }

        String ngword = ReadTXT.getString(context, R.raw.ngword);
        // The resource is read again on each click and split on the platform line separator; only
        // a whole-name exact match counts.
        List<String> srcWordList = Arrays.asList(ngword.split(System.getProperty("line.separator"), 0));

        if (srcWordList.contains(tname)) {
            return;
        }

        // Over 20 characters only shows a message, and no request is made.
        if (tname.length() > 20) {
            new SingleOptionAlertDialog(
                    context,
                    "",
                    context.getResources().getString(R.string.INPUT_WIHIN_20_CHARACTER)
            ).showAlertDialog();
        } else {

            String _tname;
            // With language "ja" the name goes through twToEn then enToJa; for any other language
            // it goes through twToEn then jaToEn.
            if (NSLocale.lang().equals("ja")) {
                _tname = FixupPlace.enToJa(FixupPlace.twToEn(tname));
            } else {
                _tname = FixupPlace.jaToEn(FixupPlace.twToEn(tname));
            }

            System.out.println("_tname="+_tname);

            mAddTagViewListener.obtainTag(context, _tname, progressDialog);
        }

    }
}
