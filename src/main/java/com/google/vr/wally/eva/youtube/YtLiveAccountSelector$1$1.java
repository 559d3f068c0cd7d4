package com.google.vr.wally.eva.youtube;

import android.content.DialogInterface;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataBuffer;
import com.google.android.gms.people.model.Owner;
import com.google.vr.wally.eva.transfer.DownloadTaskFactory;

public final class YtLiveAccountSelector$1$1 implements DialogInterface.OnClickListener {
    private final DownloadTaskFactory taskFactory;
    private final AbstractDataBuffer owners;

    public YtLiveAccountSelector$1$1(final DownloadTaskFactory taskFactory, final AbstractDataBuffer owners) {
        this.taskFactory = taskFactory;
        this.owners = owners;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // n is the index of the chosen dialog item and is used directly as the buffer index, so
        // items must follow buffer order. Record and persist the selection first; the avatar
        // refresh reads those fields.
        this.taskFactory.this$0.updateSelectedAccount((Owner) ((DataBuffer) this.owners).get(n));
        this.taskFactory.this$0.settings.setYoutubeDefaultAccount((Owner) ((DataBuffer) this.owners).get(n));
        this.taskFactory.this$0.updateSelectedAccountAvatar();
    }
}
