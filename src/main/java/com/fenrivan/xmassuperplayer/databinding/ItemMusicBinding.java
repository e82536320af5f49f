/*
 * Binds one music row: the row's MusicItemViewModel supplies the icon, the right panel's
 * background and the title text. Setting the view model or invalidating sets a dirty bit and
 * requests a rebind; executeBindings then reads all three values at once and applies them.
 */
package com.fenrivan.xmassuperplayer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivan.xmassuperplayer.d.MusicItemViewModel;

public class ItemMusicBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private MusicItemViewModel musicItemViewModel;
    public final ImageView imgIcon;
    private final LinearLayout layoutLeft;
    private final LinearLayout layoutRight;
    public final TextView textTitle;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x2.
     */
    private long dirtyFlags = -1;

    public ItemMusicBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: the view model is a plain object, so onFieldChange never fires,
        // and a changed model shows nothing until setMusicItemViewModel is called again.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imgIcon = (ImageView) bindings[1];
        this.imgIcon.setTag(null);
        this.layoutLeft = (LinearLayout) bindings[0];
        this.layoutLeft.setTag(null);
        this.layoutRight = (LinearLayout) bindings[2];
        this.layoutRight.setTag(null);
        this.textTitle = (TextView) bindings[3];
        this.textTitle.setTag(null);
        setRootTag(root);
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
            // 0x2 is full invalidation and 0x1 is set when the view model is replaced; both fall
            // in mask 0x3, so either rebinds all three views.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 12 is the view model; other ids return false.
        if (12 == variableId) {
            setMusicItemViewModel((MusicItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMusicItemViewModel(MusicItemViewModel MusicItemViewModel) {
        this.musicItemViewModel = MusicItemViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        // Announces the variable change on this binding under the same id setVariable accepts.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int musicItemViewModelImageResource = 0;
        int musicItemViewModelBackgroundResource = 0;
        com.fenrivan.xmassuperplayer.d.MusicItemViewModel musicItemViewModel = this.musicItemViewModel;
        java.lang.String musicItemViewModelName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves resources 0 and name null; these are still applied, so
                // resource 0 goes to the icon adapter, the background is removed and the title is
                // cleared.
                if (musicItemViewModel != null) {
                    // read musicItemViewModel.getBackgroundResource()
                    musicItemViewModelBackgroundResource = musicItemViewModel.getBackgroundResource();
                    // read musicItemViewModel.getName()
                    musicItemViewModelName = musicItemViewModel.getName();
                    // read musicItemViewModel.getImageResource()
                    musicItemViewModelImageResource = musicItemViewModel.getImageResource();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenrivan.xmassuperplayer.d.MusicItemViewModel.setImageResource(this.imgIcon, musicItemViewModelImageResource);
            // The background goes to layoutRight in slot 2, not to the root layoutLeft.
            com.fenrivan.xmassuperplayer.d.MusicItemViewModel.setBackgroundResource(this.layoutRight, musicItemViewModelBackgroundResource);
            TextViewBindingAdapter.setText(this.textTitle, musicItemViewModelName);
        }
    }
}
