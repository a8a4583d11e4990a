/*
 * Wires AppointCoachActivity: the builder takes the screen's view and the app-wide AppComponent,
 * and inject() hands the activity what AppointCoachModule and AppComponent can provide.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.AppointCoachModule;
import com.example.lejiaxueche.mvp.contract.AppointCoachContract;
import com.example.lejiaxueche.mvp.ui.activity.AppointCoachActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Scoped bindings are created once per built component, so each build gives a new set.
 */
@ActivityScope
@Component(modules = AppointCoachModule.class, dependencies = AppComponent.class)
public interface AppointCoachComponent {
    void inject(AppointCoachActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AppointCoachContract.View view);

        Builder appComponent(AppComponent appComponent);

        AppointCoachComponent build();
    }
}
