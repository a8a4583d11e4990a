/*
 * Empty MVP contract for the newbie guide; View and Model add nothing to IView and IModel.
 */
package com.example.lejiaxueche.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface NewbieGuideContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
