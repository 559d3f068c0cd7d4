package com.google.vr.wally.eva.wifi;

import com.google.vr.wally.eva.viewer.EvaViewerHelper;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/** Completable source that runs the helper's enable check on subscription. */
public class EvaViewerHelperSubscriber implements CompletableOnSubscribe {

  public final EvaViewerHelper helper;

  public EvaViewerHelperSubscriber(EvaViewerHelper helper) {
    this.helper = helper;
  }

  @Override
  public void subscribe(CompletableEmitter emitter) {
    try {
      // Any throwable, checked ones included, propagates unchanged; RxJava's Completable.create
      // routes it to the emitter's error path.
      helper.checkIfEnabled().subscribe(emitter::onComplete, emitter::onError);
    } catch (Throwable thrown) {
      throw sneakyRethrow(thrown);
    }
  }

  /** Rethrows {@code thrown} unchanged without declaring its checked type. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
    // The cast is erased at runtime, so the original throwable is thrown; the return type only
    // lets callers write "throw".
    throw (T) thrown;
  }

}
