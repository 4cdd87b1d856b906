// Stand-in for Android-PickerView (served only on jcenter, not here): the members the app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
