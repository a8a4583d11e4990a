// Stand-in for MVPArms (com.jess.arms), written for this app: injected by presenters, no member called.
package com.jess.arms.http.imageloader;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ImageLoader {
    @Inject
    public ImageLoader() {
    }
}
