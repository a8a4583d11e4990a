/*
 * Maps ImageSkillContract.Model to ImageSkillModel, so the graph supplies the concrete model for
 * the contract type.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.ImageSkillContract;
import com.example.lejiaxueche.mvp.model.ImageSkillModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ImageSkillModule {

    @Binds
    abstract ImageSkillContract.Model bindImageSkillModel(ImageSkillModel model);
}
