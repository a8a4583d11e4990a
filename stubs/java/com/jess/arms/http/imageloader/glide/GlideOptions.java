// Stand-in for MVPArms (com.jess.arms), written for this app: Glide request options (circleCrop is inherited).
package com.jess.arms.http.imageloader.glide;

import com.bumptech.glide.request.RequestOptions;

public class GlideOptions extends RequestOptions {
}
