/*
 * Builds and injects the graph for ChangeTopicStorageActivity, taking bindings from
 * ChangeTopicStorageModule and from what AppComponent exposes, with the screen's view bound by the
 * builder.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.ChangeTopicStorageModule;
import com.example.lejiaxueche.mvp.contract.ChangeTopicStorageContract;
import com.example.lejiaxueche.mvp.ui.activity.ChangeTopicStorageActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ChangeTopicStorageModule.class, dependencies = AppComponent.class)
public interface ChangeTopicStorageComponent {
    void inject(ChangeTopicStorageActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The instance passed here is what every request for ChangeTopicStorageContract.View
         * receives; it may not be null.
         */
        @BindsInstance
        Builder view(ChangeTopicStorageContract.View view);

        Builder appComponent(AppComponent appComponent);

        ChangeTopicStorageComponent build();
    }
}
