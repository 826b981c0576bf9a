// Stand-in for cn.addapp.pickers' SinglePicker: a dialog listing the items; 确定 reports the tapped one.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.addapp.pickers.listeners.OnItemPickListener;

public class SinglePicker<T> extends BasePicker {
    private final List<T> items;
    private int selected;
    private OnItemPickListener<T> listener;
    private Column column;

    public SinglePicker(Activity activity, T[] items) { this(activity, Arrays.asList(items)); }
    public SinglePicker(Activity activity, List<T> items) { super(activity); this.items = new ArrayList<>(items); }

    public void setSelectedIndex(int index) {
        selected = clamp(index, items.size());
        if (column != null) column.select(selected);
    }

    public void setOnItemPickListener(OnItemPickListener<T> l) { listener = l; }

    @Override protected View makeBody() {
        column = new Column(items.size(), i -> selected = i);
        List<String> labels = new ArrayList<>();
        for (T t : items) labels.add(String.valueOf(t));
        column.set(labels, selected);
        return row(column);
    }

    @Override protected void onSubmit() {
        if (listener != null && !items.isEmpty()) listener.onItemPicked(selected, items.get(selected));
    }
}
