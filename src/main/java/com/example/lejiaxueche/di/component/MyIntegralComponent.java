/*
 * Dagger component for MyIntegralActivity joining MyIntegralModule, the provision methods of
 * AppComponent and the bound view, and filling the activity's injected fields.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.MyIntegralModule;
import com.example.lejiaxueche.mvp.contract.MyIntegralContract;
import com.example.lejiaxueche.mvp.ui.activity.MyIntegralActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MyIntegralModule.class, dependencies = AppComponent.class)
public interface MyIntegralComponent {
    void inject(MyIntegralActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MyIntegralContract.View view);

        /**
         * Must be set before build(), which otherwise throws IllegalStateException; only what
         * AppComponent exposes becomes usable here.
         */
        Builder appComponent(AppComponent appComponent);

        MyIntegralComponent build();
    }
}
