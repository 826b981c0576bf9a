// Stand-in for cn.addapp.pickers' City: a named city holding its counties.
package cn.addapp.pickers.entity;

import java.util.ArrayList;
import java.util.List;

public class City extends Area {
    private List<County> counties = new ArrayList<>();

    public City() { }
    public City(String areaName) { super(areaName); }

    public List<County> getCounties() { return counties; }
    public void setCounties(List<County> counties) { this.counties = counties; }
}
