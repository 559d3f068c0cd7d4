package com.google.protobuf;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the protobuf-lite runtime's ExtensionRegistryLite: the extensions a parse knows by number. */
public class ExtensionRegistryLite {
  private static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite();
  private final Map<String, GeneratedMessageLite.GeneratedExtension<?, ?>> byNumber = new HashMap<>();

  ExtensionRegistryLite() {}

  public static ExtensionRegistryLite newInstance() {
    return new ExtensionRegistryLite();
  }

  public static ExtensionRegistryLite getEmptyRegistry() {
    return EMPTY;
  }

  public final void add(ExtensionLite<?, ?> extension) {
    if (this == EMPTY) {
      throw new UnsupportedOperationException("The empty registry is shared");
    }
    // Any other ExtensionLite fails this cast with ClassCastException. The lite runtime's registry
    // leaves such an extension out.
    GeneratedMessageLite.GeneratedExtension<?, ?> ext = (GeneratedMessageLite.GeneratedExtension<?, ?>) extension;
    byNumber.put(key(ext.containingDefault.getClass(), ext.number), ext);
  }

  GeneratedMessageLite.GeneratedExtension<?, ?> find(Class<?> container, int number) {
    return byNumber.get(key(container, number));
  }

  private static String key(Class<?> container, int number) {
    return container.getName() + '#' + number;
  }
}
