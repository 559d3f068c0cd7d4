package com.google.api.client.json;

import java.io.IOException;

/**
 * Stand-in for the Google HTTP client's JsonFactory: makes parsers for JSON text.
 */
public abstract class JsonFactory {
  public JsonParser createJsonParser(String value) throws IOException {
    return new JsonParser(value);
  }
}
