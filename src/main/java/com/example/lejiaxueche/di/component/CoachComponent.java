/*
 * Dagger component tying CoachActivity to CoachModule and AppComponent; the builder takes the
 * view, and inject() fills the activity's dependencies.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.CoachModule;
import com.example.lejiaxueche.mvp.contract.CoachContract;
import com.example.lejiaxueche.mvp.ui.activity.CoachActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CoachModule.class, dependencies = AppComponent.class)
public interface CoachComponent {
    void inject(CoachActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(CoachContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Each call returns a new component, and so a fresh set of activity-scoped objects.
         */
        CoachComponent build();
    }
}
