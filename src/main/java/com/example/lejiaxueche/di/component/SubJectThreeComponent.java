/*
 * Dagger component for SubJectThreeFragment that gets its model from SubJectThreeModule, shared
 * objects from AppComponent and the view through the builder.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.SubJectThreeModule;
import com.example.lejiaxueche.mvp.contract.SubJectThreeContract;
import com.example.lejiaxueche.mvp.ui.fragment.SubJectThreeFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = SubJectThreeModule.class, dependencies = AppComponent.class)
public interface SubJectThreeComponent {
    void inject(SubJectThreeFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the passed instance as SubJectThreeContract.View so other graph members can
         * request it by that type.
         */
        @BindsInstance
        Builder view(SubJectThreeContract.View view);

        Builder appComponent(AppComponent appComponent);

        SubJectThreeComponent build();
    }
}
