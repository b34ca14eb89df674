// Stand-in for com.bigkoo.pickerview.listener.CustomListener: binds a picker's custom layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
