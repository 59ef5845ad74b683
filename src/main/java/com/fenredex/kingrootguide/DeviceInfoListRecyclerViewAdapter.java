/*
 * Feeds a RecyclerView one row per DeviceInfoData, in list order: onCreateViewHolder inflates
 * deviceinfo_item through the activity's layout inflater and wraps it, with the context, in a
 * DeviceInfoListViewHolder, and onBindViewHolder puts the entry's title and description into that
 * holder's text views.
 */
package com.fenredex.kingrootguide;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Shows DeviceInfo's rows, one per entry in the given order, binding each title and description
 * into a DeviceInfoListViewHolder.
 */
public class DeviceInfoListRecyclerViewAdapter extends RecyclerView.Adapter<DeviceInfoListViewHolder> {

    Activity activity;
    /**
     * Held by reference, not copied, and read live by getItemCount and onBindViewHolder, so a
     * change to the list shows only after the RecyclerView is notified of it.
     */
    List<DeviceInfoData> data;
    Context mContext;

    public DeviceInfoListRecyclerViewAdapter(Activity activity, List<DeviceInfoData> data, Context mContext) {
        this.activity = activity;
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    public DeviceInfoListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false the row takes its layout params from the parent, but
        // RecyclerView attaches it itself.
        View v = activity.getLayoutInflater().inflate(R.layout.deviceinfo_item, parent, false);
        return new DeviceInfoListViewHolder(v, mContext);
    }

    @Override
    public void onBindViewHolder(DeviceInfoListViewHolder holder, int position) {
        holder.title.setText(data.get(position).title);
        holder.description.setText(data.get(position).description);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * One row: a title and its value.
     */
    public static class DeviceInfoData {

        String title, description;

        public DeviceInfoData(String title, String description) {
            this.title = title;
            this.description = description;
        }
    }
}
