package com.example.lejiaxueche.app;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DaggerAppComponent;

import org.litepal.LitePal;

import java.io.InputStream;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * The application: builds the app-wide component, whose OkHttp client routes every request by its
 * Domain-Name header (Glide's pictures too), and opens the LitePal question store.
 */
public class App extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
    }

    /**
     * The base URL is only a fallback: the models register the hosts with RetrofitUrlManager.
     */
    @Override
    protected AppComponent createAppComponent() {
        OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder()).build();
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
        return DaggerAppComponent.builder()
                .application(this)
                .okHttpClient(client)
                .baseUrl(HttpUrl.get("https://backend.example/"))
                .build();
    }
}
