package net.melvelin.mall.utils.nimUtils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.common.utils.ToastUtil;
import com.netease.nim.uikit.api.model.location.LocationProvider;

/**
 * Location for the IM kit and the shop address, taken from the device. The callback gets the
 * device's position and the address the caller passed in, so a typed address is kept and pinned
 * to where the device is. Without the location permission it is asked for and nothing is
 * reported; the caller can ask again once it is granted.
 */
public class NimDemoLocationProvider implements LocationProvider {
    private static final int REQUEST_LOCATION_PERMISSION = 0x1101;

    /**
     * @param buttonText label of the confirm action (unused here: no picking screen is shown)
     * @param address    the address to report with the position
     */
    @Override
    public void requestLocation(Context context, String buttonText, final String address, final Callback callback) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.showShort(context, "请允许定位权限后重试");
            if (context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
            }
            return;
        }
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            ToastUtil.showShort(context, "无法获取定位");
            return;
        }
        try {
            Location last = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            if (last != null) {
                callback.onSuccess(last.getLongitude(), last.getLatitude(), address);
                return;
            }
            // No fix yet: wait for the next one, reported on the main thread.
            locationManager.requestSingleUpdate(new Criteria(), new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    callback.onSuccess(location.getLongitude(), location.getLatitude(), address);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            }, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // Thrown when the permission is withdrawn meanwhile or no location source is on.
            ToastUtil.showShort(context, "无法获取定位，请打开定位服务");
        }
    }
}
