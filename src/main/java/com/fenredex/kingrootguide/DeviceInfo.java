/*
 * Lists build properties of the device in a scrolling list with dividers. onCreate sets up a
 * vertical RecyclerView and hands it an adapter built from fill_with_DeviceInfoData. That method
 * turns Build fields into title and value pairs of the adapter's DeviceInfoData type, in a fixed
 * order. It also derives a release name from the API level. Nothing updates the list after it is
 * created.
 */
package com.fenredex.kingrootguide;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfo extends AppCompatActivity {

    RecyclerView recyclerViewDeviceInfo;
    DeviceInfoListRecyclerViewAdapter adapterDeviceInfo;
    /**
     * Static, and set to the application context rather than the activity, so code elsewhere can
     * reach it without holding this activity.
     */
    public static Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deviceinfo);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mContext = getApplicationContext();

        // Inicializa la vista para el Recycler View
        recyclerViewDeviceInfo = (RecyclerView) findViewById(R.id.deviceinfo_recyclerview);

        // A vertical list built with the application context.
        recyclerViewDeviceInfo.setLayoutManager(new LinearLayoutManager(mContext));

        // The adapter gets the activity, the full row list and the application context; the list
        // is built once here.
        adapterDeviceInfo = new DeviceInfoListRecyclerViewAdapter(this,fill_with_DeviceInfoData(),mContext);
        recyclerViewDeviceInfo.setAdapter(adapterDeviceInfo);

        // Draws a line between rows.
        recyclerViewDeviceInfo.addItemDecoration( new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));
    }

    /**
     * Builds the rows fresh from Build on each call; the list order is the display order.
     */
    public List<DeviceInfoListRecyclerViewAdapter.DeviceInfoData> fill_with_DeviceInfoData() {

        List<DeviceInfoListRecyclerViewAdapter.DeviceInfoData> data = new ArrayList<>();
        String versioncodescodename;

        int versionAPI = Build.VERSION.SDK_INT;

        // Same mapping idea as in CheckRoot but it also covers 24: SDK_INT 24 gives "Nougat",
        // while 25 or anything below 9 gives "antigua".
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
            case 24:
                versioncodescodename = "Nougat";
                break;
            default:
                versioncodescodename = "antigua";
        }

        // Eleven rows, each a title and the matching Build value or derived string.
        DeviceInfoListRecyclerViewAdapter.DeviceInfoData current = new DeviceInfoListRecyclerViewAdapter.DeviceInfoData("Brand", Build.BRAND);
        data.add(current);
        current = new DeviceInfoListRecyclerViewAdapter.DeviceInfoData("Device", Build.DEVICE);
        data.add(current);
        current = new DeviceInfoListRecyclerViewAdapter.DeviceInfoData("Model", Build.MODEL);
        data.add(current);
        current = new DeviceInfoListRecyclerViewAdapter.DeviceInfoData("Product", Build.PRODUCT);
        data.add(current);
        current = new DeviceInfoListRecyclerViewAdapter.DeviceInfoData("Board", Build.BOARD);
        data.add(current);
        current = new DeviceInfoListRecyclerViewAdapter.DeviceInfoData("OS", versioncodescodename);
        data.add(current);
        // The API level as a number in text, e.g. "22".
        current = new DeviceInfoListRecyclerViewAdapter.DeviceInfoData("API", String.valueOf(Build.VERSION.SDK_INT));
        data.add(current);
        // Joins release and incremental build; release "7.0" with incremental "abc" shows as "7.0,
        // Inc: 'abc'".
        current = new DeviceInfoListRecyclerViewAdapter.DeviceInfoData("Build release", Build.VERSION.RELEASE + ", Inc: '" + Build.VERSION.INCREMENTAL + "'");
        data.add(current);
        current = new DeviceInfoListRecyclerViewAdapter.DeviceInfoData("Display build", Build.DISPLAY);
        data.add(current);
        current = new DeviceInfoListRecyclerViewAdapter.DeviceInfoData("Finger print", Build.FINGERPRINT);
        data.add(current);
        current = new DeviceInfoListRecyclerViewAdapter.DeviceInfoData("Build ID", Build.ID);
        data.add(current);

        return data;

    }


}
