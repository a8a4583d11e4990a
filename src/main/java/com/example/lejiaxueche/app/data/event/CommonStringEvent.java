package com.example.lejiaxueche.app.data.event;

/**
 * 通用字符串事件
 * Carries a chosen text and its position in the full list, e.g. the sponsor picked in SponsorDialog.
 */
public class CommonStringEvent {
    public int type;
    public String value;
    public int index;

    public CommonStringEvent(int type, String value, int index) {
        this.type = type;
        this.value = value;
        this.index = index;
    }
}
