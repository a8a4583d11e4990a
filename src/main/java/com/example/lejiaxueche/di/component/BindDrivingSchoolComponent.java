/*
 * Dagger component for BindDrivingSchoolActivity, built from BindDrivingSchoolModule, the
 * AppComponent dependency and the bound view, and used to inject the activity.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.BindDrivingSchoolModule;
import com.example.lejiaxueche.mvp.contract.BindDrivingSchoolContract;
import com.example.lejiaxueche.mvp.ui.activity.BindDrivingSchoolActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BindDrivingSchoolModule.class, dependencies = AppComponent.class)
public interface BindDrivingSchoolComponent {
    void inject(BindDrivingSchoolActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(BindDrivingSchoolContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Checks that view(...) and appComponent(...) were both supplied, throws
         * IllegalStateException otherwise, then returns a new graph.
         */
        BindDrivingSchoolComponent build();
    }
}
