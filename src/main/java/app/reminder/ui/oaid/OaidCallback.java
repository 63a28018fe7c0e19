package app.reminder.ui.oaid;

import com.raldator.dailyremindertocheckin_android.app.app;
import com.raldator.zh.bafenyilib.config.BFYConfig;

import app.reminder.ui.util.AppInfoUtil;

/** Stores the device id, initialises the maker's SDK with it and marks the config ready. */
public class OaidCallback {
    public final app application;

    public OaidCallback(app application) {
        this.application = application;
    }

    public void onIdsValid(String ids) {
        AppInfoUtil.putString("oaid_", ids);
        BFYConfig.init(AppInfoUtil.getAppName(), AppInfoUtil.getPackageName(), "YOUR_BFY_APP_ID", "YOUR_BFY_APP_SECRET", AppInfoUtil.getVersionName(), String.valueOf(AppInfoUtil.getVersionCode()), "yingyongbao", ids, application);
        application.isConfigInit = true;
    }
}
