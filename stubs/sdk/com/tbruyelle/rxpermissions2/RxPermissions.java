package com.tbruyelle.rxpermissions2;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Stand-in for RxPermissions (not served by a registry here), over the platform's permission
 * request: {@link #request} emits one Boolean, true when every permission is granted.
 */
public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register("rx_permissions", new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                launcher[0].unregister();
                emitter.onNext(!result.isEmpty() && !result.containsValue(false));
                emitter.onComplete();
            });
            launcher[0].launch(permissions);
        });
    }
}
