/*
 * Dagger component for FailPointContentActivity, combining FailPointContentModule, the dependency
 * AppComponent and the bound view, then injecting the activity with them.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.FailPointContentModule;
import com.example.lejiaxueche.mvp.contract.FailPointContentContract;
import com.example.lejiaxueche.mvp.ui.activity.FailPointContentActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FailPointContentModule.class, dependencies = AppComponent.class)
public interface FailPointContentComponent {
    void inject(FailPointContentActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(FailPointContentContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Returns a new component each time, each with its own activity-scoped objects; throws
         * IllegalStateException if view or appComponent is unset.
         */
        FailPointContentComponent build();
    }
}
