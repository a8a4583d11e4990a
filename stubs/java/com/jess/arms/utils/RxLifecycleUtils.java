// Stand-in for MVPArms (com.jess.arms), written for this app: ends a request chain with its screen.
package com.jess.arms.utils;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IView;

import io.reactivex.ObservableTransformer;

public class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    /**
     * The chain is disposed (and completes) when the view, a BaseActivity or BaseFragment, is
     * destroyed; any other view leaves it as it is.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        if (view instanceof BaseActivity) {
            return upstream -> upstream.takeUntil(((BaseActivity<?>) view).destroyed());
        }
        if (view instanceof BaseFragment) {
            return upstream -> upstream.takeUntil(((BaseFragment<?>) view).destroyed());
        }
        return upstream -> upstream;
    }
}
