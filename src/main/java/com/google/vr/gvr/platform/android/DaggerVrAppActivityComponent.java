/*
 * Injects a VrAppActivity with its layout, app view and fullscreen setting, each built from the
 * VrAppActivityModule that the builder passes to the constructor.
 */
package com.google.vr.gvr.platform.android;

public final class DaggerVrAppActivityComponent implements VrAppActivityComponent {
    private VrAppActivityModule vrAppActivityModule;

    @Override
    public final void inject(VrAppActivity vrAppActivity) {
        VrAppActivityModule_ProvideGvrLayoutFactory.injectGvrLayout(vrAppActivity, VrAppActivityModule_ProvideGvrLayoutFactory.proxyProvideGvrLayout(this.vrAppActivityModule));
        VrAppActivityModule_ProvideGvrLayoutFactory.injectVrAppView(vrAppActivity, VrAppActivityModule_ProvideVrAppViewFactory.proxyProvideVrAppView(this.vrAppActivityModule));
        VrAppActivityModule_ProvideGvrLayoutFactory.injectFullscreenMode(vrAppActivity, VrAppActivityModule_ProvideFullWindowModeFactory.proxyProvideFullWindowMode(this.vrAppActivityModule));
    }

    DaggerVrAppActivityComponent(DaggerVrAppActivityComponent$Builder builder) {
        vrAppActivityModule = builder.vrAppActivityModule;
    }
}
