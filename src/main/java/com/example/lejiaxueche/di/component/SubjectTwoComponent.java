/*
 * Dagger component for SubjectTwoFragment, drawing the model from SubjectTwoModule, app-wide
 * objects from AppComponent and the view from the builder.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.SubjectTwoModule;
import com.example.lejiaxueche.mvp.contract.SubjectTwoContract;
import com.example.lejiaxueche.mvp.ui.fragment.SubjectTwoFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = SubjectTwoModule.class, dependencies = AppComponent.class)
public interface SubjectTwoComponent {
    void inject(SubjectTwoFragment fragment);

    /**
     * Requires both this view and the AppComponent before build; the generated builder rejects a
     * build with either missing.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SubjectTwoContract.View view);

        Builder appComponent(AppComponent appComponent);

        SubjectTwoComponent build();
    }
}
