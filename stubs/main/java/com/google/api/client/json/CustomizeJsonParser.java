package com.google.api.client.json;

/**
 * Stand-in for the Google HTTP client's CustomizeJsonParser: the optional hook of
 * JsonParser.parse. The stand-in parser takes no customization, so callers pass null.
 */
public class CustomizeJsonParser {}
