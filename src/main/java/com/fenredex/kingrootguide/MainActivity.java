/*
 * Opens the app with a list of six cards and routes each tap to an action. onCreate sets up the
 * toolbar, gives the list a slide-in animation, fills it through fillArray and then installs the
 * click listener. The listener chooses by the card's position, so it depends on the order in which
 * fillArray adds the cards. Taps open the explanation screen, an external store page, the root
 * check, the device info screen, this app's store listing or a share dialog.
 */
package com.fenredex.kingrootguide;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.Toast;

import com.dexafree.materialList.card.Card;
import com.dexafree.materialList.card.CardProvider;
import com.dexafree.materialList.listeners.OnDismissCallback;
import com.dexafree.materialList.listeners.RecyclerItemClickListener;
import com.dexafree.materialList.view.MaterialListView;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

public class MainActivity extends AppCompatActivity {

    private Context mContext;
    private MaterialListView mListView;
    ImageButton rootbutton;
    /**
     * Added to the end of the share text and also used as the share chooser's title.
     */
    public static String URI_votam = "http://play.google.com/store/apps/details?id=com.example.kingrootguide";
    String TAG = "kingrootguide";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if(toolbar != null){
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(R.string.app_name);
        }
        
        // The activity itself, used to start activities and show toasts.
        mContext = this;
        mListView = (MaterialListView) findViewById(R.id.material_listview);
        // New cards slide in from the left; adding and removing each take 300 ms.
        mListView.setItemAnimator(new SlideInLeftAnimator());
        mListView.getItemAnimator().setAddDuration(300);
        mListView.getItemAnimator().setRemoveDuration(300);
        
        // Cards are in the list before the listeners are attached.
        fillArray();

        // Swiping a card away triggers nothing beyond the list's own handling.
        mListView.setOnDismissCallback(new OnDismissCallback() {
            @Override
            public void onDismiss(@NonNull Card card, int i) {

            }
        });

        mListView.addOnItemTouchListener(new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull final Card card, final int position) {
                // Positions follow the card order in fillArray: 0 explanation, 1 banner, 2 root
                // check, 3 device info, 4 rate, 5 share.
                switch (position){
                    case 1: {
                        Locale myLocale;
                        // API 24 and up report a locale list, so the first entry is used; older
                        // levels use the single locale field.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            myLocale = mContext.getResources().getConfiguration().getLocales().get(0);
                        } else {
                            myLocale = mContext.getResources().getConfiguration().locale;
                        }
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        // The locale text becomes the hl parameter, e.g. a Spanish Spain locale
                        // gives "hl=es_ES".
                        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.partnerapp&hl=" + myLocale.toString() + "&referrer=utm_source%3Dpartner%26utm_medium%3Dbanner"));
                        startActivity(i);
                        break;
                    }
                    case 2:
                        mContext.startActivity(new Intent(MainActivity.this, CheckRoot.class));
                        break;
                    case 0:
                        mContext.startActivity(new Intent(MainActivity.this, WhatIsKingroot.class));
                        break;
                    case 3:
                        mContext.startActivity(new Intent(MainActivity.this, DeviceInfo.class));
                        break;
                    case 4: {
                        // A market: link to this app's own package, opened by whatever store app
                        // handles that scheme.
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        // The store opens as a separate document task and is kept out of this
                        // app's back stack.
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            mContext.startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            // With no app for market: links, the same listing opens as a web page
                            // instead.
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                        }
                        break;
                    }
                    case 5: {
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        // Share body is the localized text, a blank line, then the link.
                        String coscompartit = getString(R.string.sharebodytext) +
                                "\n\n" + URI_votam;

                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.sharesubject));
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, coscompartit);
                        // Always shows the app picker; the link text is its title.
                        startActivity(Intent.createChooser(sharingIntent, URI_votam));
                        break;
                    }
                }
            }

            @Override
            public void onItemLongClick(@NonNull Card card, int position) {
                // Long press only logs the card's tag and shows a short toast; position is
                // ignored.
                Log.d("LONG_CLICK", "" + card.getTag());
                Toast.makeText(mContext, "LONG ITEM CLICK", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds six cards in the order the click handler expects and adds them to the list in one
     * call at the end. Every card except the banner uses the same image-and-buttons layout with
     * right-aligned title and text.
     */
    private void fillArray() {
        List<Card> cards = new ArrayList<>();
        String title;
        String description;

        title = getString(R.string.whatis) + " KingRoot";
        description = getString(R.string.whatisdescription);

        CardProvider provider = new Card.Builder(this)
                .setTag("BASIC_IMAGE_BUTTON_CARD")
                .withProvider(new CardProvider())
                .setLayout(R.layout.material_basic_image_buttons_card_layout)
                .setTitle(title)
                .setTitleGravity(Gravity.END)
                .setDescription(description)
                .setDescriptionGravity(Gravity.END)
                .setDrawable(R.drawable.kingrootescudo2)
                .setDrawableConfiguration(new CardProvider.OnImageConfigListener() {
                    @Override
                    public void onImageConfigure(@NonNull RequestCreator requestCreator) {
                        // Picasso scales the icon to 150 by 150 pixels and crops the center to
                        // fill it.
                        requestCreator.rotate(0).resize(150, 150).centerCrop();
                    }
                });
        Card card = provider.endConfig().build();

        cards.add(card);

        provider.setDividerVisible(true);

        // The banner card has empty title and description, so it shows only its image.
        title = "";
        description = "";

        provider = new Card.Builder(this)
                .setTag("BIG_IMAGE_CARD")
                .withProvider(new CardProvider())
                .setLayout(R.layout.material_big_image_card_layout)
                .setTitle(title)
                .setTitleGravity(Gravity.END)
                .setDescription(description)
                .setDescriptionGravity(Gravity.END)
                .setDrawable(R.drawable.molexplore_320x50)
                .setDrawableConfiguration(new CardProvider.OnImageConfigListener() {
                    @Override
                    public void onImageConfigure(@NonNull RequestCreator requestCreator) {
                            // The banner image is scaled to fit its view's size instead of a fixed
                            // size.
                            requestCreator.rotate(0).fit();
                    }
                });
        card = provider.endConfig().build();

        cards.add(card);

        provider.setDividerVisible(true);

        title = getString(R.string.checkroot);
        description = getString(R.string.checkdeviceisrooted);

        provider = new Card.Builder(this)
                .setTag("BASIC_IMAGE_BUTTON_CARD")
                .withProvider(new CardProvider())
                .setLayout(R.layout.material_basic_image_buttons_card_layout)
                .setTitle(title)
                .setTitleGravity(Gravity.END)
                .setDescription(description)
                .setDescriptionGravity(Gravity.END)
                .setDrawable(R.drawable.checkroot)
                .setDrawableConfiguration(new CardProvider.OnImageConfigListener() {
                    @Override
                    public void onImageConfigure(@NonNull RequestCreator requestCreator) {
                        requestCreator.rotate(0).resize(150, 150).centerCrop();
                    }
                });

        card = provider.endConfig().build();

        cards.add(card);

        provider.setDividerVisible(true);

        title = getString(R.string.deviceinfo);
        description = getString(R.string.deviceinfodetails);

        provider = new Card.Builder(this)
                .setTag("BASIC_IMAGE_BUTTON_CARD")
                .withProvider(new CardProvider())
                .setLayout(R.layout.material_basic_image_buttons_card_layout)
                .setTitle(title)
                .setTitleGravity(Gravity.END)
                .setDescription(description)
                .setDescriptionGravity(Gravity.END)
                .setDrawable(R.drawable.deviceinfo)
                .setDrawableConfiguration(new CardProvider.OnImageConfigListener() {
                    @Override
                    public void onImageConfigure(@NonNull RequestCreator requestCreator) {
                        requestCreator.rotate(0).resize(150, 150).centerCrop();
                    }
                });
        card = provider.endConfig().build();

        cards.add(card);

        provider.setDividerVisible(true);

        title = getString(R.string.rateus);
        description = getString(R.string.rateusdescription);

        provider = new Card.Builder(this)
                .setTag("BASIC_IMAGE_BUTTON_CARD")
                .withProvider(new CardProvider())
                .setLayout(R.layout.material_basic_image_buttons_card_layout)
                .setTitle(title)
                .setTitleGravity(Gravity.END)
                .setDescription(description)
                .setDescriptionGravity(Gravity.END)
                .setDrawable(R.drawable.rateus)
                .setDrawableConfiguration(new CardProvider.OnImageConfigListener() {
                    @Override
                    public void onImageConfigure(@NonNull RequestCreator requestCreator) {
                        requestCreator.rotate(0).resize(150, 150).centerCrop();
                    }
                });
        card = provider.endConfig().build();

        cards.add(card);

        provider.setDividerVisible(true);

        title = getString(R.string.share);
        description = getString(R.string.sharedescription);

        provider = new Card.Builder(this)
                .setTag("BASIC_IMAGE_BUTTON_CARD")
                .withProvider(new CardProvider())
                .setLayout(R.layout.material_basic_image_buttons_card_layout)
                .setTitle(title)
                .setTitleGravity(Gravity.END)
                .setDescription(description)
                .setDescriptionGravity(Gravity.END)
                .setDrawable(R.drawable.share)
                .setDrawableConfiguration(new CardProvider.OnImageConfigListener() {
                    @Override
                    public void onImageConfigure(@NonNull RequestCreator requestCreator) {
                        requestCreator.rotate(0).resize(150, 150).centerCrop();
                    }
                });
        card = provider.endConfig().build();

        cards.add(card);

        provider.setDividerVisible(true);
        // The list stays empty until this single call adds all six cards.
        mListView.getAdapter().addAll(cards);
    }
}
