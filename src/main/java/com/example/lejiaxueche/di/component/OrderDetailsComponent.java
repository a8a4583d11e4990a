/*
 * Dagger component, scoped to the activity, that injects OrderDetailsActivity using
 * OrderDetailsModule and the AppComponent dependency. The builder binds the OrderDetailsContract
 * view directly, and both it and the app component are set before build().
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.OrderDetailsModule;
import com.example.lejiaxueche.mvp.contract.OrderDetailsContract;
import com.example.lejiaxueche.mvp.ui.activity.OrderDetailsActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = OrderDetailsModule.class, dependencies = AppComponent.class)
public interface OrderDetailsComponent {
    void inject(OrderDetailsActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(OrderDetailsContract.View view);

        Builder appComponent(AppComponent appComponent);

        OrderDetailsComponent build();
    }
}
