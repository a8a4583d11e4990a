/*
 * Dagger component for ContractActivity, joining ContractModule, the dependency AppComponent and
 * the view handed to the builder, then injecting the activity.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.ContractModule;
import com.example.lejiaxueche.mvp.contract.ContractContract;
import com.example.lejiaxueche.mvp.ui.activity.ContractActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ContractModule.class, dependencies = AppComponent.class)
public interface ContractComponent {
    void inject(ContractActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Makes this object available wherever ContractContract.View is needed in the graph; a
         * null argument is rejected with an exception.
         */
        @BindsInstance
        Builder view(ContractContract.View view);

        Builder appComponent(AppComponent appComponent);

        ContractComponent build();
    }
}
