/*
 * Stand-in for the Card of MaterialList (com.dexafree.materialList), which no registry serves with
 * this API: a tag and the CardProvider that shows the card.
 */
package com.dexafree.materialList.card;

import android.content.Context;

public class Card {

    private final Object tag;
    private final CardProvider provider;

    private Card(Builder builder) {
        tag = builder.tag;
        provider = builder.provider;
    }

    public Object getTag() {
        return tag;
    }

    public CardProvider getProvider() {
        return provider;
    }

    public static class Builder {

        private Object tag;
        private CardProvider provider;

        public Builder(Context context) {
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public CardProvider withProvider(CardProvider provider) {
            this.provider = provider;
            provider.builder = this;
            return provider;
        }

        public Card build() {
            return new Card(this);
        }
    }
}
