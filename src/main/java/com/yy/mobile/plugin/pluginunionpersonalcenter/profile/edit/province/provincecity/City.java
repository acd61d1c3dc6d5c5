package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.province.provincecity;

/**
 * A city of provinces_citys.xml: its numeric id (kept as the attribute's string) and name.
 */
public class City {
    /**
     * Both fields stay null until their setters run; nothing here checks that the id is numeric.
     */
    private String id;
    private String name;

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
}
