// Stand-in for LitePal (org.litepal), written for this app: a query with its where conditions.
package org.litepal;

import java.util.List;

public class FluentQuery {
    private final String[] mConditions;

    FluentQuery(String[] conditions) {
        mConditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.find(modelClass, mConditions);
    }
}
