/*
 * Dagger component for PaySureActivity that joins PaySureModule's model binding, the
 * AppComponent's shared bindings and the builder's view, then fills the activity's injected
 * members.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.PaySureModule;
import com.example.lejiaxueche.mvp.contract.PaySureContract;
import com.example.lejiaxueche.mvp.ui.activity.PaySureActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PaySureModule.class, dependencies = AppComponent.class)
public interface PaySureComponent {
    void inject(PaySureActivity view);

    @Component.Builder
    interface Builder {

        /**
         * Makes the given instance injectable as PaySureContract.View anywhere in this graph.
         */
        @BindsInstance
        Builder view(PaySureContract.View view);

        Builder appComponent(AppComponent appComponent);

        PaySureComponent build();
    }
}
