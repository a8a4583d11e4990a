package com.example.lejiaxueche.mvp.model.bean.exam;

import java.util.List;

/**
 * An icon category on the icon skill screen: name, number of icons and preview drawables. Built on
 * the client.
 */
public class IconSkillBean {
    private String skillName;
    private String count;
    private List<Integer> resIds;

    public IconSkillBean(String skillName, String count, List<Integer> resIds) {
        this.skillName = skillName;
        this.count = count;
        this.resIds = resIds;
    }

    public String getSkillName() {
        return skillName;
    }

    public String getCount() {
        return count;
    }

    public List<Integer> getResIds() {
        return resIds;
    }
}
