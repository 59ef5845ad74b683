/*
 * Stand-in for MaterialList's OnDismissCallback (com.dexafree.materialList): told of a card that
 * a swipe took off the list.
 */
package com.dexafree.materialList.listeners;

import android.support.annotation.NonNull;

import com.dexafree.materialList.card.Card;

public interface OnDismissCallback {
    void onDismiss(@NonNull Card card, int position);
}
