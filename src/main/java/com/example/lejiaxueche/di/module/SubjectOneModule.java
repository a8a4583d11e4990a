/*
 * Maps SubjectOneContract.Model to SubjectOneModel for SubjectOneComponent, which lists this
 * module in its modules.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.SubjectOneContract;
import com.example.lejiaxueche.mvp.model.SubjectOneModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SubjectOneModule {

    @Binds
    abstract SubjectOneContract.Model bindSubjectOneModel(SubjectOneModel model);
}
