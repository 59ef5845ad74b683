/*
 * Holds one list row's views, found once by id when the holder is created so the adapter can fill
 * them without searching again.
 */
package com.fenredex.kingrootguide;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DeviceInfoListViewHolder extends RecyclerView.ViewHolder  {

    TextView title, description;
    ImageView imageView;
    RelativeLayout item_relativelayout;

    /**
     * The Context parameter is not used in the shown body; only the view's children are looked up.
     */
    DeviceInfoListViewHolder(View itemView, Context mContext) {

        super(itemView);

        title = (TextView) itemView.findViewById(R.id.item_title_text);
        description = (TextView) itemView.findViewById(R.id.item_child_text);
        item_relativelayout = (RelativeLayout) itemView.findViewById(R.id.item_relativelayout);
        imageView = (ImageView) itemView.findViewById(R.id.item_imageview);
    }





}
