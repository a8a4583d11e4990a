/*
 * Empty MVP contract for order details; both interfaces only inherit IView and IModel.
 */
package com.example.lejiaxueche.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface OrderDetailsContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
