/*
 * Captures the device's UTC offset in minutes and a lowercase language-country tag once, in
 * onInitialize. Each getter calls zzkj before returning the stored value.
 */
package com.google.android.gms.internal;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LocaleTimeInfo extends zzctn {
   private long utcOffsetMinutes;
   private String localeTag;

   LocaleTimeInfo(zzcsp service) {
      super(service);
   }

   @Override
   protected final void onInitialize() {
      // The millisecond sum is cut to whole minutes, so one hour of zone offset plus one hour of
      // daylight saving (7,200,000 ms) gives 120.
      Calendar calendar = Calendar.getInstance();
      // fields 15 and 16 are the zone offset and the daylight-saving offset
      this.utcOffsetMinutes = TimeUnit.MINUTES.convert((long)(calendar.get(15) + calendar.get(16)), TimeUnit.MILLISECONDS);
      Locale locale = Locale.getDefault();
      String language = String.valueOf(locale.getLanguage().toLowerCase(Locale.ENGLISH));
      String country = String.valueOf(locale.getCountry().toLowerCase(Locale.ENGLISH));
      // Lowercasing with Locale.ENGLISH keeps the tag free of the default locale's case rules. A
      // US English locale gives "en-us", and a locale with no country gives "en-".
      this.localeTag = language + "-" + country;
   }

   public final long getUtcOffsetMinutes() {
      this.zzkj();
      return this.utcOffsetMinutes;
   }

   public final String getLocaleTag() {
      this.zzkj();
      return this.localeTag;
   }
}
