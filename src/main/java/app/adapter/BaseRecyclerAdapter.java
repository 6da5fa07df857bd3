/*
 * Gives several adapters in this package one shared, package-private, raw-typed
 * RecyclerView.Adapter superclass.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

abstract class BaseRecyclerAdapter extends RecyclerView.Adapter { }
