/*
 * Backs a list view with plain text rows built in code, one per string. The row count tolerates a
 * null list, so the other lookups are only reached for positions below a non-zero count.
 */
package com.sl.qcpdj.ui.update;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The lines of an update's description, one row each.
 */
public class UpdateAdapter extends BaseAdapter {
    private final List<String> lines;
    private final Context context;

    public UpdateAdapter(List<String> lines, Context context) {
        this.lines = lines;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list shows as empty, so the list never asks getItem or getView for a row.
        return lines == null ? 0 : lines.size();
    }

    @Override
    public Object getItem(int position) {
        return lines.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when it is a TextView. The padding is in pixels, 8 on each side.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setPadding(8, 8, 8, 8);
        textView.setText(lines.get(position));
        return textView;
    }
}
