/*
 * Renders favorite tags as rows with a thumbnail, a tag name and a delete button that is shown
 * only in edit mode. Rows are recycled through a ViewHolder stored in each row's tag, and bindView
 * refreshes every field on each getView call. Delete clicks are forwarded with the row's position
 * to the registered DeleteTagButtonClickListener.
 */
package com.calnelin.roomclip.controllers.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;
import com.calnelin.roomclip.models.entities.TagEntity;
import com.calnelin.roomclip.views.modeules.image_loading.CdnSwitch;

import java.util.ArrayList;
import java.util.List;

public class FavoriteTagListAdapter extends ArrayAdapter<TagEntity> {

    private LayoutInflater mInflater;
    /**
     * The constructor replaces this with the caller's list, so both the adapter and its owner read
     * and mutate one list.
     */
    private List<TagEntity> mItems = new ArrayList<TagEntity>();
    private boolean isEditMode = false;
    private DeleteTagButtonClickListener mDeleteTagButtonClickListener;

    public FavoriteTagListAdapter(Context context, int resourceId, List<TagEntity> objects) {
        super(context, resourceId, objects);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mItems = objects;
    }

    /**
     * Only changes how rows are bound from now on. Rows already on screen keep their look until
     * they are rebound or updated by the caller.
     */
    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
    }

    public void setOnDeleteTagButtonClickListener(DeleteTagButtonClickListener listener) {
        this.mDeleteTagButtonClickListener = listener;
    }

    public interface DeleteTagButtonClickListener {
        void onDeleteTagClick(View v, AdapterView<?> parent, int position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = convertView;

        // A recycled convertView already carries a ViewHolder from newView, so only a null
        // convertView inflates a new row.
        if (view == null) {
            view = newView(getContext(), position, parent);
        }

        bindView(view, getContext(), position);

        return view;
    }

    private void bindView(final View view, final Context context, final int position) {

        final ViewHolder holder = (ViewHolder) view.getTag();
        final TagEntity tag = mItems.get(position);

        // A tag without a photo id gets a blank placeholder. Otherwise its image is loaded through
        // CdnSwitch at size 180.
        if (tag.getPhotoId() == null) {
            holder.thumbnail.setBlankImageResourse(R.drawable.photo_blank, R.color.rc_app_background_flushed, 10);
        } else {
            final String fileName = tag.getFileName();
            CdnSwitch.setImage(holder.thumbnail, fileName, tag.getImg180(), Integer.valueOf(180), false);
        }

        // The click listener is replaced on every bind, so a recycled row reports its current
        // position rather than the one it was first built for. The row's parent is passed as the
        // AdapterView.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteTagButtonClickListener != null) {
                    mDeleteTagButtonClickListener.onDeleteTagClick(v, (AdapterView<?>) view.getParent(), position);
                }
            }
        });

        // Every bind sets both the background and the button visibility, so a recycled row never
        // keeps the previous mode's look.
        if (isEditMode) {
            view.setBackgroundResource(R.color.rc_app_background_flushed);
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            view.setBackgroundResource(R.drawable.list_pinposed_item_background_selector);
            holder.deleteButton.setVisibility(View.GONE);
        }

        holder.tagName.setText(tag.getTagName());
    }

    private View newView(Context context, int position, ViewGroup parent) {

        final View view = mInflater.inflate(R.layout.list_favorite_tag_item, null, false);
        final ViewHolder holder = new ViewHolder();

        holder.thumbnail = (ImageLoadingView) view.findViewById(R.id.thumbnail);
        holder.tagName = (TextView) view.findViewById(R.id.tag_name);
        holder.deleteButton = (Button) view.findViewById(R.id.delete_tag_btn);

        // The holder stored as the row's tag is what bindView and the activity's edit-mode loops
        // look for, so the footer is skipped because it lacks one.
        view.setTag(holder);

        return view;
    }

    /**
     * Caches a row's child views so that binding does not repeat findViewById.
     */
    public static class ViewHolder {

        public ImageLoadingView thumbnail;
        public TextView tagName;
        public Button deleteButton;

    }

}
