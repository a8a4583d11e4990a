/*
 * Builds the dependency graph for AnswerSkillActivity from AnswerSkillModule plus the provision
 * methods of AppComponent, and writes the results into the activity's @Inject fields.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.AnswerSkillModule;
import com.example.lejiaxueche.mvp.contract.AnswerSkillContract;
import com.example.lejiaxueche.mvp.ui.activity.AnswerSkillActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AnswerSkillModule.class, dependencies = AppComponent.class)
public interface AnswerSkillComponent {
    void inject(AnswerSkillActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the passed view so module code can ask for AnswerSkillContract.View; a null
         * argument throws.
         */
        @BindsInstance
        Builder view(AnswerSkillContract.View view);

        Builder appComponent(AppComponent appComponent);

        AnswerSkillComponent build();
    }
}
