package com.example.lejiaxueche.app.data.event;

/**
 * 通知事件
 * Posted on the event bus; type says what happened (1-4 subject tab, 5 question bank switched,
 * 6 school review committed, 7 payment success, 8 AI course evaluated).
 */
public class NoticeEvent {
    public int type;

    public NoticeEvent(int type) {
        this.type = type;
    }
}
