package com.google.api.client.http;

/**
 * Stand-in for the Google HTTP client's HttpTransport. The stand-in API clients answer from
 * memory, so a transport carries nothing; it is only handed to their builders.
 */
public class HttpTransport {}
