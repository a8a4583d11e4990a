/*
 * Dagger component that wires SubjectOneFragment from SubjectOneModule's model binding, the
 * AppComponent's bindings and the builder-supplied view.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.SubjectOneModule;
import com.example.lejiaxueche.mvp.contract.SubjectOneContract;
import com.example.lejiaxueche.mvp.ui.fragment.SubjectOneFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * FragmentScope ties any scoped binding here to one component instance, so building anew per
 * fragment gives fresh scoped objects.
 */
@FragmentScope
@Component(modules = SubjectOneModule.class, dependencies = AppComponent.class)
public interface SubjectOneComponent {
    void inject(SubjectOneFragment view);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(SubjectOneContract.View view);

        Builder appComponent(AppComponent appComponent);

        SubjectOneComponent build();
    }
}
