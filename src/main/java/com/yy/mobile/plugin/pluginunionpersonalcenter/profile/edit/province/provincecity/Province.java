package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.province.provincecity;

import java.util.List;

/**
 * A province of provinces_citys.xml: id and name as in the file, and its cities in file order.
 */
public class Province {
    private String id;
    private String name;
    /**
     * Null until setCityList is called. The list is stored as given, so later changes by the
     * caller show here.
     */
    private List<City> cityList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<City> getCityList() {
        return cityList;
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }
}
