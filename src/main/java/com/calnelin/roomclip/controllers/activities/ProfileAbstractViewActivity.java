/*
 * Base screen for choosing one profile value from a single-choice list. Subclasses supply the
 * content type used as title, the list entries and a final selection hook. onCreate reads the
 * "profile" extra, builds the list with a row-background adapter and an item click listener keyed
 * by the content type. It then checks the entry equal to the "content" extra, or the first entry
 * when that extra is empty.
 */
package com.calnelin.roomclip.controllers.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.system.external.RcActivity;
import com.calnelin.roomclip.controllers.listeners.ProfileAbstractOnItemClickListener;
import com.calnelin.roomclip.models.entities.UserProfileEntity;
import com.calnelin.roomclip.views.RcRootFrameLayout;

import java.util.List;

public abstract class ProfileAbstractViewActivity extends RcActivity {

    private UserProfileEntity profile;

    // 項目名
    public abstract String getContentType();

    public abstract List<String> getListStrings();

    /**
     * Called last in onCreate, and only when the "content" extra is empty or matches no entry; a
     * match returns before it runs.
     */
    public abstract void setListSelection(ListView mListView);

    /**
     * Null until onCreate reads the "profile" extra, so the first getContentType call, made for
     * the title, cannot use it.
     */
    public final UserProfileEntity getProfile() {
        return profile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.profile_contentsview_base);
        RcRootFrameLayout rootFrame = (RcRootFrameLayout) findViewById(R.id.profile_edit_root_frame);
        rootFrame.setTitle(getContentType());

        // Read before getListStrings, so subclasses building their entries can use getProfile.
        profile = (UserProfileEntity)getIntent().getSerializableExtra("profile");

        final List<String> objects = getListStrings();

        ListView mListView = (ListView) this.findViewById(R.id.listview);
        CustomAdapter adapter = new CustomAdapter(this, R.layout.simple_list_item_single_choice, objects);

        mListView.setAdapter(adapter);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        ProfileAbstractOnItemClickListener onItemClickListener =
                new ProfileAbstractOnItemClickListener(this, getContentType());
        mListView.setOnItemClickListener(onItemClickListener);

        // A non-empty content checks and scrolls to the first equal entry, then returns from
        // onCreate.
        if( !TextUtils.isEmpty(getIntent().getStringExtra("content")) ) {
            int size = objects.size();

            for (int i = 0; i < size; i++) {
                if (getIntent().getStringExtra("content").equals(objects.get(i))) {
                    mListView.setItemChecked(i, true);
                    mListView.setSelection(i);
                    return;
                }
            }
        }
        else {
            // An empty or missing content checks position 0.
            mListView.setItemChecked(0,true);
        }

        setListSelection(mListView);
    }

    /**
     * Gives each row the same background drawable over the default ArrayAdapter view.
     */
    private class CustomAdapter extends ArrayAdapter<String> {
        public CustomAdapter(Context context, int textViewResourceId, List<String> objects) {
            super(context, textViewResourceId, objects);
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = super.getView(position, convertView, parent);
            v.setBackgroundResource(R.drawable.common_simple_hoverable_1_r);
            return v;
        }
    }
}
