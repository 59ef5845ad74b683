/*
 * Stand-in for the CardProvider of MaterialList (com.dexafree.materialList): holds a card's layout,
 * texts, image and divider, and shows them in a view inflated from that layout, the image loaded
 * with Picasso.
 */
package com.dexafree.materialList.card;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dexafree.materialList.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class CardProvider {

    Card.Builder builder;
    private int layout, titleGravity, descriptionGravity, drawable;
    private String title, description;
    private OnImageConfigListener drawableConfiguration;
    private boolean dividerVisible;

    public CardProvider setLayout(int layout) {
        this.layout = layout;
        return this;
    }

    public CardProvider setTitle(String title) {
        this.title = title;
        return this;
    }

    public CardProvider setTitleGravity(int titleGravity) {
        this.titleGravity = titleGravity;
        return this;
    }

    public CardProvider setDescription(String description) {
        this.description = description;
        return this;
    }

    public CardProvider setDescriptionGravity(int descriptionGravity) {
        this.descriptionGravity = descriptionGravity;
        return this;
    }

    public CardProvider setDrawable(int drawable) {
        this.drawable = drawable;
        return this;
    }

    public CardProvider setDrawableConfiguration(OnImageConfigListener drawableConfiguration) {
        this.drawableConfiguration = drawableConfiguration;
        return this;
    }

    public CardProvider setDividerVisible(boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
        return this;
    }

    public Card.Builder endConfig() {
        return builder;
    }

    public int getLayout() {
        return layout;
    }

    /**
     * Fills a view inflated from getLayout() with this card's texts, image and divider.
     */
    public void render(View view) {
        TextView titleView = view.findViewById(R.id.card_title);
        titleView.setText(title);
        titleView.setGravity(titleGravity);
        TextView descriptionView = view.findViewById(R.id.card_description);
        descriptionView.setText(description);
        descriptionView.setGravity(descriptionGravity);
        view.findViewById(R.id.card_divider).setVisibility(dividerVisible ? View.VISIBLE : View.GONE);

        RequestCreator requestCreator = Picasso.with(view.getContext()).load(drawable);
        if (drawableConfiguration != null) {
            drawableConfiguration.onImageConfigure(requestCreator);
        }
        requestCreator.into((ImageView) view.findViewById(R.id.card_image));
    }

    public interface OnImageConfigListener {
        void onImageConfigure(@NonNull RequestCreator requestCreator);
    }
}
