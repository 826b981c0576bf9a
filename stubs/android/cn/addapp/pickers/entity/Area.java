// Stand-in for cn.addapp.pickers' area entity base: an id and a name (Province, City, County).
package cn.addapp.pickers.entity;

public abstract class Area {
    private String areaId, areaName;

    public Area() { }
    public Area(String areaName) { this.areaName = areaName; }

    public String getAreaId() { return areaId; }
    public void setAreaId(String areaId) { this.areaId = areaId; }
    public String getAreaName() { return areaName; }
    public void setAreaName(String areaName) { this.areaName = areaName; }
    @Override public String toString() { return areaName; }
}
