// Stand-in for cn.addapp.pickers' AddressPicker: province | city (| county) lists; 确定 reports the picked place.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.entity.Area;
import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

public class AddressPicker extends BasePicker {
    public interface OnAddressPickListener { void onAddressPicked(Province province, City city, County county); }

    private final ArrayList<Province> provinces;
    private boolean hideCounty;
    private int pi, ci, ki;
    private OnAddressPickListener listener;
    private Column pCol, cCol, kCol;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces == null ? new ArrayList<>() : provinces;
    }

    public void setHideCounty(boolean hide) { hideCounty = hide; }
    public void setOnAddressPickListener(OnAddressPickListener l) { listener = l; }

    /** Preselects by name; "河南" matches "河南省" and the other way round. */
    public void setSelectedItem(String province, String city, String county) {
        pi = Math.max(0, find(provinces, province));
        ci = Math.max(0, find(cities(), city));
        ki = Math.max(0, find(counties(), county));
    }

    private static int find(List<? extends Area> list, String name) {
        if (name == null || name.isEmpty()) return -1;
        for (int i = 0; i < list.size(); i++) {
            String n = list.get(i).getAreaName();
            if (n != null && (n.startsWith(name) || name.startsWith(n))) return i;
        }
        return -1;
    }

    private List<City> cities() {
        return pi < provinces.size() && provinces.get(pi).getCities() != null ? provinces.get(pi).getCities() : new ArrayList<>();
    }

    private List<County> counties() {
        List<City> c = cities();
        return ci < c.size() && c.get(ci).getCounties() != null ? c.get(ci).getCounties() : new ArrayList<>();
    }

    private static List<String> names(List<? extends Area> list) {
        List<String> l = new ArrayList<>();
        for (Area a : list) l.add(a.getAreaName());
        return l;
    }

    @Override protected View makeBody() {
        pCol = new Column(5, i -> { pi = i; ci = 0; ki = 0; cCol.set(names(cities()), 0); if (kCol != null) kCol.set(names(counties()), 0); });
        cCol = new Column(5, i -> { ci = i; ki = 0; if (kCol != null) kCol.set(names(counties()), 0); });
        pCol.set(names(provinces), pi);
        cCol.set(names(cities()), ci);
        if (hideCounty) return row(pCol, cCol);
        kCol = new Column(5, i -> ki = i);
        kCol.set(names(counties()), ki);
        return row(pCol, cCol, kCol);
    }

    @Override protected void onSubmit() {
        if (listener == null || provinces.isEmpty()) return;
        List<City> c = cities();
        List<County> k = counties();
        listener.onAddressPicked(provinces.get(pi), ci < c.size() ? c.get(ci) : null,
                hideCounty || ki >= k.size() ? null : k.get(ki));
    }
}
