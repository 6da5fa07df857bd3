/*
 * Shows clip folders as rows with check boxes and handles a tap by optimistically flipping the
 * item's checked flag, disabling further taps on that row, logging analytics and reporting the
 * action to ClipFolderDialogActivity. The activity later settles the row through cancelCheckState,
 * which flips it back, or proceedCheckState, which sets the final value; both re-enable touch.
 * Items are mutable and shared between the adapter and these calls, and getView redraws from them
 * after notifyDataSetChanged.
 */
package com.calnelin.roomclip.controllers.adapters;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.controllers.activities.ClipFolderDialogActivity;
import com.calnelin.roomclip.models.entities.ClipFolderEntity;
import com.calnelin.roomclip.utils.GAUtils;

public class ClipFolderDialogListAdapter extends ArrayAdapter<ClipFolderDialogListAdapter.Item> {

    private LayoutInflater mInflater;
    /**
     * Layout id inflated for every row; it must contain check_box_wrapper, folder_name and
     * check_box.
     */
    private int resource;


    public ClipFolderDialogListAdapter(Context context, int resource) {
        super(context, resource);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are recycled: a new view gets a ViewHolder stored in its tag, and a reused view
        // reads that holder back instead of looking up children again.
        if (convertView == null) {
            convertView = mInflater.inflate(resource, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.touchArea = (ViewGroup) convertView.findViewById(R.id.check_box_wrapper);
            viewHolder.folderName = (TextView) convertView.findViewById(R.id.folder_name);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // set model values...
        Item item = getItem(position);
        // getItem can return null here. In that case the row view is hidden.
        if (item != null) {
            convertView.setVisibility(View.VISIBLE);
            viewHolder.folderName.setText(item.getName());

            boolean checked = item.isChecked();
            viewHolder.checkBox.setChecked(checked);

            // A row with a request pending is disabled, so a second tap cannot send a conflicting
            // action before the first is settled.
            viewHolder.touchArea.setEnabled(item.isTouchEnabled());
            viewHolder.touchArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is updated before the view; the disabled state and new check mark
                    // only appear when notifyDataSetChanged rebinds the row.
                    item.touchEnabled = false;

                    boolean current = item.checked;
                    item.checked = !current;

                    // Outside ClipFolderDialogActivity the toggle is local only: nothing is logged
                    // or reported.
                    if (getContext() instanceof ClipFolderDialogActivity) {
                        // Checking an unchecked folder sends action 0 and "in", plus a POST_CLIPS
                        // reaction; unchecking sends action 1 and "out".
                        int action = 0;
                        String checkState = "in";
                        if (!current) {
                            GAUtils.sendPhotoReactions(getContext(), GAUtils.PhotoReaction.POST_CLIPS);
                        } else {
                            action = 1;
                            checkState = "out";
                        }
                        GAUtils.sendClipFolderEvent(getContext(), "ClipFolderDialog", "ClickFolderRow", item.getFolderId(), checkState);
                        ((ClipFolderDialogActivity) getContext()).clickCheckBox(action, item.getFolderId());
                    }
                    notifyDataSetChanged();
                }
            });
        } else {
            convertView.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Linear scan by folder id that throws IllegalStateException when no item matches, so
     * cancelCheckState and proceedCheckState require the id to be in the list.
     */
    private int findPosition(String folderId) {
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).getFolderId().equals(folderId)) {
                return i;
            }
        }
        throw new IllegalStateException();
    }

    /**
     * Same scan as findPosition but returns null for an unknown id instead of throwing.
     */
    @Nullable
    public Item findItem(String folderId) {
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).getFolderId().equals(folderId)) {
                return getItem(i);
            }
        }
        return null;
    }

    /**
     * Toggles rather than restoring a saved value, so it undoes one tap only if called once for
     * it.
     */
    public void cancelCheckState(String folderId) {
        Item item = getItem(findPosition(folderId));
        item.touchEnabled = true;
        item.checked = !item.checked;
    }

    /**
     * Sets the checked value given by the caller and re-enables the row whatever its current
     * state.
     */
    public void proceedCheckState(String folderId, boolean checked) {
        Item item = getItem(findPosition(folderId));
        item.touchEnabled = true;
        item.checked = checked;
    }

    public static class Item {
        private String folderId;
        private String name;
        private boolean checked;
        private boolean touchEnabled;

        /**
         * Public constructors always start with touch enabled; only checked() carries over a
         * disabled state.
         */
        private Item(String folderId, String name, boolean checked, boolean touchEnabled) {
            this.folderId = folderId;
            this.name = name;
            this.checked = checked;
            this.touchEnabled = touchEnabled;
        }

        public Item(String folderId, String name, boolean checked) {
            this(folderId, name, checked, true);
        }

        public static Item from(ClipFolderEntity entity) {
            return new Item(entity.getFolderId(), entity.getName(), entity.isChecked());
        }

        /**
         * Returns a copy marked checked, keeping id, name and touch state; the original item is
         * unchanged.
         */
        public Item checked() {
            return new Item(folderId, name, true, touchEnabled);
        }

        public String getFolderId() {
            return folderId;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public boolean isTouchEnabled() {
            return touchEnabled;
        }
    }

    private static class ViewHolder {
        public ViewGroup touchArea;
        public TextView folderName;
        public CheckBox checkBox;
    }
}
