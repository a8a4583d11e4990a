package com.example.lejiaxueche.app.data.bean;

import java.util.List;

/**
 * Sign-ups of a training tour: their count and the avatars of the students.
 */
public class TrainingSignUpBean {
    private int participantsCount;
    private List<String> avatarUrlList;

    public int getParticipantsCount() {
        return participantsCount;
    }

    public List<String> getAvatarUrlList() {
        return avatarUrlList;
    }
}
