/*
 * Fragment-scoped Dagger component for MineFragment that combines MineModule, AppComponent's
 * exposed objects and the bound MineContract.View, then injects the fragment.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.MineModule;
import com.example.lejiaxueche.mvp.contract.MineContract;
import com.example.lejiaxueche.mvp.ui.fragment.MineFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = MineModule.class, dependencies = AppComponent.class)
public interface MineComponent {
    void inject(MineFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The given object answers every MineContract.View request in the graph; a null argument
         * is rejected.
         */
        @BindsInstance
        Builder view(MineContract.View view);

        Builder appComponent(AppComponent appComponent);

        MineComponent build();
    }
}
