/*
 * Binds the player screen to a PlayerViewModel and a PlayerControls: the view model's repeat flag,
 * cover, max, progress and title drive the repeat button, cover art, seek bar and title text, and
 * six buttons forward clicks to the controls. The view model's property ids become dirty bits in
 * onViewModelChanged, setters set their own bits, and executeBindings takes and clears the bits
 * under the lock, reads only the properties whose bits are set, then updates the matching views.
 * Click handlers read playerControl when clicked, not at bind time.
 */
package com.fenrivan.xmassuperplayer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.SeekBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenrivan.xmassuperplayer.R;
import com.fenrivan.xmassuperplayer.b.PlayerControls;
import com.fenrivan.xmassuperplayer.d.PlayerViewModel;
import com.google.android.gms.ads.AdView;

public class FragmentPlayerBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Layout-only views with ids but no binding expressions take slots 10 to 14, after the ten
        // bound slots 0 to 9.
        sViewsWithIds.put(R.id.layoutMediaPlayer, 10);
        sViewsWithIds.put(R.id.imgCoverBlur, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.adView, 13);
        sViewsWithIds.put(R.id.imgCover, 14);
    }

    public final AdView adView;
    public final ImageButton btnPlay;
    public final ImageButton btnPause;
    public final ImageButton btnNext;
    public final ImageButton btnRepeat;
    public final ImageButton btnPrevious;
    public final ImageView btnList;
    public final ImageView imgCover;
    public final ImageView imgCoverBlur;
    public final RelativeLayout layoutMediaPlayer;
    public final SeekBar seekBarPlayer;
    public final TextView textTitle;
    public final Toolbar toolbar;
    private final ConstraintLayout rootLayout;
    private final ImageView imgCoverArt;
    private final android.view.View.OnClickListener onClickPrevious;
    private final android.view.View.OnClickListener onClickList;
    private final android.view.View.OnClickListener onClickRepeat;
    private final android.view.View.OnClickListener onClickNext;
    private final android.view.View.OnClickListener onClickPause;
    private final android.view.View.OnClickListener onClickPlay;
    /**
     * Read at click time by _internalCallbackOnClick, not during executeBindings.
     */
    private PlayerControls playerControl;
    /**
     * Set through setViewModel, which also registers it for property changes; assigning the field
     * alone would not.
     */
    private PlayerViewModel viewModel;
    /**
     * Dirty bits: 0x1 view model replaced, 0x2 playerControl, 0x4 cover, 0x8 title, 0x10 repeat,
     * 0x20 progress, 0x40 max, 0x80 full invalidation. 0x100 and 0x200 record which branch of the
     * repeat choice was taken. The starting value of -1 sets every bit.
     */
    private long dirtyFlags = -1;

    public FragmentPlayerBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, local field 0, for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes,
                sViewsWithIds);
        this.adView = (AdView) bindings[13];
        this.btnPlay = (ImageButton) bindings[5];
        this.btnPlay.setTag(null);
        this.btnPause = (ImageButton) bindings[6];
        this.btnPause.setTag(null);
        this.btnNext = (ImageButton) bindings[7];
        this.btnNext.setTag(null);
        this.btnRepeat = (ImageButton) bindings[8];
        this.btnRepeat.setTag(null);
        this.btnPrevious = (ImageButton) bindings[4];
        this.btnPrevious.setTag(null);
        this.btnList = (ImageView) bindings[1];
        this.btnList.setTag(null);
        // imgCover and imgCoverBlur are only exposed as fields; the cover binding targets
        // imgCoverArt in slot 2.
        this.imgCover = (ImageView) bindings[14];
        this.imgCoverBlur = (ImageView) bindings[11];
        this.layoutMediaPlayer = (RelativeLayout) bindings[10];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imgCoverArt = (ImageView) bindings[2];
        this.imgCoverArt.setTag(null);
        this.seekBarPlayer = (SeekBar) bindings[9];
        this.seekBarPlayer.setTag(null);
        this.textTitle = (TextView) bindings[3];
        this.textTitle.setTag(null);
        this.toolbar = (Toolbar) bindings[12];
        setRootTag(root);
        // listeners
        this.onClickPrevious = new OnClickListener(this, 2);
        this.onClickList = new OnClickListener(this, 1);
        this.onClickRepeat = new OnClickListener(this, 6);
        this.onClickNext = new OnClickListener(this, 5);
        this.onClickPause = new OnClickListener(this, 4);
        this.onClickPlay = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Branch bits stay in executeBindings' local copy, so any nonzero value here means a
            // pass is owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is the 0x80 full-invalidation bit, which every view mask includes, so the first
            // pass attaches listeners and sets all bound views.
            dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((PlayerViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(PlayerViewModel viewModel, int fieldId) {
        // These ids are the ones PlayerViewModel raises: 2 repeat to 0x10, 8 max to 0x40, 10 title
        // to 0x8, 7 progress to 0x20, 4 cover to 0x4, and 0 (all properties) to 0x1. Any other id
        // returns false and schedules nothing.
        switch (fieldId) {
            case 2: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 8: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 10: {
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
            }
            case 7: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 4: {
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            }
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 9 is the controls and 3 the view model; any other id returns false.
        if (9 == variableId) {
            setPlayerControl((PlayerControls) variable);
        }
        else if (3 == variableId) {
            setViewModel((PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPlayerControl(PlayerControls PlayerControls) {
        // Bit 0x2 is left out of every mask in executeBindings (0xfd skips it), so this setter
        // updates no view; clicks read the new field directly.
        this.playerControl = PlayerControls;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setViewModel(PlayerViewModel ViewModel) {
        // Registration moves to the new view model, so its notifyPropertyChanged calls reach
        // onFieldChange under local field 0; null drops it.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock means a property change raised during this pass
            // sets new bits and schedules another pass.
            this.dirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelRepeatDrawable = null;
        com.fenrivan.xmassuperplayer.b.PlayerControls playerControl = this.playerControl;
        com.fenrivan.xmassuperplayer.d.PlayerViewModel viewModel = this.viewModel;
        int viewModelMax = 0;
        int viewModelCoverResource = 0;
        int viewModelProgress = 0;
        java.lang.String viewModelTitle = null;
        boolean viewModelRepeat = false;

        // Each view mask below is its property bit plus 0x1 and 0x80; for example 0xa1 is progress
        // 0x20, view model 0x1 and full invalidation 0x80. So setProgress, which raises 7 and sets
        // 0x20, reads only getProgress and updates only the seek bar's progress.
        if ((dirtyFlags & 0xfdL) != 0) {
            if ((dirtyFlags & 0x91L) != 0) {
                // With a null view model the defaults stand (repeat false, cover 0, max 0,
                // progress 0, title null), and these are still pushed to the views.
                if (viewModel != null) {
                    // read viewModel.isRepeat()
                    viewModelRepeat = viewModel.isRepeat();
                }
                if ((dirtyFlags & 0x91L) != 0) {
                    if (viewModelRepeat) {
                        // The branch bits are set only on the local copy and are dropped when the
                        // method ends.
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.isRepeat() ? @drawable/drawableBtnRepeatBtnClicked : @drawable/drawableBtnRepeat
                viewModelRepeatDrawable = viewModelRepeat ? getDrawableFromResource(this.btnRepeat, R.drawable.drawableBtnRepeatBtnClicked) : getDrawableFromResource(this.btnRepeat, R.drawable.drawableBtnRepeat);
            }
            if ((dirtyFlags & 0x85L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCoverResource()
                    viewModelCoverResource = viewModel.getCoverResource();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMax()
                    viewModelMax = viewModel.getMax();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getProgress()
                    viewModelProgress = viewModel.getProgress();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // Attached only on full invalidation, since the six listener objects are final and
            // fixed.
            this.btnPlay.setOnClickListener(onClickPlay);
            this.btnPause.setOnClickListener(onClickPause);
            this.btnNext.setOnClickListener(onClickNext);
            this.btnPrevious.setOnClickListener(onClickPrevious);
            this.btnRepeat.setOnClickListener(onClickRepeat);
            this.btnList.setOnClickListener(onClickList);
        }
        // 0x91 = view model replaced, repeat changed, or full invalidation.
        if ((dirtyFlags & 0x91L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.btnRepeat, viewModelRepeatDrawable);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // Called each time cover bit 0x4 is set, so loadCoverWithFade runs again on every
            // next, previous or setIndex. Example: next() raises 10 and 4, giving 0xc; 0xc & 0x85
            // and 0xc & 0x89 are nonzero, so cover and title update while the seek bar is
            // untouched.
            com.fenrivan.xmassuperplayer.d.PlayerViewModel.loadCoverWithFade(this.imgCoverArt, viewModelCoverResource);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Runs for max id 8, so setMax updates only the bar's range, not its position.
            this.seekBarPlayer.setMax(viewModelMax);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The progress bar clamps progress to the max in effect at the moment of the call, so
            // the max is set first when both change in one pass.
            SeekBarBindingAdapter.setProgress(this.seekBarPlayer, viewModelProgress);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // Runs on title id 10, view model replacement or full invalidation; a null title
            // clears the text.
            TextViewBindingAdapter.setText(this.textTitle, viewModelTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case copies playerControl to a local before the null check, so a click with no
        // controls set is ignored, and an unknown sourceId matches no case and has no effect.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // playerControl != null
                boolean playerControlJavaLangObjectNull = false;
                // playerControl.showMusicList()
                com.fenrivan.xmassuperplayer.b.PlayerControls playerControl = this.playerControl;


                playerControlJavaLangObjectNull = (playerControl) != (null);
                if (playerControlJavaLangObjectNull) {

                    playerControl.showMusicList();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // playerControl != null
                boolean playerControlJavaLangObjectNull = false;
                // playerControl.previous()
                com.fenrivan.xmassuperplayer.b.PlayerControls playerControl = this.playerControl;


                playerControlJavaLangObjectNull = (playerControl) != (null);
                if (playerControlJavaLangObjectNull) {

                    playerControl.previous();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // playerControl != null
                boolean playerControlJavaLangObjectNull = false;
                // playerControl.play()
                com.fenrivan.xmassuperplayer.b.PlayerControls playerControl = this.playerControl;


                playerControlJavaLangObjectNull = (playerControl) != (null);
                if (playerControlJavaLangObjectNull) {

                    playerControl.play();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // playerControl != null
                boolean playerControlJavaLangObjectNull = false;
                // playerControl.pause()
                com.fenrivan.xmassuperplayer.b.PlayerControls playerControl = this.playerControl;


                playerControlJavaLangObjectNull = (playerControl) != (null);
                if (playerControlJavaLangObjectNull) {

                    playerControl.pause();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // playerControl != null
                boolean playerControlJavaLangObjectNull = false;
                // playerControl.next()
                com.fenrivan.xmassuperplayer.b.PlayerControls playerControl = this.playerControl;


                playerControlJavaLangObjectNull = (playerControl) != (null);
                if (playerControlJavaLangObjectNull) {

                    playerControl.next();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // playerControl != null
                boolean playerControlJavaLangObjectNull = false;
                // playerControl.toggleRepeat()
                com.fenrivan.xmassuperplayer.b.PlayerControls playerControl = this.playerControl;


                playerControlJavaLangObjectNull = (playerControl) != (null);
                if (playerControlJavaLangObjectNull) {

                    playerControl.toggleRepeat();
                }
                break;
            }
        }
    }
}
