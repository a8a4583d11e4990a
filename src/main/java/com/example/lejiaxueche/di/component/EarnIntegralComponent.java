/*
 * Dagger component for EarnIntegralActivity that provides EarnIntegralModule's bindings,
 * AppComponent's exposed objects and the bound view, and injects them into the activity.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.EarnIntegralModule;
import com.example.lejiaxueche.mvp.contract.EarnIntegralContract;
import com.example.lejiaxueche.mvp.ui.activity.EarnIntegralActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = EarnIntegralModule.class, dependencies = AppComponent.class)
public interface EarnIntegralComponent {
    void inject(EarnIntegralActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(EarnIntegralContract.View view);

        /**
         * Needed before build(); the graph can use only what AppComponent declares as provision
         * methods.
         */
        Builder appComponent(AppComponent appComponent);

        EarnIntegralComponent build();
    }
}
