/*
 * Builds the dependency graph for DrivingSchoolIntroActivity from DrivingSchoolIntroModule and
 * AppComponent, with the screen's view bound as an instance, and injects the activity with it.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.DrivingSchoolIntroModule;
import com.example.lejiaxueche.mvp.contract.DrivingSchoolIntroContract;
import com.example.lejiaxueche.mvp.ui.activity.DrivingSchoolIntroActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = DrivingSchoolIntroModule.class, dependencies = AppComponent.class)
public interface DrivingSchoolIntroComponent {
    void inject(DrivingSchoolIntroActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(DrivingSchoolIntroContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException when view(...) or appComponent(...) is missing; otherwise
         * returns a new component.
         */
        DrivingSchoolIntroComponent build();
    }
}
