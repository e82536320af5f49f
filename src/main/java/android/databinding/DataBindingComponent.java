/*
 * A binding asks this interface for the RecyclerViewDataBinding object whose adapter methods it
 * calls.
 */
package android.databinding;

import com.fenrivan.xmassuperplayer.DataBindingService.RecyclerViewDataBinding;

/**
 * Hands the bindings the instance binding adapters they call.
 */
public interface DataBindingComponent {
    RecyclerViewDataBinding getRecyclerViewDataBinding();
}
