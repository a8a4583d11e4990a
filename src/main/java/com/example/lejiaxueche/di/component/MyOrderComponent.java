/*
 * Supplies MyOrderActivity with objects from MyOrderModule, from AppComponent and from the view
 * bound at build time.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.MyOrderModule;
import com.example.lejiaxueche.mvp.contract.MyOrderContract;
import com.example.lejiaxueche.mvp.ui.activity.MyOrderActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MyOrderModule.class, dependencies = AppComponent.class)
public interface MyOrderComponent {
    void inject(MyOrderActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds this object as MyOrderContract.View for the whole graph; passing null throws
         * NullPointerException before build() is reached.
         */
        @BindsInstance
        Builder view(MyOrderContract.View view);

        Builder appComponent(AppComponent appComponent);

        MyOrderComponent build();
    }
}
