/*
 * Dialog click handler for choosing an account. The clicked item index picks an Owner from the
 * captured buffer. That Owner becomes the selector's current account and is saved as the default
 * YouTube account in settings, and the selector's avatar is then refreshed.
 */
package com.google.vr.wally.eva.youtube;

import android.content.DialogInterface;

import com.google.android.gms.common.data.DataBuffer;
import com.google.android.gms.people.model.Owner;
import com.google.vr.wally.eva.gms.PeopleApiController$PeopleApiControllerListener;

public final class YtLiveAccountSelector$1$1 implements DialogInterface.OnClickListener {
    private final PeopleApiController$PeopleApiControllerListener taskFactory;
    private final DataBuffer owners;

    public YtLiveAccountSelector$1$1(final PeopleApiController$PeopleApiControllerListener taskFactory, final DataBuffer owners) {
        this.taskFactory = taskFactory;
        this.owners = owners;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        this.taskFactory.selector.updateSelectedAccount((Owner) (this.owners).get(n));
        this.taskFactory.selector.settings.setYoutubeDefaultAccount((Owner) (this.owners).get(n));
        // Runs after updateSelectedAccount so the avatar shows the newly chosen name and URL.
        this.taskFactory.selector.updateSelectedAccountAvatar();
    }
}
