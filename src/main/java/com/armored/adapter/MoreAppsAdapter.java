/*
 * Turns each app of a MoreAppsModel into a TextView row from item_moreapps, reading count and
 * items from the model's live list on every call rather than from a copy. A recycled convertView
 * is reused as the row, and getView replaces both its text and its click listener, so a reused row
 * never keeps another app's link.
 */
package com.armored.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.armored.model.MoreAppsModel;

import royal.princess.wedding.dressUp.makeup.doll.girl.fashion.game.R;

/**
 * One grid item per app of the list; a tap opens that app's link.
 */
public class MoreAppsAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final MoreAppsModel mMoreAppsModel;

    public MoreAppsAdapter(Activity activity, MoreAppsModel moreAppsModel) {
        mActivity = activity;
        mMoreAppsModel = moreAppsModel;
    }

    @Override
    public int getCount() {
        return mMoreAppsModel.getApps().size();
    }

    @Override
    public MoreAppsModel.App getItem(int position) {
        return mMoreAppsModel.getApps().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to an app only while the list is not
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView item = (TextView) convertView;
        if (item == null) {
            item = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.item_moreapps, parent, false);
        }
        final MoreAppsModel.App app = getItem(position);
        item.setText(app.getName());
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no installed app can open the link, ActivityNotFoundException is dropped, so
                // the tap does nothing instead of crashing.
                try {
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getLink())));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
        return item;
    }
}
