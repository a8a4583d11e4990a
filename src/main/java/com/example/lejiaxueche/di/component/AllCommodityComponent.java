/*
 * Dagger component for AllCommodityActivity: it joins AllCommodityModule, the objects AppComponent
 * exposes and the bound view, then injects them into the activity.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.AllCommodityModule;
import com.example.lejiaxueche.mvp.contract.AllCommodityContract;
import com.example.lejiaxueche.mvp.ui.activity.AllCommodityActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AllCommodityModule.class, dependencies = AppComponent.class)
public interface AllCommodityComponent {
    void inject(AllCommodityActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AllCommodityContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Fails with IllegalStateException unless both view(...) and appComponent(...) were set
         * before this call.
         */
        AllCommodityComponent build();
    }
}
