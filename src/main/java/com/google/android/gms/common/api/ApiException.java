/*
 * Exception carrying a Status's message text; the byte overload ignores its byte.
 */
package com.google.android.gms.common.api;

public class ApiException
  extends Exception
{
  public ApiException(Status status)
  {
    super(status.zzaMI);
  }
  
  public ApiException(Status status, byte b)
  {
    this(status);
  }
}
