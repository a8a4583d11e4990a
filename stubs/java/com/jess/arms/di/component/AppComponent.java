// Stand-in for MVPArms (com.jess.arms), written for this app: app-wide Dagger component the screens' components depend on.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Built once by the Application (see BaseApplication#createAppComponent).
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    Application application();

    IRepositoryManager repositoryManager();

    Gson gson();

    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();

    AppManager appManager();

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        /**
         * The client every Retrofit service uses.
         */
        @BindsInstance
        Builder okHttpClient(OkHttpClient client);

        /**
         * Base URL of Retrofit; requests normally get their host from the Domain-Name header.
         */
        @BindsInstance
        Builder baseUrl(HttpUrl baseUrl);

        AppComponent build();
    }
}
