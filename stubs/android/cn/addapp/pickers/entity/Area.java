// Stand-in for cn.addapp.pickers' area entity base: a name (Province, City, County).
package cn.addapp.pickers.entity;

public abstract class Area {
    private String areaName;

    public String getAreaName() { return areaName; }
    @Override public String toString() { return areaName; }
}
