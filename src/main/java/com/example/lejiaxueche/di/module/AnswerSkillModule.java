/*
 * Maps AnswerSkillContract.Model to AnswerSkillModel, which Dagger must itself be able to
 * construct, such as through an @Inject constructor.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.AnswerSkillContract;
import com.example.lejiaxueche.mvp.model.AnswerSkillModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AnswerSkillModule {

    @Binds
    abstract AnswerSkillContract.Model bindAnswerSkillModel(AnswerSkillModel model);
}
