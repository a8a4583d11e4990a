/*
 * Activity-scoped Dagger component that injects TrainingSignUpActivity using TrainingSignUpModule
 * and the AppComponent dependency. The builder binds the TrainingSignUpContract view instance, and
 * the app component must be given before build() is called.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.TrainingSignUpModule;
import com.example.lejiaxueche.mvp.contract.TrainingSignUpContract;
import com.example.lejiaxueche.mvp.ui.activity.TrainingSignUpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = TrainingSignUpModule.class, dependencies = AppComponent.class)
public interface TrainingSignUpComponent {
    void inject(TrainingSignUpActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(TrainingSignUpContract.View view);

        Builder appComponent(AppComponent appComponent);

        TrainingSignUpComponent build();
    }
}
