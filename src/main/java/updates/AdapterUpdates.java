/*
 * Forwards each insert, remove, move and change that a list diff reports to the matching notify
 * call on the RecyclerView adapter, one to one, so only the affected rows are rebound or animated.
 */
package updates;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Hands a diff's updates to the adapter.
 */
public final class AdapterUpdates implements ListUpdateCallback {
    public final RecyclerView.Adapter adapter;
    public final int kind;

    public AdapterUpdates(RecyclerView.Adapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onInserted(int position, int count) {
        adapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        adapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        // The payload is passed through unchanged, so the adapter can rebind part of a row instead
        // of all of it.
        adapter.notifyItemRangeChanged(position, count, payload);
    }
}
