/*
 * Forwards each lookup data binding makes to one DataBinderMapperImpl, created on first use. There
 * are three lookups: a binding for a view or view array, a layout id for a root tag, and a name
 * for a binding id.
 */
package android.databinding;

import android.view.View;

/**
 * The mapper DataBindingUtil builds; each call goes to the app's DataBinderMapperImpl.
 */
public class DataBinderMapper {
    public static final int TARGET_MIN_SDK = 21;
    private DataBinderMapper impl;

    /**
     * Builds the instance on the first call and reuses it afterwards, so all four public methods
     * share one mapper. The assignment compiles only because DataBinderMapperImpl is a subtype of
     * this class.
     */
    private DataBinderMapper impl() {
        if (impl == null) {
            impl = new DataBinderMapperImpl();
        }
        return impl;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return impl().getDataBinder(component, view, layoutId);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return impl().getDataBinder(component, views, layoutId);
    }

    public int getLayoutId(String tag) {
        return impl().getLayoutId(tag);
    }

    public String convertBrIdToString(int localId) {
        return impl().convertBrIdToString(localId);
    }
}
