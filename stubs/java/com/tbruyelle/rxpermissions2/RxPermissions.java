/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which is not served by Maven Central
 * or Google's registry. Only the members the app calls: request(String...) answers true when every
 * permission is granted. Permissions not yet granted are asked for through a headless fragment,
 * and the system's answer (onRequestPermissionsResult) decides the value.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        final List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // With no permissions given, missing stays empty and this answers true; RxPermissions
        // instead throws IllegalArgumentException when request is called with no permission.
        if (missing.isEmpty()) {
            return Observable.just(true);
        }
        return Observable.defer(() -> {
            RequestFragment fragment = requestFragment();
            ReplaySubject<Boolean> answer = ReplaySubject.create();
            fragment.pending.add(answer);
            fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
            return answer;
        });
    }

    private RequestFragment requestFragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Headless fragment that receives the system's answer. */
    public static class RequestFragment extends Fragment {

        final List<ReplaySubject<Boolean>> pending = new ArrayList<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || pending.isEmpty()) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            ReplaySubject<Boolean> answer = pending.remove(0);
            answer.onNext(granted);
            answer.onComplete();
        }
    }
}
