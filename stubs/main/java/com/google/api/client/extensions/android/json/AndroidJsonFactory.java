package com.google.api.client.extensions.android.json;

import com.google.api.client.json.JsonFactory;

/**
 * Stand-in for the Google HTTP client's Android JSON factory (on the platform's own JSON
 * support): the JsonFactory the app hands to its API clients.
 */
public class AndroidJsonFactory extends JsonFactory {}
