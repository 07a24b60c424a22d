package com.cydalin.lastseen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.cydalin.lastseen.activity.MainActivity;
import com.cydalin.lastseen.crash.CrashHandler;

import java.io.File;

import mt.cydalin.baselibrary.BaseApplication;
import mt.cydalin.baselibrary.config.AppKeyAndIdConfig;
import mt.cydalin.baselibrary.network.RetrofitFactory;
import mt.cydalin.baselibrary.network_report.ReportConfig;
import mt.cydalin.baselibrary.utils.FileUtils;
import mt.cydalin.baselibrary.utils.ToolUtil;
import mt.cydalin.baselibrary.utils.UIUtils;

/**
 * The application: sets the main handler and thread that toasts and the crash restart use,
 * installs the crash handler, starts analytics and points both HTTP stacks at the servers named
 * by the settings file.
 */
public class MyApplication extends BaseApplication {

    /** Log files older than this are removed by cleanOldLogs. */
    private static final long LOG_KEEP_MS = 7L * 24 * 60 * 60 * 1000;

    public static Context appContext;
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        // No route generator runs in this build, so the routes it would register are added before
        // ARouter.init (in super.onCreate): ARouter's own services and the @Route of MainActivity.
        try {
            LogisticsCenter.addRouteGroupDynamic("app", routes -> {
                new ARouter$$Group$$arouter().loadInto(routes);
                routes.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class,
                        "/app/MainActivity", "app", null, -1, Integer.MIN_VALUE));
            });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        setMainHandler(new Handler(Looper.getMainLooper()));
        setMainThread(Looper.getMainLooper().getThread());
        CrashHandler.Companion.getInstance().install();
        initSensorsAnalytics();
        // The HTTP headers copy the version name once, so it is set before the first request.
        UIUtils.versionName = ToolUtil.getVersionName();
        AppKeyAndIdConfig config = AppKeyAndIdConfig.getInstance();
        RetrofitFactory.Companion.getInstance().init(config.getApiBaseUrl());
        ReportConfig.setBaseUrl(config.getReportBaseUrl());
    }

    /**
     * Deletes the log and crash files of earlier days from the log folder.
     */
    public void cleanOldLogs() {
        File[] files = new File(FileUtils.getStorageLogDir()).listFiles();
        if (files == null) {
            return;
        }
        long oldest = System.currentTimeMillis() - LOG_KEEP_MS;
        for (File file : files) {
            if (file.isFile() && file.lastModified() < oldest) {
                file.delete();
            }
        }
    }
}
