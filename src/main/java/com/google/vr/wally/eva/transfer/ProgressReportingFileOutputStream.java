package com.google.vr.wally.eva.transfer;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Implements an {@link java.io.OutputStream} that posts the number of bytes written to a file each
 * time that information becomes available.
 */
public final class ProgressReportingFileOutputStream extends FileOutputStream {

    /**
     * Emits the cumulative file length after each write, not the size of each write.
     */
    public final PublishSubject<Long> bytesDownloadedSubject = PublishSubject.create();

    private long offset;

    public ProgressReportingFileOutputStream(File file) throws FileNotFoundException {
        // append = true to keep the current file if it exists.
        super(file, true /* append */);

        // Starting from the existing length makes resumed downloads report totals: with 1000 bytes
        // on disk, a 500-byte write emits 1500.
        offset = file.length();
    }

    @Override
    public final void write(byte[] data) throws IOException {
        // The total is posted before the bytes reach the file, so a write that throws has already
        // been counted.
        onBytesWritten(data.length);
        super.write(data);
    }

    @Override
    public final void write(byte[] buff, int offset, int byteCount) throws IOException {
        onBytesWritten(byteCount);
        super.write(buff, offset, byteCount);
    }

    @Override
    public final void write(int oneByte) throws IOException {
        onBytesWritten(1);
        super.write(oneByte);
    }

    private void onBytesWritten(long bytesWritten) {
        offset += bytesWritten;
        bytesDownloadedSubject.onNext(offset);
    }
}
