/*
 * Provides AppointSimulatorActivity with its dependencies: AppointSimulatorModule's bindings,
 * whatever AppComponent exposes, and the view given to the builder.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.AppointSimulatorModule;
import com.example.lejiaxueche.mvp.contract.AppointSimulatorContract;
import com.example.lejiaxueche.mvp.ui.activity.AppointSimulatorActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AppointSimulatorModule.class, dependencies = AppComponent.class)
public interface AppointSimulatorComponent {
    void inject(AppointSimulatorActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AppointSimulatorContract.View view);

        /**
         * Required: only objects returned by AppComponent's provision methods are visible here,
         * and build() fails if this call was skipped.
         */
        Builder appComponent(AppComponent appComponent);

        AppointSimulatorComponent build();
    }
}
