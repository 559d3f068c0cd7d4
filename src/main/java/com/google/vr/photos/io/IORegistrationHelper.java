package com.google.vr.photos.io;

import com.google.vr.internal.lullaby.Registry;

/** A helper to convert between Java and native bindings for photos/io. */
public final class IORegistrationHelper {
  /**
   * dispatcher is the registry's native handle. Each binding passes it with a Java object that
   * native code will call back into.
   */
  private static native void nativeRegisterNativeAccountManager(
      long dispatcher, NativeAccountManager accountManager);

  private static native void nativeRegisterNativeAvatarProvider(
      long dispatcher, NativeAvatarProvider avatarProvider);

  private static native void nativeRegisterNativeMediaProvider(
      long dispatcher, NativeMediaProvider mediaProvider);

  private static native void nativeRegisterNativeThumbnailProvider(
      long dispatcher, NativeThumbnailProvider thumbnailProvider);

  /**
   * Register a {@code NativeThumbnailProvider} with the registry, to be called from native code.
   *
   * @param registry The registry that will communicate with the provider.
   * @param thumbnailProvider The thumbnail provider.
   */
  public static void register(Registry registry, NativeThumbnailProvider thumbnailProvider) {
    // Only the registry's native handle crosses into native code. A null registry throws a
    // NullPointerException here, before any native call.
    nativeRegisterNativeThumbnailProvider(
        registry.nativeRegistry, thumbnailProvider);
  }

  /**
   * Register a {@code NativeAccountManager} with the registry, to be called from native code.
   *
   * @param registry The registry that will communicate with the manager.
   * @param accountManager The account manager.
   */
  public static void register(Registry registry, NativeAccountManager accountManager) {
    nativeRegisterNativeAccountManager(
        registry.nativeRegistry, accountManager);
  }

  /**
   * Register a {@code NativeAvatarProvider} with the registry, to be called from native code.
   *
   * @param registry The registry that will communicate with the provider.
   * @param avatarProvider The avatar provider.
   */
  public static void register(Registry registry, NativeAvatarProvider avatarProvider) {
    nativeRegisterNativeAvatarProvider(
        registry.nativeRegistry, avatarProvider);
  }

  /**
   * Register a {@code NativeMediaProvider} with the registry, to be called from native code.
   * The provider is not cached.
   *
   * @param registry The registry that will communicate with the provider.
   * @param mediaProvider The media provider.
   */
  public static void registerUncached(Registry registry, NativeMediaProvider mediaProvider) {
    // There is no register overload for NativeMediaProvider, so this is its only entry point. It
    // uses the same native hand-off as the others.
    nativeRegisterNativeMediaProvider(
        registry.nativeRegistry, mediaProvider);
  }
}
