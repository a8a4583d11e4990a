/*
 * Gives MainActivity its dependencies from MainModule, from what AppComponent exposes and from the
 * view bound in the builder.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.MainModule;
import com.example.lejiaxueche.mvp.contract.MainContract;
import com.example.lejiaxueche.mvp.ui.activity.MainActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Module bindings with this scope are created once per built component and reused within it.
 */
@ActivityScope
@Component(modules = MainModule.class, dependencies = AppComponent.class)
public interface MainComponent {
    void inject(MainActivity view);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(MainContract.View view);

        Builder appComponent(AppComponent appComponent);

        MainComponent build();
    }
}
