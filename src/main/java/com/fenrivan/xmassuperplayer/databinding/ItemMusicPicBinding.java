/*
 * Binding for a layout that has nothing to bind. It marks its root, reports nothing pending, and
 * refuses every variable, so the rest of the data binding machinery can treat it like any other
 * binding.
 */
package com.fenrivan.xmassuperplayer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding for item_music_pic, which has no variables and no expressions.
 */
public class ItemMusicPicBinding extends ViewDataBinding {

    public ItemMusicPicBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 0 because there are no observable fields to track.
        super(bindingComponent, root, 0);
        // Clears the layout tag from the root. setRootTag then stores this binding on the root,
        // which is how DataBindingUtil.findBinding finds it later.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False tells the caller that this layout declares no variable with that id.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
