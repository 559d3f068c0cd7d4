package dagger.internal;

/** Stand-in for Dagger's Preconditions: the null check generated factories run on what they provide. */
public final class Preconditions {
  private Preconditions() {}

  public static <T> T checkNotNull(T reference, String errorMessage) {
    if (reference == null) {
      throw new NullPointerException(errorMessage);
    }
    return reference;
  }
}
