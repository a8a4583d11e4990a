// Stand-in for MVPArms (com.jess.arms), written for this app: Application holding the AppComponent.
package com.jess.arms.base;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;

public abstract class BaseApplication extends Application {
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppComponent = createAppComponent();
        registerActivityLifecycleCallbacks(mAppComponent.appManager());
    }

    /**
     * The app's own configuration: the OkHttp client, base URL and so on.
     */
    protected abstract AppComponent createAppComponent();

    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
