/*
 * Shows a list of visit-user entities in a RecyclerView, inflating a fixed layout for every row
 * and handing each bind to a VhBinder supplied from outside. The list is only changed through
 * clear and add, each of which redraws the whole list. setVhBinder must be called before rows
 * bind, since onBindViewHolder calls the binder without a null check.
 */
package com.calnelin.roomclip.controllers.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.controllers.adapters.view_holders.VisitUserViewHolder;
import com.calnelin.roomclip.models.entities.VisitUserEntity;

import java.util.ArrayList;
import java.util.List;

public class VisitUserAdapter extends RecyclerView.Adapter<VisitUserViewHolder> {

    /**
     * Lets the caller own all binding logic; the adapter passes the holder, position and entity at
     * that position.
     */
    public interface VhBinder {
        void bindViewHolder(VisitUserViewHolder viewHolder, int position, VisitUserEntity item);
    }


    private List<VisitUserEntity> dataList = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private VhBinder vhBinder;

    public VisitUserAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setVhBinder(VhBinder vhBinder) {
        this.vhBinder = vhBinder;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public VisitUserEntity getItem(int position){
        return dataList.get(position);
    }

    @Override
    public void onBindViewHolder(VisitUserViewHolder holder, int position) {
        vhBinder.bindViewHolder(holder, position, getItem(position));
    }

    @Override
    public VisitUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout parameters in the row layout are not applied
        // from the RecyclerView.
        View view = inflater.inflate(R.layout.view_holder_visit_user, null, false);
        return new VisitUserViewHolder(view);
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Each single addition triggers a full notifyDataSetChanged, so adding many items redraws the
     * list once per item.
     */
    public void add(VisitUserEntity item) {
        dataList.add(item);
        notifyDataSetChanged();
    }
}
