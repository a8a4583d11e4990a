/*
 * Binds WriteSchoolEvaluateModel as WriteSchoolEvaluateContract.Model for
 * WriteSchoolEvaluateComponent, whose modules include this one.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.WriteSchoolEvaluateContract;
import com.example.lejiaxueche.mvp.model.WriteSchoolEvaluateModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WriteSchoolEvaluateModule {

    @Binds
    abstract WriteSchoolEvaluateContract.Model bindWriteSchoolEvaluateModel(WriteSchoolEvaluateModel model);
}
