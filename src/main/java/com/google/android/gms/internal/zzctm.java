/*
 * Base for components that share one zzcsp. It stores that object and exposes its context, clock
 * and sibling components through one-line forwarders. Most getters call the matching zzcsp method.
 * zzzq and zzzv instead read fields directly after passing them to zzcsp.zza. zzjH and zzzi
 * forward to the zzcsk from zzzw().
 */
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.ads.identifier.zzd;
import com.google.android.gms.common.util.Clock;

class zzctm {
    /**
     * Components built on the same zzcsp all reach it through this field.
     */
    public final zzcsp zzbNw;

    zzctm(zzcsp services) {
        zzd.zzA(services);
        this.zzbNw = services;
    }

    public Context getContext() {
        return this.zzbNw.mContext;
    }

    public void zzjH() {
        this.zzbNw.zzzw().zzjH();
    }

    public Clock zzjW() {
        return this.zzbNw.zzvR;
    }

    /**
     * Static call on zzcsp that does not use this instance's zzbNw; zzzh below works the same way.
     */
    public void zzzg() {
        zzcsp.zzzg();
    }

    public void zzzh() {
        zzcqr.zzAw();
    }

    public void zzzi() {
        this.zzbNw.zzzw().zzzi();
    }

    public zzcqh zzzj() {
        return this.zzbNw.zzzj();
    }

    public zzcqo zzzk() {
        return this.zzbNw.zzzk();
    }

    public zzctp zzzl() {
        return this.zzbNw.zzzl();
    }

    public zzcrk zzzm() {
        return this.zzbNw.zzzm();
    }

    public zzcqy zzzn() {
        return this.zzbNw.zzzn();
    }

    public zzcui zzzo() {
        return this.zzbNw.zzzo();
    }

    public zzcue zzzp() {
        return this.zzbNw.zzzp();
    }

    public zzcrl zzzq() {
        zzcsp services = this.zzbNw;
        zzcsp.zza(services.zzbRO);
        return services.zzbRO;
    }

    public zzcqs zzzr() {
        return this.zzbNw.zzzr();
    }

    public zzcrn zzzs() {
        return this.zzbNw.zzzs();
    }

    public zzcvr zzzt() {
        return this.zzbNw.zzzt();
    }

    public zzcsj zzzu() {
        return this.zzbNw.zzzu();
    }

    public zzcvg zzzv() {
        zzcsp services = this.zzbNw;
        zzcsp.zza(services.zzbRH);
        return services.zzbRH;
    }

    public zzcsk zzzw() {
        return this.zzbNw.zzzw();
    }

    public zzcrp zzzx() {
        return this.zzbNw.zzzx();
    }

    public zzcsa zzzy() {
        return this.zzbNw.zzzy();
    }

    /**
     * Returns the field directly, without the zzcsp.zza call that zzzq and zzzv make.
     */
    public zzcqr zzzz() {
        return this.zzbNw.zzbRD;
    }
}
