package com.google.vr.wally.eva.gallery.selection;

import android.support.v7.view.ActionMode;

import com.google.vr.wally.eva.gallery.ViewSelectionHelper;

import rx.functions.Action1;

/**
 * Rx action to be executed when the action item on the local photos list is clicked.
 */
public class DragSelectionTouchListener$1 implements Action1<Object> {

    public final ViewSelectionHelper helper;
    public final ActionMode mode;

    public DragSelectionTouchListener$1(ViewSelectionHelper helper, ActionMode mode) {
        this.helper = helper;
        this.mode = mode;
    }

    @Override
    public void call(Object shouldDelete) {
        // Throws ClassCastException if the emitted value is not a Boolean.
        helper._lambda$onActionItemClicked$0$LocalContentActionModeCallback(mode, (Boolean) shouldDelete);
    }
}
