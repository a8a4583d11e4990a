package com.example.lejiaxueche.app.listener;

import java.util.List;

/**
 * 过滤结果回调
 * Receives the list left after an adapter's filter has run.
 */
public interface FilterListener {
    void getFilterData(List<String> list);
}
