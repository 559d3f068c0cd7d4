/*
 * Popup menu click listener that forwards the clicked item, the captured viewer intent and the
 * photo/video flag to SharingLauncher.runTarget under the share launcher name, returning whether
 * runTarget handled that item.
 */
package com.google.vr.wally.eva.share;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

public final class SharingLauncher$$Lambda$1 implements PopupMenu.OnMenuItemClickListener {
  private final SharingLauncher launcher;
  private final Intent viewerIntent;
  private final boolean isVideo;

  public SharingLauncher$$Lambda$1(SharingLauncher sharingLauncher, Intent intent, boolean isVideo) {
    this.launcher = sharingLauncher;
    this.viewerIntent = intent;
    this.isVideo = isVideo;
  }

  @Override
  public boolean onMenuItemClick(MenuItem menuItem) {
    return this.launcher.runTarget(
        this.viewerIntent, menuItem, this.isVideo, "com.google.vr.wally.eva.wigglegram_launcher_share");
  }
}
