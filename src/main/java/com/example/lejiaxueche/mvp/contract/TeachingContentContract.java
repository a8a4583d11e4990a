package com.example.lejiaxueche.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Declares empty View and Model interfaces that add nothing beyond IView and IModel.
 */
public interface TeachingContentContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
