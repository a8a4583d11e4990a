package com.example.lejiaxueche.app.data.bean;

/**
 * A review label and whether the user has picked it. Built on the client, not read from JSON.
 */
public class LabelsStateBean {
    private String labels;
    private boolean selected;

    public LabelsStateBean(String labels, boolean selected) {
        this.labels = labels;
        this.selected = selected;
    }

    public String getLabels() {
        return labels;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
