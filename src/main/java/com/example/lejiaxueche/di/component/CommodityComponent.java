/*
 * Supplies CommodityActivity with objects from CommodityModule, from AppComponent's provision
 * methods and from the view bound at build time.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.CommodityModule;
import com.example.lejiaxueche.mvp.contract.CommodityContract;
import com.example.lejiaxueche.mvp.ui.activity.CommodityActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Any module binding with this scope is made once per component instance and shared among the
 * injections into it.
 */
@ActivityScope
@Component(modules = CommodityModule.class, dependencies = AppComponent.class)
public interface CommodityComponent {
    void inject(CommodityActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CommodityContract.View view);

        Builder appComponent(AppComponent appComponent);

        CommodityComponent build();
    }
}
