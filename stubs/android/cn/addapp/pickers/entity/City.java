// Stand-in for cn.addapp.pickers' City: a named city holding its counties.
package cn.addapp.pickers.entity;

import java.util.ArrayList;
import java.util.List;

public class City extends Area {
    private List<County> counties = new ArrayList<>();

    public List<County> getCounties() { return counties; }
}
