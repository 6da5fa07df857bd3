/*
 * Base RecyclerView adapter for a photo grid with one footer cell after the data, at the position
 * equal to the data size. Subclasses fill cells in onBindVh and react to taps in onImageClick and,
 * optionally, onDeleteClick. The base class attaches the image and delete-frame listeners after
 * onBindVh has run. The edit-mode flag, the context and the strategy are shared with subclasses,
 * and setFooterView must be called before the footer holder is created.
 */
package com.calnelin.roomclip.controllers.adapters.photo_list;

import com.calnelin.roomclip.R;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.controllers.adapters.view_holders.PhotoListImageViewHolder;
import com.calnelin.roomclip.controllers.strategies.photo_list.StrategyPhotoList;

import java.util.ArrayList;
import java.util.List;

public abstract class PhotoGridAdapter<T> extends RecyclerView.Adapter<PhotoListImageViewHolder> {

    public static final int TYPE_NORMAL = 0;

    protected boolean mIsEditMode = false;

    protected List<T> mDataList = new ArrayList<>();
    protected LayoutInflater mInflater;
    protected Context context;
    protected View footerView;
    protected StrategyPhotoList<?> strategy;
    public static final int TYPE_FOOTER = 1;

    @Override
    public void onBindViewHolder(final PhotoListImageViewHolder photoListImageViewHolder, int i) {
        // The footer holder wraps an external view and gets neither data nor listeners.
        if (isFooter(i)) return;

        onBindVh(photoListImageViewHolder, i);
        // Set after onBindVh, so this listener replaces any image listener a subclass attached.
        photoListImageViewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at click time rather than using i, because the item may have
                // moved since binding; NO_POSITION means the holder is no longer attached to data.
                int position = photoListImageViewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                onImageClick(position);
            }
        });
        photoListImageViewHolder.deleteFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDeleteClick(photoListImageViewHolder.getAdapterPosition());
            }
        });
    }

    /**
     * No-op by default, so delete taps do nothing unless a subclass overrides this.
     */
    protected void onDeleteClick(int viewPosition) {}

    public abstract void onBindVh(PhotoListImageViewHolder photoListImageViewHolder, int i);

    @Override
    public PhotoListImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_FOOTER){
            // Every footer holder wraps the same footerView instance.
            return new PhotoListImageViewHolder(footerView, TYPE_FOOTER);
        }
        // Inflated without a parent, so the layout parameters declared on the row's root in XML
        // are not applied.
        View view = mInflater.inflate(R.layout.photo_grid_row, null);
        return new PhotoListImageViewHolder(view, viewType);
    }

    public PhotoGridAdapter(Context context) {
        this.context = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    /**
     * Does not notify the RecyclerView; the caller must trigger a refresh.
     */
    public void addItemList(List<T> items) {
        mDataList.addAll(items);
    }

    public void changeMode(boolean isEditMode) {
        mIsEditMode = isEditMode;
        notifyDataSetChanged();
    }

    public int getOnlyDataCount() {
        return mDataList.size();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty list still reports a count of 1, with the
        // footer at position 0.
        return mDataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : TYPE_NORMAL;
    }

    public boolean isFooter(int position) {
        // With 5 items, position 5 is the footer.
        return mDataList.size() == position;
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }
    public boolean isEmpty() {
        return mDataList.isEmpty();
    }
    public void clear() {
        mDataList.clear();
    }

    /**
     * notifyItemRemoved animates the removal, and the posted full refresh runs on a later loop
     * pass so the remaining cells rebind with their shifted positions.
     */
    public void removeItem(int index) {
        mDataList.remove(index);
        notifyItemRemoved(index);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    public T getLastItem() {
        // Returns null for an empty list instead of throwing.
        return mDataList.isEmpty() ? null : mDataList.get(mDataList.size() - 1);
    }

    public void setStrategy(StrategyPhotoList<T> strategy) {
        this.strategy = strategy;
    }

    protected abstract void onImageClick(int adapterPosition);

    public List<T> getAllItems() {
        // Returns the backing list itself, so changes made through it skip any adapter
        // notification.
        return mDataList;
    }
}
