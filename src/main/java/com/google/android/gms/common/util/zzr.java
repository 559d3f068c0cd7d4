/*
 * Returns the current process's command line by reading /proc/<pid>/cmdline once and caching the
 * text in a static field. StrictMode is relaxed to allow disk reads only while the file is opened.
 * The read returns null on an I/O error.
 */
package com.google.android.gms.common.util;

import android.os.StrictMode;

import com.google.android.gms.ads.identifier.zzd;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public final class zzr {
    /**
     * Stays null until zztR's first read succeeds; a null result leaves it null, so a later call
     * reads again.
     */
    private static String zzaXN = null;
    /**
     * The pid is taken once, when the class is initialized.
     */
    private static final int zzaXO = android.os.Process.myPid();

    // Reads the first line of /proc/<pid>/cmdline, or returns null if it cannot be read.
    private static String zzbm(int i) {
        Throwable th;
        BufferedReader readerToClose;
        // A non-positive pid returns null without touching the filesystem.
        if (i <= 0) {
            return null;
        }
        StrictMode.ThreadPolicy allowThreadDiskReads;
        String trim;
        BufferedReader openedReader = null;
        try {
            // allowThreadDiskReads returns the previous policy. That policy is restored right
            // after the file opens, or in the outer handler if opening throws.
            allowThreadDiskReads = StrictMode.allowThreadDiskReads();
            try {
                BufferedReader reader = new BufferedReader(new FileReader(new StringBuilder(25).append("/proc/").append(i).append("/cmdline").toString()));
                try {
                    StrictMode.setThreadPolicy(allowThreadDiskReads);
                    // Arguments in cmdline are NUL-separated with no newline, so readLine returns
                    // the whole file; trim strips the trailing NUL along with any whitespace.
                    trim = reader.readLine().trim();
                    zzd.closeQuietly(reader);
                    return trim;
                } catch (IOException readError) {
                    openedReader = reader;
                    zzd.closeQuietly(openedReader);
                    return null;
                } catch (Throwable readFailure) {
                    th = readFailure;
                    readerToClose = reader;
                    zzd.closeQuietly(readerToClose);
                    throw th;
                }
            } catch (Throwable openFailure) {
                th = openFailure;
                StrictMode.setThreadPolicy(allowThreadDiskReads);
                throw th;
            }
        } catch (IOException openError) {
            zzd.closeQuietly(openedReader);
            return null;
        } catch (Throwable failure) {
            th = failure;
            readerToClose = null;
            zzd.closeQuietly(readerToClose);
            throw rethrow(th);
        }
    }

    public static String zztR() {
        if (zzaXN == null) {
            // Only the first call does the file read; later calls return the cached string.
            zzaXN = zzbm(zzaXO);
        }
        return zzaXN;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so the throwable leaves unchanged, checked
        // or not. The RuntimeException return type lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
