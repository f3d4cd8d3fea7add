/*
 * Bootstrap Application whose constructor hands Tinker the delegate class name, loader class and
 * flags, so startup logic runs in MyApplicationLike.
 */
package com.dalmelor.silknets.common.app;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class MyApplication extends TinkerApplication {

    public MyApplication() {
        // The delegate is given as a string so Tinker can load it by name after applying any
        // patch; all Tinker features are enabled and load verification is off.
        super(ShareConstants.TINKER_ENABLE_ALL, "com.dalmelor.silknets.common.app.MyApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
