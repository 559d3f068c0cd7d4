/*
 * Base for queued radio operations. Subclasses do their work in protectedRun, and run wraps it in
 * an Observable that forwards any thrown error to the subscriber. The radio is released once that
 * stream terminates. Ordering comes from definedPriority through compareTo, so higher priority
 * values sort first.
 */
package com.polidea.rxandroidble.internal.operations;

import android.os.DeadObjectException;

import com.polidea.rxandroidble.exceptions.BleException;
import com.polidea.rxandroidble.internal.Priority;
import com.polidea.rxandroidble.internal.RadioReleaseInterface;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

public abstract class Operation<T> implements Comparable<Operation<?>> {

    public abstract void protectedRun(Emitter<T> emitter, RadioReleaseInterface releaseInterface) throws Throwable;

    public abstract BleException provideException(DeadObjectException exception);

    public Observable<T> run(final RadioReleaseInterface releaseInterface) {
        // With backpressure mode NONE, emissions are neither buffered nor dropped and pass
        // straight to the subscriber.
        Observable<T> operationObservable = Observable.create(new Action1<Emitter<T>>() {
            @Override
            public void call(Emitter<T> emitter) {
                // Errors thrown by the operation are forwarded to the subscriber
                try {
                    protectedRun(emitter, releaseInterface);
                } catch (DeadObjectException deadObjectException) {
                    // The subclass maps a DeadObjectException to a BleException. This catch must
                    // stay before the generic Throwable branch.
                    emitter.onError(provideException(deadObjectException));
                } catch (Throwable throwable) {
                    emitter.onError(throwable);
                }
            }
        }, Emitter.BackpressureMode.NONE);
        // The radio is released once the operation completes or fails
        return operationObservable.doOnTerminate(new Action0() {
            @Override
            public void call() {
                releaseInterface.release();
            }
        });
    }

    public Priority definedPriority() {
        // Default for subclasses that don't override it.
        return Priority.NORMAL;
    }

    @Override
    public int compareTo(Operation another) {
        // The subtraction is reversed on purpose: with another at 2 and this at 1 the result is 1,
        // so this sorts after and higher priorities come first.
        return another.definedPriority().priority - this.definedPriority().priority;
    }
}
