/*
 * An RxJava predicate that passes only the camera types found in the given scanner's
 * cameraTypeWhitelist. Each item is cast to CameraType, so an item of another type throws
 * ClassCastException.
 */
package com.google.vr.wally.eva.transfer;

import com.google.vr.wally.eva.pairing.BluetoothCameraTypeScanner;
import com.google.vr.wally.eva.pairing.CameraTypeHelper;

import io.reactivex.functions.Predicate;

public class MediaDownloadService$1 implements Predicate {
    public final BluetoothCameraTypeScanner scanner;

    @Override
    public boolean test(Object item) {
        BluetoothCameraTypeScanner scanner = this.scanner;
        CameraTypeHelper.CameraType cameraType = (CameraTypeHelper.CameraType) item;
        return scanner.cameraTypeWhitelist.contains(cameraType);
    }

    public MediaDownloadService$1(BluetoothCameraTypeScanner scanner) {
        this.scanner = scanner;
    }
}
