/*
 * Dagger component that wires TrainByChapterActivity from TrainByChapterModule's model binding,
 * the AppComponent's bindings and the view supplied to the builder.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.TrainByChapterModule;
import com.example.lejiaxueche.mvp.contract.TrainByChapterContract;
import com.example.lejiaxueche.mvp.ui.activity.TrainByChapterActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = TrainByChapterModule.class, dependencies = AppComponent.class)
public interface TrainByChapterComponent {
    void inject(TrainByChapterActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The bound instance is what any TrainByChapterContract.View request in this graph
         * receives, so other members can get it by that type.
         */
        @BindsInstance
        Builder view(TrainByChapterContract.View view);

        Builder appComponent(AppComponent appComponent);

        TrainByChapterComponent build();
    }
}
