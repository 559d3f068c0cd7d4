/*
 * Keeps each connection in two places: the owner's map, and the registry's callback list for its
 * hash, which send reads. connectGlobal fills both. disconnect takes a callback out of the
 * registry list and flags it, and the mainThread methods also drop the owner's entry. Locks are
 * taken owner.lock first and the registry's monitor second, never the reverse.
 */
package com.google.vr.internal.lullaby;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.LongSparseArray;

import com.google.android.apps.vr.common.utils.SomeArgs;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends events to, and connects handlers on, a Registry's global dispatcher. Connections belong
 * to an Owner, keyed by entity (0 for global) and event type hash; they are removed on the main
 * thread, directly or through {@link #mainThreadHandler} (message 2: one connection, args
 * dispatcher, owner, entity, hash; message 3: all of an owner's connections).
 */
public class Dispatcher {
  public static final Handler mainThreadHandler =
      new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
          // A message whose what is neither 2 nor 3 is still cast but otherwise ignored.
          SomeArgs args = (SomeArgs) message.obj;
          Dispatcher dispatcher = (Dispatcher) args.arg1;
          Owner owner = (Owner) args.arg2;
          if (message.what == 2) {
            dispatcher.mainThreadDisconnect(owner, args.longArg1, args.longArg2);
          } else if (message.what == 3) {
            dispatcher.mainThreadDisconnectAll(owner);
          }
        }
      };

  /** Holds connections so they can be removed together. */
  public static class Owner {
    public final Object lock = new Object();
    public boolean destroyed;
    /**
     * The outer key is the entity, 0 for global, and the inner key is the event-type hash, so an
     * owner holds at most one callback per entity and type.
     */
    public final LongSparseArray<LongSparseArray<EventCallback>> entityEventCallbacks =
        new LongSparseArray<>();
  }

  /** One connection of a handler to an event type. */
  public static class EventCallback {
    public final long hash;
    public final EventHandler handler;
    /**
     * Volatile because disconnect may set it while send runs on another thread; once it is true,
     * send skips the callback even if its snapshot still lists it.
     */
    public volatile boolean disconnected;

    EventCallback(long hash, EventHandler handler) {
      this.hash = hash;
      this.handler = handler;
    }
  }

  private final Registry registry;

  public Dispatcher(Registry registry) {
    this.registry = registry;
  }

  /** Delivers the event, on this thread, to the handlers connected to its type. */
  public void send(Event event) {
    for (EventCallback callback : registry.callbacks(Hash.hash(event.type))) {
      // A callback disconnected after registry.callbacks copied the list is skipped, but one
      // disconnected during its own handle call still finishes that call.
      if (!callback.disconnected) {
        callback.handler.handle(event);
      }
    }
  }

  /** Connects the handler to every event of the given type sent on this registry. */
  public void connectGlobal(Owner owner, String eventType, EventHandler handler) {
    long hash = Hash.hash(eventType);
    EventCallback callback = new EventCallback(hash, handler);
    synchronized (owner.lock) {
      LongSparseArray<EventCallback> callbacks = owner.entityEventCallbacks.get(0L);
      if (callbacks == null) {
        callbacks = new LongSparseArray<>();
        owner.entityEventCallbacks.put(0L, callbacks);
      }
      // Connecting the same owner to the same type again replaces the first callback, which is
      // disconnected from the registry before the new one is stored.
      EventCallback previous = callbacks.get(hash);
      if (previous != null) {
        disconnect(previous);
      }
      callbacks.put(hash, callback);
    }
    // Until this block runs, send cannot see the new callback, even though the owner already holds
    // it.
    synchronized (registry) {
      List<EventCallback> list = registry.globalCallbacks.get(hash);
      if (list == null) {
        list = new ArrayList<>();
        registry.globalCallbacks.put(hash, list);
      }
      list.add(callback);
    }
  }

  /** Removes one of the owner's connections; to be called on the main thread. */
  public void mainThreadDisconnect(Owner owner, long entity, long hash) {
    synchronized (owner.lock) {
      LongSparseArray<EventCallback> callbacks = owner.entityEventCallbacks.get(entity);
      EventCallback callback = callbacks == null ? null : callbacks.get(hash);
      if (callback != null) {
        callbacks.remove(hash);
        disconnect(callback);
      }
      // Wakes threads waiting on owner.lock even when nothing was removed, for example when the
      // owner had no connection for that entity and hash.
      owner.lock.notifyAll();
    }
  }

  /** Removes all of the owner's connections and marks it destroyed; to be called on the main thread. */
  public void mainThreadDisconnectAll(Owner owner) {
    synchronized (owner.lock) {
      for (int i = 0; i < owner.entityEventCallbacks.size(); i++) {
        LongSparseArray<EventCallback> callbacks = owner.entityEventCallbacks.valueAt(i);
        for (int j = 0; j < callbacks.size(); j++) {
          disconnect(callbacks.valueAt(j));
        }
      }
      owner.entityEventCallbacks.clear();
      owner.destroyed = true;
      owner.lock.notifyAll();
    }
  }

  private void disconnect(EventCallback callback) {
    synchronized (registry) {
      List<EventCallback> list = registry.globalCallbacks.get(callback.hash);
      if (list != null) {
        list.remove(callback);
      }
    }
    callback.disconnected = true;
  }
}
