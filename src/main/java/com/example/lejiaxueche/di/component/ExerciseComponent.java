/*
 * Dagger component for ExerciseActivity that merges ExerciseModule with AppComponent and the bound
 * ExerciseContract.View and injects the result into the activity.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.ExerciseModule;
import com.example.lejiaxueche.mvp.contract.ExerciseContract;
import com.example.lejiaxueche.mvp.ui.activity.ExerciseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ExerciseModule.class, dependencies = AppComponent.class)
public interface ExerciseComponent {
    void inject(ExerciseActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(ExerciseContract.View view);

        Builder appComponent(AppComponent appComponent);

        ExerciseComponent build();
    }
}
