package com.dalmelor.silknets.travel.ui.helper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * An {@link ItemTouchHelper.Callback} that hands drags of a list to its
 * {@link ItemTouchHelperAdapter}. Only rows whose view holder implements
 * {@link ItemTouchHelperViewHolder} can be dragged, up and down, and only onto rows of the same
 * view type. A drag starts when the screen calls ItemTouchHelper.startDrag (long press and swipe
 * are off); when the finger lifts, the row is told with its position and the adapter gets
 * onDragTouchUp.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter mAdapter;
    /**
     * Remembers the last active state, because the idle call is ignored below and clearView needs
     * to know whether a drag ended.
     */
    private int mActionState = ItemTouchHelper.ACTION_STATE_IDLE;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Rows of other holders get no flags, so they cannot be dragged.
        if (!(viewHolder instanceof ItemTouchHelperViewHolder)) {
            return makeMovementFlags(0, 0);
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning false leaves the adapter untouched, so headers, footers and pois of different
        // types never swap.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // The adapter must move the item and notify; true tells ItemTouchHelper that the move
        // happened.
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Not reached: swipe flags are 0 and swiping is off.
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The idle change is skipped, so mActionState keeps DRAG until clearView reads it.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            mActionState = actionState;
            if (viewHolder instanceof ItemTouchHelperViewHolder) {
                ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Read after super.clearView; it is NO_POSITION (-1) if the item is no longer in the
        // adapter.
        int position = viewHolder.getAdapterPosition();
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemClear(position);
        }
        // Only the end of a drag reports onDragTouchUp; the reset below keeps a later clearView
        // from reporting it again.
        if (mActionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            mAdapter.onDragTouchUp(position);
        }
        mActionState = ItemTouchHelper.ACTION_STATE_IDLE;
    }
}
