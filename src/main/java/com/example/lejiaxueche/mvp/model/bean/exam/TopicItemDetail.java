package com.example.lejiaxueche.mvp.model.bean.exam;

import org.litepal.crud.LitePalSupport;

/**
 * One question of a downloaded question bank for a licence type (rank_type) and subject, stored
 * with LitePal.
 */
public class TopicItemDetail extends LitePalSupport {
    private int rank_type;
    private int subject;
}
