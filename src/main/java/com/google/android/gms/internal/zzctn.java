/*
 * Gives zzctm components a one-time lifecycle: initialize() runs the subclass's onInitialize() and
 * sets the flag, so a second call throws. zzkj() rejects use before that.
 */
package com.google.android.gms.internal;

abstract class zzctn extends zzctm {
    private boolean zzafq;

    zzctn(zzcsp services) {
        super(services);
        // Counts components created
        this.zzbNw.zzbSg++;
    }

    public final void initialize() {
        if (this.zzafq) {
            throw new IllegalStateException("Can't initialize twice");
        } else {
            // If onInitialize() throws, the counter and flag stay unchanged, so initialize() can
            // be called again.
            this.onInitialize();
            // Counts components initialized
            this.zzbNw.zzbSh++;
            this.zzafq = true;
        }
    }

    protected abstract void onInitialize();

    final boolean isInitialized() {
        return this.zzafq;
    }

    protected final void zzkj() {
        if (!this.isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
