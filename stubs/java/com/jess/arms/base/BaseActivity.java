// Stand-in for MVPArms (com.jess.arms), written for this app: base of the MVP activities.
package com.jess.arms.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;

import org.simple.eventbus.EventBus;

import javax.inject.Inject;

import butterknife.ButterKnife;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * onCreate: the screen's Dagger component injects {@link #mPresenter}, the layout from
 * {@link #initView} is set and bound by ButterKnife, the activity joins the EventBus, then
 * {@link #initData} runs. onDestroy undoes it and destroys the presenter.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {
    @Inject
    protected P mPresenter;
    private final PublishSubject<Object> mDestroyed = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        setContentView(initView(savedInstanceState));
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mDestroyed.onComplete();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    /**
     * Completes when the activity is destroyed (see RxLifecycleUtils).
     */
    public Observable<Object> destroyed() {
        return mDestroyed;
    }

    public abstract void setupActivityComponent(AppComponent appComponent);

    /**
     * @return the layout to set
     */
    public abstract int initView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);
}
