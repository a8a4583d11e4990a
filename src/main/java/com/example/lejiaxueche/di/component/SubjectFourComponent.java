/*
 * Dagger component for SubjectFourFragment, joining SubjectFourModule's model binding,
 * AppComponent's bindings and the view given to the builder.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.SubjectFourModule;
import com.example.lejiaxueche.mvp.contract.SubjectFourContract;
import com.example.lejiaxueche.mvp.ui.fragment.SubjectFourFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = SubjectFourModule.class, dependencies = AppComponent.class)
public interface SubjectFourComponent {
    void inject(SubjectFourFragment view);

    @Component.Builder
    interface Builder {

        /**
         * Registers the given instance as the SubjectFourContract.View for this graph, so classes
         * built here can receive it.
         */
        @BindsInstance
        Builder view(SubjectFourContract.View view);

        Builder appComponent(AppComponent appComponent);

        SubjectFourComponent build();
    }
}
