/*
 * Attaches the device's latitude and longitude as OkGo common parameters, so every request made
 * afterwards carries them. startLocaltion first tries each enabled provider's cached fix. Failing
 * that, it asks the network provider for one update. Both paths end in setLocation. Missing
 * permission or a missing network provider ends the attempt quietly.
 */
package com.talnevia.masxl.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.talnevia.masxl.MyApplication;

/**
 * 定位：取系统最近一次的位置（没有就请求一次），之后每个请求都带上 lat、lng
 */
public class LocationHelper {
    private static LocationHelper instance;

    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    public void startLocaltion() {
        LocationManager manager = (LocationManager) MyApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        try {
            // The first enabled provider with a cached fix wins, in the order getProviders returns
            // them; later providers are not consulted.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    setLocation(location);
                    return;
                }
            }
            // Only reached when no provider had a cached fix; the callback runs on the main
            // looper, and nothing is attached until a fix arrives.
            manager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, this::setLocation, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // 没有权限或没有网络定位：不带位置
        }
    }

    private void setLocation(Location location) {
        HttpParams params = new HttpParams();
        params.put("lat", location.getLatitude());
        params.put("lng", location.getLongitude());
        // Requests sent before this line runs go out without lat and lng.
        OkGo.getInstance().addCommonParams(params);
    }
}
