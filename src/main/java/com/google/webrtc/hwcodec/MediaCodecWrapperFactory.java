/*
 * Builds MediaCodecWrapper instances by codec name and also offers static helpers that turn view,
 * tab, seek bar, text, adapter and compound button events into RxJava streams. Each view helper
 * first rejects a null argument with a NullPointerException and then either wraps an RxBinding
 * call or, for tabs, builds its own Observable. checkMainThread lets callers fail an Observer when
 * it is not on the main thread, and provideBluetoothGatt only reads the GATT from the given
 * provider.
 */
package com.google.webrtc.hwcodec;

import android.bluetooth.BluetoothGatt;
import android.media.MediaCodec;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxAdapterView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxSeekBar;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.polidea.rxandroidble2.internal.connection.BluetoothGattProvider;
import io.reactivex.disposables.Disposables;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.io.IOException;

public class MediaCodecWrapperFactory {
  /**
   * Package-private, so only code in this package can create an instance and use
   * createByCodecName.
   */
  MediaCodecWrapperFactory() {}

  public static void checkNotNull(Object o, String s) {
    if (o == null) {
      throw new NullPointerException(s);
    }
  }

  /**
   * On subscribe, adds a listener that emits only newly selected tabs, removes it when the
   * subscription is disposed, and then emits the tab that is already selected. A position of -1
   * means no tab is selected, so nothing is emitted at first; reselecting or unselecting a tab
   * emits nothing.
   */
  public static Observable<TabLayout.Tab> selections(TabLayout view) {
    checkNotNull(view, "view == null");
    return Observable.create(
        emitter -> {
          TabLayout.OnTabSelectedListener listener =
              new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                  emitter.onNext(tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {}

                @Override
                public void onTabReselected(TabLayout.Tab tab) {}
              };
          view.addOnTabSelectedListener(listener);
          emitter.setCancellable(() -> view.removeOnTabSelectedListener(listener));
          int index = view.getSelectedTabPosition();
          if (index != -1) {
            emitter.onNext(view.getTabAt(index));
          }
        });
  }

  public static InitialValueObservable<Boolean> checkedChanges(CompoundButton button) {
    checkNotNull(button, "view == null");
    return RxCompoundButton.checkedChanges(button);
  }

  /**
   * Returns true on the main thread; otherwise reports an error to the observer and returns
   * false.
   */
  public static boolean checkMainThread(Observer<?> observer) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      // The Observer contract requires onSubscribe before any other event, so an empty disposable
      // is passed in before the error.
      observer.onSubscribe(Disposables.empty());
      observer.onError(new IllegalStateException("Expected to be called on the main thread but was "
          + Thread.currentThread().getName()));
      return false;
    }
    return true;
  }

  public static <T extends Adapter> InitialValueObservable<Integer> itemSelections(
      AdapterView<T> view) {
    checkNotNull(view, "view == null");
    return RxAdapterView.itemSelections(view);
  }

  public static BluetoothGatt provideBluetoothGatt(BluetoothGattProvider bluetoothGattProvider) {
    return bluetoothGattProvider.getBluetoothGatt();
  }

  public static InitialValueObservable<Integer> userChanges(SeekBar bar) {
    checkNotNull(bar, "view == null");
    return RxSeekBar.userChanges(bar);
  }

  public static Observable<Object> clicks(View view) {
    checkNotNull(view, "view == null");
    return RxView.clicks(view);
  }

  /**
   * Any IOException from MediaCodec.createByCodecName, such as for an unknown name, reaches the
   * caller and no wrapper is made.
   */
  public MediaCodecWrapper createByCodecName(String name) throws IOException {
    return new MediaCodecWrapper(MediaCodec.createByCodecName(name));
  }

  public static InitialValueObservable<CharSequence> textChanges(TextView view) {
    checkNotNull(view, "view == null");
    return RxTextView.textChanges(view);
  }
}
