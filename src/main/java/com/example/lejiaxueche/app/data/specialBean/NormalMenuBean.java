/*
 * Pairs a drawable resource id with a label, both set only by the constructor because there are no
 * setters.
 */
package com.example.lejiaxueche.app.data.specialBean;

/**
 * A menu cell: icon resource and name.
 */
public class NormalMenuBean {
    private int icon;
    private String name;

    public NormalMenuBean(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
