/*
 * Gives ExamRouteActivity its dependencies from ExamRouteModule, from AppComponent's provision
 * methods and from the view bound in the builder.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.ExamRouteModule;
import com.example.lejiaxueche.mvp.contract.ExamRouteContract;
import com.example.lejiaxueche.mvp.ui.activity.ExamRouteActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ExamRouteModule.class, dependencies = AppComponent.class)
public interface ExamRouteComponent {
    void inject(ExamRouteActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ExamRouteContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Returns a new component, or throws IllegalStateException if view(...) or
         * appComponent(...) was left out.
         */
        ExamRouteComponent build();
    }
}
