/*
 * Shows whether the device looks rooted, next to its manufacturer, model, Android release and a
 * release name picked from the API level. onCreate reads the device details first, then asks the
 * RootChecker library for the verdict and calls rootsi or rootno. Both of those look up the same
 * views, fill them, color the status text, pick a padlock image and start a blinking animation on
 * the status view. RootPermissions and findBinary form a second test: it checks build tags and
 * searches a fixed list of directories for an su file.
 */
package com.fenredex.kingrootguide;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.rootchecker.RootChecker;

import java.io.File;

public class CheckRoot extends AppCompatActivity{

    RelativeLayout LLprogrescicle = null;
    TextView checkfabricante,checkmodel,checkversionnumber,checkversioncodescodename,checkrootokornotok;
    /**
     * These start from Build when the activity object is created, and getDeviceDetails reads them
     * again; versioncodescodename is set only by getDeviceDetails and is null until it runs.
     */
    String modelo = Build.MODEL,fabricante = Build.MANUFACTURER,versionandroid = Build.VERSION.RELEASE,versioncodescodename;
    String TAG = "kingrootguide";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Turns on the toolbar's up arrow; getSupportActionBar returns the toolbar installed on
        // the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Must run before rootsi or rootno, because both copy versioncodescodename into a text
        // view.
        getDeviceDetails();

        // The verdict comes from the RootChecker library, not from findBinary; both branches fill
        // the same views and differ only in status text, color and padlock image.
        if (RootChecker.isDeviceRooted()) {
            rootsi();
        } else {
            rootno();
        }

    }

    /**
     * A build whose TAGS contain "test-keys" is shown as rooted with no file check; otherwise the
     * verdict depends on whether findBinary finds an su file.
     */
    public void RootPermissions(){
        try {

            String buildTags = android.os.Build.TAGS;
            if (buildTags != null && buildTags.contains("test-keys")) {
                rootsi();
            }else {
                try{
                    isRooted();
                    // findBinary is called again here only for the log line, so this path searches
                    // the directories up to three times.
                    Log.d(TAG,"ROOOOOOOOOOOOOOOOOO" + findBinary("su"));
                    if(findBinary("su")){
                        rootsi();
                    }else{
                        rootno();
                    }
                }catch (Exception e) {
                    LLprogrescicle.setVisibility(View.INVISIBLE);
                    rootno();
                }
            }
        }catch (Exception e){
        }

    }

    /**
     * Looks the views up again on every call and stores them in the fields; checkrootokornotok
     * must be assigned before blinkroot, which animates that field.
     */
    public void rootno(){

        checkfabricante = (TextView) findViewById(R.id.textviewcheckfabricante);
        checkmodel = (TextView) findViewById(R.id.textviewcheckmodel);
        checkversionnumber = (TextView) findViewById(R.id.textviewcheckversionumber);
        checkversioncodescodename = (TextView) findViewById(R.id.textviewcheckversioncodescodename);
        checkrootokornotok = (TextView) findViewById(R.id.textviewcheckrootokornotok);
        ImageView infoview1 = (ImageView) findViewById(R.id.Imagecheckroot1);

        checkfabricante.setText(fabricante);
        checkmodel.setText(modelo);
        checkversionnumber.setText(versionandroid);
        checkversioncodescodename.setText(versioncodescodename);
        checkrootokornotok.setText(R.string.RootNotOK);
        // Red status text with the not-rooted string.
        checkrootokornotok.setTextColor(Color.parseColor("#FF0000"));
        blinkroot();
        infoview1.setImageResource(R.drawable.padlocklocked);

    }

    private static boolean isRooted() {
        return findBinary("su");
    }

    /**
     * Builds each candidate path by joining a directory and the name; for "su", the third entry
     * gives "/system/xbin/su". Returns true at the first existing file and false when none of the
     * eight exists.
     */
    public static boolean findBinary(String binaryName) {
        boolean found = false;
        if (!found) {
            String[] places = {"/sbin/", "/system/bin/", "/system/xbin/",
                    "/data/local/xbin/", "/data/local/bin/",
                    "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/"};
            for (String where : places) {
                // Only existence is tested, not whether the file can be executed.
                if (new File(where + binaryName).exists()) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Same steps as rootno, but with the rooted string, its own color and the unlocked padlock.
     */
    public void rootsi(){

        checkfabricante = (TextView) findViewById(R.id.textviewcheckfabricante);
        checkmodel = (TextView) findViewById(R.id.textviewcheckmodel);
        checkversionnumber = (TextView) findViewById(R.id.textviewcheckversionumber);
        checkversioncodescodename = (TextView) findViewById(R.id.textviewcheckversioncodescodename);
        checkrootokornotok = (TextView) findViewById(R.id.textviewcheckrootokornotok);
        ImageView infoview1 = (ImageView) findViewById(R.id.Imagecheckroot1);

        checkfabricante.setText(fabricante);
        checkmodel.setText(modelo);
        checkversionnumber.setText(versionandroid);
        checkversioncodescodename.setText(versioncodescodename);
        checkrootokornotok.setText(R.string.RootOK);
        checkrootokornotok.setTextColor(Color.parseColor("#77b040"));
        blinkroot();
        infoview1.setImageResource(R.drawable.padlockunlocked);
    }

    public void getDeviceDetails(){

        fabricante = Build.MANUFACTURER;
        modelo = Build.MODEL;
        versionandroid = Build.VERSION.RELEASE;
        int versionAPI = Build.VERSION.SDK_INT;

        // Maps API levels 9 to 23 to a name; SDK_INT 22 gives "Lollipop", while 24 and anything
        // below 9 fall to "old version".
        switch (versionAPI) {
            case 9:
                versioncodescodename = "Gingerbread";
                break;
            case 10:
                versioncodescodename = "Gingerbread";
                break;
            case 11:
                versioncodescodename = "Honeycomb";
                break;
            case 12:
                versioncodescodename = "Honeycomb";
                break;
            case 13:
                versioncodescodename = "Honeycomb";
                break;
            case 14:
                versioncodescodename = "Ice cream";
                break;
            case 15:
                versioncodescodename = "Ice cream";
                break;
            case 16:
                versioncodescodename = "Jelly Bean";
                break;
            case 17:
                versioncodescodename = "Jelly Bean";
                break;
            case 18:
                versioncodescodename = "Jelly Bean";
                break;
            case 19:
                versioncodescodename = "Kitkat";
                break;
            case 20:
                versioncodescodename = "KitKatWatch";
                break;
            case 21:
                versioncodescodename = "Lollipop";
                break;
            case 22:
                versioncodescodename = "Lollipop";
                break;
            case 23:
                versioncodescodename = "Marshmallow";
                break;
            default:
                versioncodescodename = "old version";
        }

    }

    /**
     * Must be called after checkrootokornotok has been assigned, since it animates that view
     * directly.
     */
    public void blinkroot(){

        // Fades the status from invisible to opaque over 150 ms after a 20 ms offset; REVERSE with
        // INFINITE then fades it back and forth forever, which makes it blink.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(150); //You can manage the blinking time with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        checkrootokornotok.startAnimation(anim);

    }

}
