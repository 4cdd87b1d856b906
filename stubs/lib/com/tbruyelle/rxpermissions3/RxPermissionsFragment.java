// Stand-in for RxPermissions (RxJava 3 flavour; served only on JitPack, not here):
// the headless fragment that receives the answer of a runtime-permission request.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;

/**
 * Not retained, unlike the real one: rotating mid-request drops the callback and nothing emits.
 */
public class RxPermissionsFragment extends Fragment {

    private final SparseArray<Consumer<Boolean>> callbacks = new SparseArray<>();
    private int nextRequestCode = 1;

    void request(String[] permissions, Consumer<Boolean> callback) {
        int requestCode = nextRequestCode++;
        callbacks.put(requestCode, callback);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Consumer<Boolean> callback = callbacks.get(requestCode);
        if (callback == null) {
            return;
        }
        callbacks.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        callback.accept(granted);
    }
}
