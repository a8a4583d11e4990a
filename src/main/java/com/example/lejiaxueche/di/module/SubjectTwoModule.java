/*
 * Binds SubjectTwoModel as SubjectTwoContract.Model in SubjectTwoComponent, whose modules include
 * this one.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.SubjectTwoContract;
import com.example.lejiaxueche.mvp.model.SubjectTwoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SubjectTwoModule {
    @Binds
    abstract SubjectTwoContract.Model bindSubjectTwoModel(SubjectTwoModel model);
}
