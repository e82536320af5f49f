/*
 * Gives data binding a new RecyclerViewDataBinding instance each time, so its non-static binding
 * adapter can be called.
 */
package com.fenrivan.xmassuperplayer.DataBindingService;

import android.databinding.DataBindingComponent;

public class AppDataBindingComponent implements DataBindingComponent {

    @Override
    public RecyclerViewDataBinding getRecyclerViewDataBinding() {
        return new RecyclerViewDataBinding();
    }
}
