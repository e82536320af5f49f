/*
 * Binds the music list screen: it wires a list adapter into the grid, swaps the notification
 * button's drawable by the view model's hidden flag, and forwards button clicks to an
 * ActionListener. Setters and the observed view model set bits in dirtyFlags and request a rebind;
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * bits are set.
 */
package com.fenrivan.xmassuperplayer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.fenrivan.xmassuperplayer.R;
import com.fenrivan.xmassuperplayer.adapter.MusicAdapter;
import com.fenrivan.xmassuperplayer.b.ActionListener;
import com.fenrivan.xmassuperplayer.d.NotificationViewModel;
import com.google.android.gms.ads.AdView;

public class FragmentListBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions; their values are the slots mapBindings
     * fills, after slots 0 to 2 for the root, button and grid.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.adView, 4);
    }

    public final AdView adView;
    public final ImageView btnNotification;
    public final GridView listView;
    public final Toolbar toolbar;
    private final CoordinatorLayout rootLayout;
    private final android.view.View.OnClickListener onClickNotification;
    private NotificationViewModel notificationViewModel;
    private ActionListener actionListener;
    private MusicAdapter adapter;
    /**
     * Dirty bits: 0x1 view model replaced, 0x2 adapter, 0x4 actionListener, 0x8 notificationHidden,
     * 0x10 full invalidation. 0x20 and 0x40 record the branch of the notificationHidden choice. The
     * starting value of -1 sets all bits.
     */
    private long dirtyFlags = -1;

    public FragmentListBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, used as local field 0 for the notification view
        // model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds);
        this.adView = (AdView) bindings[4];
        this.listView = (GridView) bindings[2];
        this.listView.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.btnNotification = (ImageView) bindings[1];
        this.btnNotification.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickNotification = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the 0x10 full-invalidation bit, which every mask in executeBindings includes,
            // so the next pass sets the adapter, the click listener and the drawable.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot registered by setNotificationViewModel; no other slot exists.
        switch (localFieldId) {
            case 0:
                return onNotificationViewModelChanged((NotificationViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onNotificationViewModelChanged(NotificationViewModel viewModel, int fieldId) {
        // Id 1 is NotificationViewModel's isNotificationHidden. Id 0 (all properties) marks the view
        // model as replaced.
        switch (fieldId) {
            case 1: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id not owned by this layout, so the caller can tell the variable
        // was not taken.
        if (6 == variableId) {
            setNotificationViewModel((NotificationViewModel) variable);
        }
        else if (5 == variableId) {
            setAdapter((MusicAdapter) variable);
        }
        else if (11 == variableId) {
            setActionListener((ActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNotificationViewModel(NotificationViewModel NotificationViewModel) {
        // Moves the property-change registration from the old view model to the new one, so later
        // setNotificationHidden calls reach onFieldChange; null just drops it.
        updateRegistration(0, NotificationViewModel);
        this.notificationViewModel = NotificationViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setAdapter(MusicAdapter Adapter) {
        // The adapter is not observed: only replacing it marks 0x2, and changes inside it are not
        // tracked here.
        this.adapter = Adapter;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setActionListener(ActionListener ActionListener) {
        // Bit 0x4 matches no mask in executeBindings, so this setter alone updates no view; the
        // click callback reads the field at click time instead.
        this.actionListener = ActionListener;
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Bits are copied and cleared under the lock, so a change raised while the views are
            // updated sets fresh bits and schedules another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelNotificationHiddenDrawable = null;
        boolean viewModelNotificationHidden = false;
        com.fenrivan.xmassuperplayer.d.NotificationViewModel viewModel = this.notificationViewModel;
        com.fenrivan.xmassuperplayer.adapter.MusicAdapter adapter = this.adapter;
        com.fenrivan.xmassuperplayer.b.ActionListener actionListener = this.actionListener;

        // 0x19 = view model replaced, notificationHidden changed, or full invalidation.
        if ((dirtyFlags & 0x19L) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                // A null view model binds as not hidden, which shows the "On" drawable.
                if (viewModel != null) {
                    // read viewModel.isNotificationHidden()
                    viewModelNotificationHidden = viewModel.isNotificationHidden();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelNotificationHidden) {
                        // The branch bits go only into the local copy, which is discarded when the
                        // method returns, so they are not written back for hasPendingBindings to
                        // see.
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // read viewModel.isNotificationHidden() ? @drawable/drawableBtnNotificationOff : @drawable/drawableBtnNotificationOn
                viewModelNotificationHiddenDrawable = viewModelNotificationHidden ? getDrawableFromResource(this.btnNotification, R.drawable.drawableBtnNotificationOff) : getDrawableFromResource(this.btnNotification, R.drawable.drawableBtnNotificationOn);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {

            // Runs when the adapter was replaced or on full invalidation; a null adapter is passed
            // through as is.
            this.listView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached on full invalidation only, because the listener object is final and never
            // changes.
            this.btnNotification.setOnClickListener(onClickNotification);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Example: setNotificationHidden(true) raises id 1, which sets 0x8; 0x8 & 0x19 is
            // nonzero, so the Off drawable is read and set while the grid adapter is left alone.
            ImageViewBindingAdapter.setImageDrawable(this.btnNotification, viewModelNotificationHiddenDrawable);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // actionListener != null
        boolean actionListenerJavaLangObjectNull = false;
        // actionListener.onAction()
        com.fenrivan.xmassuperplayer.b.ActionListener actionListener = this.actionListener;


        actionListenerJavaLangObjectNull = (actionListener) != (null);
        // A click before setActionListener, or after it was set to null, does nothing.
        if (actionListenerJavaLangObjectNull) {

            actionListener.onAction();
        }
    }
}
