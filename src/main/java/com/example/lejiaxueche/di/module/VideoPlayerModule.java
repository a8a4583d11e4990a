/*
 * Supplies VideoPlayerModel wherever VideoPlayerContract.Model is injected in
 * VideoPlayerComponent's graph.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.VideoPlayerContract;
import com.example.lejiaxueche.mvp.model.VideoPlayerModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class VideoPlayerModule {
    @Binds
    abstract VideoPlayerContract.Model bindVideoPlayerModel(VideoPlayerModel model);
}
