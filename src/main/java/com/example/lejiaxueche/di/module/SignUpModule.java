/*
 * Binds SignUpModel as SignUpContract.Model for SignUpComponent, which installs this module.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.SignUpContract;
import com.example.lejiaxueche.mvp.model.SignUpModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SignUpModule {

    @Binds
    abstract SignUpContract.Model bindSignUpModel(SignUpModel model);
}
