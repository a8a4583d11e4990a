/*
 * Binds ExamDataAnalysisModel to ExamDataAnalysisContract.Model; Dagger has to construct that
 * model itself for this binding to resolve.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.ExamDataAnalysisContract;
import com.example.lejiaxueche.mvp.model.ExamDataAnalysisModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ExamDataAnalysisModule {

    @Binds
    abstract ExamDataAnalysisContract.Model bindExamDataAnalysisModel(ExamDataAnalysisModel model);
}
