/*
 * Click listener that stores a listener object and a buffer of owners. On click, it forwards that
 * buffer to a method of the listener, so the click is handled there with the owners captured at
 * construction.
 */
package com.google.vr.wally.eva.youtube;

import android.view.View;

import com.google.android.gms.common.data.DataBuffer;
import com.google.vr.wally.eva.gms.PeopleApiController$PeopleApiControllerListener;

public final class YtLiveAccountSelector$1$$Lambda$0 implements View.OnClickListener {
    private final PeopleApiController$PeopleApiControllerListener taskFactory;
    private final DataBuffer owners;

    public YtLiveAccountSelector$1$$Lambda$0(PeopleApiController$PeopleApiControllerListener listener, DataBuffer abstractDataBuffer) {
        this.taskFactory = listener;
        this.owners = abstractDataBuffer;
    }

    @Override
    public final void onClick(View view) {
        // Passes the buffer captured when this listener was built; it is not read again at click
        // time.
        this.taskFactory._lambda$onSuccess$0$YtLiveAccountSelector$1$51666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFE1IMUS3CCKNMQRR4CLM2UJRNDPIN4GJLCPJ6ASHR9HGMSP3IDTKM8BRMD5INEBQMD5INEEP9AO______0$51666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFE1IMUS3CCKNMQRR4CLM2UJRNDPIN4GJLCPJ6ASHR55B0____0(this.owners);
    }
}
