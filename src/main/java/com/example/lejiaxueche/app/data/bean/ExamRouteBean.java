package com.example.lejiaxueche.app.data.bean;

/**
 * One route of an exam site.
 */
public class ExamRouteBean {
    private String routeName;
    private String routeDesc;

    public String getRouteName() {
        return routeName;
    }

    public String getRouteDesc() {
        return routeDesc;
    }
}
