package com.lantabex.android.jump.lib.classes.transport;

import android.graphics.Bitmap;

import com.lantabex.android.jump.lib.jni.classes.SessionState;

/**
 * Callbacks consumed by the session layer. resolvePath and getTempFilePath return values, while the
 * others only notify.
 */
public interface SessionEventListener {
    void onClientError(int errorCode, int subError);


    void setBitmap(Bitmap b);


    void setState(SessionState s);


    void onPrinterFileReceived(String fileName);


    String resolvePath(String path);

    void onTransportStatus(int transport, int status);
    

    void onBitmapReleased();


    void onBitmapUpdated();


    void onPrinterFileStartReceiving();


    String getTempFilePath();


}
