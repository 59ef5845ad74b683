/*
 * Stand-in for MaterialList's MaterialListView (com.dexafree.materialList): a vertical RecyclerView
 * of cards, which a sideways swipe dismisses and whose taps reach an OnItemClickListener.
 */
package com.dexafree.materialList.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;

import com.dexafree.materialList.listeners.OnDismissCallback;
import com.dexafree.materialList.listeners.RecyclerItemClickListener;

public class MaterialListView extends RecyclerView {

    public MaterialListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MaterialListAdapter());
    }

    @Override
    public MaterialListAdapter getAdapter() {
        return (MaterialListAdapter) super.getAdapter();
    }

    public void setOnDismissCallback(final OnDismissCallback callback) {
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder, @NonNull ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
                int position = viewHolder.getAdapterPosition();
                callback.onDismiss(getAdapter().remove(position), position);
            }
        }).attachToRecyclerView(this);
    }

    public void addOnItemTouchListener(RecyclerItemClickListener.OnItemClickListener listener) {
        addOnItemTouchListener(new RecyclerItemClickListener(this, listener));
    }
}
