/*
 * Package-private, raw-typed RecyclerView.Adapter base with no members of its own.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

abstract class PlainBaseAdapter extends RecyclerView.Adapter { }
