/*
 * Fragment-scoped Dagger component for CommunityFragment: it combines CommunityModule, the exposed
 * parts of AppComponent and the bound CommunityContract.View, and injects them into the fragment.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.CommunityModule;
import com.example.lejiaxueche.mvp.contract.CommunityContract;
import com.example.lejiaxueche.mvp.ui.fragment.CommunityFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = CommunityModule.class, dependencies = AppComponent.class)
public interface CommunityComponent {
    void inject(CommunityFragment view);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(CommunityContract.View view);

        Builder appComponent(AppComponent appComponent);

        CommunityComponent build();
    }
}
