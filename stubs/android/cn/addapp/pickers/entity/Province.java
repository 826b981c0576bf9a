// Stand-in for cn.addapp.pickers' Province: a named province holding its cities.
package cn.addapp.pickers.entity;

import java.util.ArrayList;
import java.util.List;

public class Province extends Area {
    private List<City> cities = new ArrayList<>();

    public List<City> getCities() { return cities; }
}
