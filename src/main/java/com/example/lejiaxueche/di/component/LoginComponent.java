/*
 * Dagger component for LoginActivity built from LoginModule, AppComponent and the bound
 * LoginContract.View, and used to inject the activity.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.LoginModule;
import com.example.lejiaxueche.mvp.contract.LoginContract;
import com.example.lejiaxueche.mvp.ui.activity.LoginActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {
    void inject(LoginActivity view);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(LoginContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if view(...) or appComponent(...) was not called; otherwise
         * returns a new graph.
         */
        LoginComponent build();
    }
}
