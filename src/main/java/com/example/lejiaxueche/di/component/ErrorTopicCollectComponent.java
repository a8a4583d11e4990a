/*
 * Wires ErrorTopicCollectActivity: ErrorTopicCollectModule's bindings and AppComponent's exposed
 * objects are combined with the view given to the builder and injected into the activity.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.ErrorTopicCollectModule;
import com.example.lejiaxueche.mvp.contract.ErrorTopicCollectContract;
import com.example.lejiaxueche.mvp.ui.activity.ErrorTopicCollectActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ErrorTopicCollectModule.class, dependencies = AppComponent.class)
public interface ErrorTopicCollectComponent {
    void inject(ErrorTopicCollectActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(ErrorTopicCollectContract.View view);

        Builder appComponent(AppComponent appComponent);

        ErrorTopicCollectComponent build();
    }
}
