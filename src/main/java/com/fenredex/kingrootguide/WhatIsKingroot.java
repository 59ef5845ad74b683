/*
 * Shows an explanatory screen: it sets up a toolbar with an up button, fills a scrollable text
 * view with HTML-formatted paragraphs from a string resource, and wires a button to open an
 * article in the browser. The click handler reads the device's current language at click time and
 * picks one of the static article addresses at the bottom of the class, so changing the system
 * language changes the target without recreating the screen.
 */
package com.fenredex.kingrootguide;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public class WhatIsKingroot extends AppCompatActivity {

    LinearLayout LLwhatiskingroot;
    TextView textparrafos;
    Button buttonrootinfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call, otherwise those lookups return
        // null and the casts and listener setup below fail.
        setContentView(R.layout.whatiskingroot);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is only non-null here because setSupportActionBar ran on the
        // previous line.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        LLwhatiskingroot = (LinearLayout) findViewById(R.id.LLwhatiskingroot);

        textparrafos = (TextView) findViewById(R.id.textparrafos);

        String textehtml = "";
        try {
            // Encodes the resource to UTF-8 bytes and decodes them back; if that ever threw, the
            // stack trace is logged and textehtml keeps its empty initial value, so the view shows
            // nothing instead of the screen crashing.
            textehtml = new String(getString(R.string.parrafos).getBytes("UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Html.fromHtml turns tags in the resource into styled spans, so the paragraphs can carry
        // bold text, links or line breaks.
        textparrafos.setText(Html.fromHtml(textehtml));
        // ScrollingMovementMethod lets the TextView scroll its own text when the paragraphs are
        // taller than the view.
        textparrafos.setMovementMethod(new ScrollingMovementMethod());

        buttonrootinfo=(Button)findViewById(R.id.buttonrootinfo);
        buttonrootinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent;

                // Open the article in the device language, English otherwise
                String lang = Locale.getDefault().getLanguage();
                // getLanguage gives only the lowercase language code without the region, so
                // "pt_BR" and "pt_PT" both give "pt" and get URL_ptbr; an unlisted code such as
                // "ja" drops to the default branch.
                switch (lang) {
                    case "ar":
                        browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL_ar));
                        startActivity(browserIntent);
                        break;
                    case "de":
                        browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL_de));
                        startActivity(browserIntent);
                        break;
                    case "en":
                        browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL_en));
                        startActivity(browserIntent);
                        break;
                    case "es":
                        browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL_es));
                        startActivity(browserIntent);
                        break;
                    case "fr":
                        browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL_fr));
                        startActivity(browserIntent);
                        break;
                    case "it":
                        browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL_it));
                        startActivity(browserIntent);
                        break;
                    case "pt":
                        browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL_ptbr));
                        startActivity(browserIntent);
                        break;
                    case "ru":
                        browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL_ru));
                        startActivity(browserIntent);
                        break;
                    default:
                        browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL_en));
                        startActivity(browserIntent);
                        break;
                }
            }
        });
    }
    /**
     * Static and non-final, so one set of addresses is shared by every instance and is read from
     * the anonymous click listener each time it fires.
     */
    static String URL_ar="http://blog.example/2016/05/kingroot-root-androd-in-arabic.html";
    static String URL_de="http://blog.example/2016/05/kingroot-root-methode-fur-android-handy.html";
    static String URL_en="http://blog.example/2016/05/kingroot-all-android-phones-and-tablets.html";
    static String URL_es="http://blog.example/2016/05/kingroot-para-root-celulares-y-tablets.html";
    static String URL_fr="http://blog.example/2016/05/kingroot-methode-root-telephone-android.html";
    static String URL_it="http://blog.example/2016/05/metodo-di-root-per-il-telefono-android.html";
    static String URL_ptbr="http://blog.example/2016/05/kingroot-root-celular-com-android-e.html";
    static String URL_ru="http://blog.example/2016/05/kingroot-root-andorid-russian.html";
}
