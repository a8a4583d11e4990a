/*
 * Wires ImageSkillActivity to ImageSkillModule and AppComponent, with the view given to the
 * builder, and injects the activity.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.ImageSkillModule;
import com.example.lejiaxueche.mvp.contract.ImageSkillContract;
import com.example.lejiaxueche.mvp.ui.activity.ImageSkillActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ImageSkillModule.class, dependencies = AppComponent.class)
public interface ImageSkillComponent {
    void inject(ImageSkillActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(ImageSkillContract.View view);

        Builder appComponent(AppComponent appComponent);

        ImageSkillComponent build();
    }
}
