package com.example.lejiaxueche.app.data.specialBean;

/**
 * A licence type on the question bank screen: type 0 for the car group with icon and licences,
 * type 1 for the others.
 */
public class CarTypeBean {
    private int type;
    private int icon;
    private String name;
    private String licences;

    public CarTypeBean(int type, int icon, String name, String licences) {
        this.type = type;
        this.icon = icon;
        this.name = name;
        this.licences = licences;
    }

    public int getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getLicences() {
        return licences;
    }
}
