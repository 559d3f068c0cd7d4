package com.google.api.client.json;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Google HTTP client's JsonParser: reads a JSON object into a model class, by
 * the model's field names (the form GenericJson.toString() writes). Keys with no field are
 * skipped; String, Boolean, Long, Integer, nested models and lists of them are filled.
 */
public class JsonParser {
  private final String text;

  JsonParser(String text) {
    this.text = text;
  }

  public final <T> T parse(Class<T> destinationClass, CustomizeJsonParser customizeParser)
      throws IOException {
    try {
      return read(new JSONObject(text), destinationClass);
    } catch (JSONException | ReflectiveOperationException e) {
      throw new IOException("Can't parse " + destinationClass.getSimpleName(), e);
    }
  }

  private static <T> T read(JSONObject json, Class<T> type)
      throws JSONException, ReflectiveOperationException {
    T model = type.getDeclaredConstructor().newInstance();
    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
      String key = keys.next();
      Field field;
      try {
        // getDeclaredField looks only at the model's own class, so a key that names an inherited
        // field is skipped; the library matches @Key fields through superclasses as well.
        field = type.getDeclaredField(key);
      } catch (NoSuchFieldException e) {
        continue;
      }
      field.setAccessible(true);
      field.set(model, convert(json.get(key), field.getGenericType()));
    }
    return model;
  }

  private static Object convert(Object value, Type type)
      throws JSONException, ReflectiveOperationException {
    if (type instanceof ParameterizedType) {
      Type itemType = ((ParameterizedType) type).getActualTypeArguments()[0];
      JSONArray array = (JSONArray) value;
      List<Object> list = new ArrayList<>();
      for (int i = 0; i < array.length(); i++) {
        list.add(convert(array.get(i), itemType));
      }
      return list;
    }
    Class<?> cls = (Class<?>) type;
    if (GenericJson.class.isAssignableFrom(cls)) {
      return read((JSONObject) value, cls);
    }
    if (cls == Long.class) {
      return ((Number) value).longValue();
    }
    if (cls == Integer.class) {
      return ((Number) value).intValue();
    }
    return cls == String.class ? String.valueOf(value) : value;
  }
}
