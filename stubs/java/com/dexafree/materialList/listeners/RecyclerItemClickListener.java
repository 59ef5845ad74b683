/*
 * Stand-in for MaterialList's RecyclerItemClickListener (com.dexafree.materialList): turns a tap or
 * a long press on a card of a MaterialListView into a call with that card and its position.
 */
package com.dexafree.materialList.listeners;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.dexafree.materialList.card.Card;
import com.dexafree.materialList.view.MaterialListView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private final MaterialListView listView;
    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(MaterialListView listView, OnItemClickListener listener) {
        this.listView = listView;
        this.listener = listener;
        gestureDetector = new GestureDetector(listView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                int position = positionUnder(e);
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemLongClick(cardAt(position), position);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
        if (gestureDetector.onTouchEvent(e)) {
            int position = positionUnder(e);
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(cardAt(position), position);
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private int positionUnder(MotionEvent e) {
        View child = listView.findChildViewUnder(e.getX(), e.getY());
        return child == null ? RecyclerView.NO_POSITION : listView.getChildAdapterPosition(child);
    }

    private Card cardAt(int position) {
        return listView.getAdapter().getCard(position);
    }

    public interface OnItemClickListener {
        void onItemClick(@NonNull Card card, int position);

        void onItemLongClick(@NonNull Card card, int position);
    }
}
