/*
 * Dagger component that injects SecretActivity, using SecretModule for the model, AppComponent for
 * app-wide objects and the view bound in the builder.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.SecretModule;
import com.example.lejiaxueche.mvp.contract.SecretContract;
import com.example.lejiaxueche.mvp.ui.activity.SecretActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SecretModule.class, dependencies = AppComponent.class)
public interface SecretComponent {
    void inject(SecretActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(SecretContract.View view);

        /**
         * The AppComponent must expose whatever this graph needs from it, or Dagger compilation
         * fails.
         */
        Builder appComponent(AppComponent appComponent);

        SecretComponent build();
    }
}
