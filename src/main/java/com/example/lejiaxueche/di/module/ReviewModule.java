/*
 * Binds ReviewModel as ReviewContract.Model for ReviewComponent, which installs this module.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.ReviewContract;
import com.example.lejiaxueche.mvp.model.ReviewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ReviewModule {

    @Binds
    abstract ReviewContract.Model bindReviewModel(ReviewModel model);
}
