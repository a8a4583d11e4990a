/*
 * Supplies FailPointActivity with what FailPointModule binds, what AppComponent exposes and the
 * view given at build time.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.FailPointModule;
import com.example.lejiaxueche.mvp.contract.FailPointContract;
import com.example.lejiaxueche.mvp.ui.activity.FailPointActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FailPointModule.class, dependencies = AppComponent.class)
public interface FailPointComponent {
    void inject(FailPointActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view passed here is used for every FailPointContract.View request in the graph;
         * passing null throws NullPointerException.
         */
        @BindsInstance
        Builder view(FailPointContract.View view);

        Builder appComponent(AppComponent appComponent);

        FailPointComponent build();
    }
}
