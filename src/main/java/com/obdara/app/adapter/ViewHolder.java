/*
 * Caches each looked-up child view of one row by id in a SparseArray, so findViewById runs once
 * per id that is found; CommonAdapter sets position before every bind.
 */
package com.obdara.app.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表行的视图缓存
 */
public class ViewHolder {

    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();
    int position;

    ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public int getPosition() {
        return position;
    }
}
