/*
 * Activity-scoped Dagger component for TrainingPreviousMoreActivity. It draws on
 * TrainingPreviousMoreModule and the AppComponent dependency. The builder takes the contract view
 * through @BindsInstance, together with the app component, and both are set before build() creates
 * the component.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.TrainingPreviousMoreModule;
import com.example.lejiaxueche.mvp.contract.TrainingPreviousMoreContract;
import com.example.lejiaxueche.mvp.ui.activity.TrainingPreviousMoreActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = TrainingPreviousMoreModule.class, dependencies = AppComponent.class)
public interface TrainingPreviousMoreComponent {
    void inject(TrainingPreviousMoreActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(TrainingPreviousMoreContract.View view);

        Builder appComponent(AppComponent appComponent);

        TrainingPreviousMoreComponent build();
    }
}
