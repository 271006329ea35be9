/*
 * Feeds a list widget from an internal list: getView inflates the row layout only when no recycled
 * view is given, keeps a ViewHolder in the row's tag, stamps the current position on it and passes
 * it with the item to the subclass's bindItem.
 */
package com.obdara.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 通用适配器：每行加载 layoutId，由 bindItem 绑定数据
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    private final LayoutInflater inflater;
    private final int layoutId;
    private final List<T> datas = new ArrayList<>();

    public CommonAdapter(Context context, int layoutId) {
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    protected abstract void bindItem(ViewHolder holder, T item);

    /**
     * Neither addAll nor clear calls notifyDataSetChanged, so the list on screen changes only once
     * that is called.
     */
    public void addAll(Collection<T> items) {
        datas.addAll(items);
    }

    public void clear() {
        datas.clear();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    /**
     * 位置超出列表时返回 null
     */
    @Override
    public T getItem(int position) {
        return position >= 0 && position < datas.size() ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing the parent with attachToRoot false applies its layout params without adding
            // the row, which the list does itself.
            convertView = inflater.inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.position = position;
        bindItem(holder, getItem(position));
        return convertView;
    }
}
