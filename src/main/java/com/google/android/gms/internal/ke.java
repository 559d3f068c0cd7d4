/*
 * Callback that turns a code 2 response into a People$ReleasableResult. It builds a Status from
 * the int and Bundle with iy.zzb, wraps any DataHolder in an AbstractDataBuffer, and passes a km
 * to the held zzazw through setResult.
 */
package com.google.android.gms.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.people.People$ReleasableResult;

final class ke extends is {
    private final zzazw<People$ReleasableResult> zzbHa;

    public ke(zzazw<People$ReleasableResult> resultHolder) {
        super((byte) 0);
        this.zzbHa = resultHolder;
    }

    @Override
    public final void zza(int i, Bundle bundle, DataHolder dataHolder) {
        AbstractDataBuffer abstractDataBuffer;
        Status status = iy.zzb(i, bundle);
        // A null DataHolder yields a km with null owners, and release on that km then does
        // nothing.
        if (dataHolder == null) {
            abstractDataBuffer = null;
        } else {
            DataHolder dataHolder2 = dataHolder;
            abstractDataBuffer = new AbstractDataBuffer<>(dataHolder2, (byte) 0);
        }
        this.zzbHa.setResult(new km(status, abstractDataBuffer));
    }
}
