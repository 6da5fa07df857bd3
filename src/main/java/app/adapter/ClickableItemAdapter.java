/*
 * Extends BaseItemAdapter so that each view holder it creates is wired to listeners held on the
 * adapter. Both constructors force click handling on by rebuilding the passed ViewConfig with
 * setClickEnabled(true). createItemViewHolder asks the superclass for a holder, then attaches
 * lambdas chosen by the holder's runtime type. Each lambda forwards events to whichever listener
 * is set when the event fires, so listeners can be set or replaced after holders exist. Selectable
 * holders also share one SelectionState owned by the adapter.
 */
package app.adapter;

import app.channel.GroupChannel;

import app.viewholder.BaseFormViewHolder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemChangeListener;
import app.listener.ItemClickListener;
import app.listener.ItemHolderClickListener;

import app.options.AdapterOptions;
import app.options.DefaultAdapterOptions;

import app.holder.ActionViewHolder;
import app.holder.EditableViewHolder;
import app.holder.SelectableViewHolder;

import app.state.SelectionState;

import app.params.ViewConfig;

@SuppressWarnings("rawtypes")
public class ClickableItemAdapter extends BaseItemAdapter {

    protected ItemChangeListener selectionListener;
    protected ItemHolderClickListener itemClickListener;
    protected ItemClickListener clickListener;
    /**
     * The single instance handed to every SelectableViewHolder this adapter creates, so all of
     * them read and update the same selection.
     */
    private final SelectionState selectionState = new SelectionState();

    public ClickableItemAdapter(GroupChannel channel, ViewConfig config) {
        // Delegates with DefaultAdapterOptions. The three-argument constructor below is
        // package-private, so callers outside the package always get the default options.
        this(channel, config, new DefaultAdapterOptions());
    }

    public ItemChangeListener getSelectionListener() {
        return selectionListener;
    }

    public ItemHolderClickListener getItemClickListener() {
        return this.itemClickListener;
    }

    public ItemClickListener getClickListener() {
        return this.clickListener;
    }

    public void setSelectionListener(ItemChangeListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setItemClickListener(ItemHolderClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        // Routes RecyclerView's creation call through createItemViewHolder so that the listener
        // wiring below is applied.
        return createItemViewHolder(parent, viewType);
    }

    @NonNull
    @Override
    public BaseFormViewHolder createItemViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        // The superclass picks the concrete holder for viewType. Only its runtime type decides
        // which handlers are attached below.
        BaseFormViewHolder holder = super.createItemViewHolder(parent, viewType);
        // The branches are checked in order and are exclusive: a holder that is both selectable
        // and editable gets only the selectable wiring.
        if (holder instanceof SelectableViewHolder) {
            ((SelectableViewHolder) holder).setSelectionState(selectionState);
            SelectableViewHolder selectHolder = (SelectableViewHolder) holder;
            // Each lambda reads the listener field when the event fires, not when the holder is
            // built. A null listener therefore just drops the event, and a later setter takes
            // effect for holders that already exist.
            selectHolder.setItemClickHandler((v, pos, item) -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, pos, item);
                }
            });
            // Selection-state changes go to the inherited stateListener, not to selectionListener,
            // which serves editable holders only.
            selectHolder.setStateHandler((position, item) -> {
                if (stateListener != null) {
                    stateListener.onStateChanged(position, item);
                }
            });
            // Key-based clicks from selectable holders go to clickListener, the same listener that
            // action holders report to.
            selectHolder.setClickHandler((v, pos, key) -> {
                if (clickListener != null) {
                    clickListener.onItemClick(v, pos, key);
                }
            });
        } else if (holder instanceof EditableViewHolder) {
            ((EditableViewHolder) holder).setChangeHandler((position, item) -> {
                if (selectionListener != null) {
                    selectionListener.onItemChanged(position, item);
                }
            });
        } else if (holder instanceof ActionViewHolder) {
            ((ActionViewHolder) holder).setClickHandler((v, pos, key) -> {
                if (clickListener != null) {
                    clickListener.onItemClick(v, pos, key);
                }
            });
        }
        // Holders of any other type are returned with no handlers attached.
        return holder;
    }

    ClickableItemAdapter(GroupChannel channel, ViewConfig config, AdapterOptions options) {
        // Copies the caller's config through the builder and forces clicks on, so the config
        // passed up differs from the one the caller gave.
        super(channel, new ViewConfig.ViewConfigBuilder(config)
                .setClickEnabled(true)
                .build(), options);
    }
}
