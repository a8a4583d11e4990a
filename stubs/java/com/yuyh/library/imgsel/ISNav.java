// Stand-in for ImageSelector (com.yuyh.library.imgsel) written for this app: opens the system camera or gallery for a result.
// Picking is a device function; the caller reads the path(s) from the result's "result" extra.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

public class ISNav {

    private static final ISNav INSTANCE = new ISNav();

    public static ISNav getInstance() {
        return INSTANCE;
    }

    public void toCameraActivity(Activity source, ISCameraConfig config, int requestCode) {
        source.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }

    public void toListActivity(Activity source, ISListConfig config, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.multiSelect && config.maxNum > 1);
        source.startActivityForResult(intent, requestCode);
    }
}
