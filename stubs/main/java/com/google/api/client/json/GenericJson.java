package com.google.api.client.json;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Google HTTP client's GenericJson: the base of the API model classes. A model's
 * own non-static fields are its JSON keys; toString() writes the fields that are set as JSON
 * (nested models and lists included), which JsonParser reads back. Two models are equal when
 * they are of one class and write the same JSON.
 */
public class GenericJson {
  @Override
  public String toString() {
    return toJson(this).toString();
  }

  @Override
  public boolean equals(Object other) {
    return other != null && other.getClass() == getClass() && other.toString().equals(toString());
  }

  @Override
  public int hashCode() {
    return toString().hashCode();
  }

  static JSONObject toJson(GenericJson model) {
    JSONObject json = new JSONObject();
    try {
      // Unlike the library, which writes only fields marked @Key plus the unknown keys it kept,
      // this stub writes every non-static field declared on the model's own class and leaves out
      // inherited fields.
      for (Field field : model.getClass().getDeclaredFields()) {
        if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
          continue;
        }
        field.setAccessible(true);
        Object value = field.get(model);
        if (value != null) {
          json.put(field.getName(), toJsonValue(value));
        }
      }
    } catch (IllegalAccessException | JSONException e) {
      throw new IllegalStateException(e);
    }
    return json;
  }

  private static Object toJsonValue(Object value) {
    if (value instanceof GenericJson) {
      return toJson((GenericJson) value);
    }
    if (value instanceof List) {
      JSONArray array = new JSONArray();
      for (Object item : (List<?>) value) {
        array.put(toJsonValue(item));
      }
      return array;
    }
    return value instanceof String || value instanceof Number || value instanceof Boolean
        ? value : String.valueOf(value);
  }
}
