/*
 * Single no-argument callback; FragmentListBinding calls onAction when its notification button is
 * clicked.
 */
package com.fenrivan.xmassuperplayer.b;

public interface ActionListener {
    void onAction();
}
