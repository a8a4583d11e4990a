/*
 * Dagger component for VideoPlayerActivity, joining VideoPlayerModule's model binding,
 * AppComponent's app-wide bindings and the view set on the builder.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.VideoPlayerModule;
import com.example.lejiaxueche.mvp.contract.VideoPlayerContract;
import com.example.lejiaxueche.mvp.ui.activity.VideoPlayerActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = VideoPlayerModule.class, dependencies = AppComponent.class)
public interface VideoPlayerComponent {
    void inject(VideoPlayerActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(VideoPlayerContract.View view);

        /**
         * The AppComponent gives this graph the bindings it exposes; build fails if it was not
         * supplied.
         */
        Builder appComponent(AppComponent appComponent);

        VideoPlayerComponent build();
    }
}
