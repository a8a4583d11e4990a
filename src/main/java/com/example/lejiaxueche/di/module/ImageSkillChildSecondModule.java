/*
 * Binds ImageSkillChildSecondModel to ImageSkillChildSecondContract.Model; the class is abstract
 * because @Binds supplies only the type mapping, with no body.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.ImageSkillChildSecondContract;
import com.example.lejiaxueche.mvp.model.ImageSkillChildSecondModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ImageSkillChildSecondModule {

    @Binds
    abstract ImageSkillChildSecondContract.Model bindImageSkillChildSecondModel(ImageSkillChildSecondModel model);
}
