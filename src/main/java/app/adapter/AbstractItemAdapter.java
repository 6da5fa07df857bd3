/*
 * Declares the adapter contract that subclasses must meet: take a raw item list and a single click
 * listener, on top of the shared RecyclerView base.
 */
package app.adapter;

import app.listener.ItemClickListener;

import java.util.List;

public abstract class AbstractItemAdapter extends BaseRecyclerAdapter {
    public abstract void setItems(List items);

    public abstract void setClickListener(ItemClickListener listener);
}
