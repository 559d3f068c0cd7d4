package com.google.android.gms.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Play services' measurement store: the registered apps, their user properties and
 * their property requests, kept in memory. A transaction that isn't marked successful puts back
 * what stood at its start.
 */
public final class zzcqs {
  private Map<String, zzcql> apps = new HashMap<>();
  private Map<String, Map<String, zzcvo>> properties = new HashMap<>();
  private Map<String, List<zzcqp>> requests = new HashMap<>();
  private Object[] saved;
  private boolean successful;

  synchronized zzcql zzdW(String packageName) {
    return apps.get(packageName);
  }

  synchronized void putApp(zzcql record) {
    apps.put(record.info.packageName, record);
  }

  /** The app's user properties. */
  synchronized List<zzcvo> zzdV(String packageName) {
    return zzh(packageName, null, null);
  }

  /** The app's user properties of that name and origin (either may be empty: any). */
  synchronized List<zzcvo> zzh(String packageName, String name, String origin) {
    List<zzcvo> found = new ArrayList<>();
    Map<String, zzcvo> of = properties.get(packageName);
    if (of != null) {
      for (zzcvo property : of.values()) {
        if (property.matches(name, origin)) {
          found.add(property);
        }
      }
    }
    return found;
  }

  /** The app's property requests for properties of that name and origin (either may be empty: any). */
  synchronized List<zzcqp> zzi(String packageName, String name, String origin) {
    List<zzcqp> found = new ArrayList<>();
    List<zzcqp> of = requests.get(packageName);
    if (of != null) {
      for (zzcqp request : of) {
        if (request.property.matches(name, origin)) {
          found.add(request);
        }
      }
    }
    return found;
  }

  synchronized void putProperty(String packageName, zzcvo property) {
    Map<String, zzcvo> of = properties.get(packageName);
    if (of == null) {
      properties.put(packageName, of = new HashMap<>());
    }
    of.put(property.name, property);
  }

  /** Removes a user property of the app. */
  synchronized void zzL(String packageName, String name) {
    Map<String, zzcvo> of = properties.get(packageName);
    if (of != null) {
      of.remove(name);
    }
  }

  synchronized void addRequest(zzcqp request) {
    List<zzcqp> of = requests.get(request.packageName);
    if (of == null) {
      requests.put(request.packageName, of = new ArrayList<>());
    }
    of.add(request);
  }

  synchronized void removeRequest(zzcqp request) {
    List<zzcqp> of = requests.get(request.packageName);
    if (of != null) {
      of.remove(request);
    }
  }

  synchronized void beginTransaction() {
    Map<String, Map<String, zzcvo>> propertiesCopy = new HashMap<>();
    for (Map.Entry<String, Map<String, zzcvo>> e : properties.entrySet()) {
      propertiesCopy.put(e.getKey(), new HashMap<>(e.getValue()));
    }
    Map<String, List<zzcqp>> requestsCopy = new HashMap<>();
    for (Map.Entry<String, List<zzcqp>> e : requests.entrySet()) {
      requestsCopy.put(e.getKey(), new ArrayList<>(e.getValue()));
    }
    saved = new Object[] {new HashMap<>(apps), propertiesCopy, requestsCopy};
    successful = false;
  }

  synchronized void setTransactionSuccessful() {
    successful = true;
  }

  @SuppressWarnings("unchecked")
  synchronized void endTransaction() {
    if (!successful) {
      apps = (Map<String, zzcql>) saved[0];
      properties = (Map<String, Map<String, zzcvo>>) saved[1];
      requests = (Map<String, List<zzcqp>>) saved[2];
    }
    saved = null;
  }
}
