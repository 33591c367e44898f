// Stand-in for the baQRCode B4A library (QR codes), written from this app's callers; encoding is zxing core's.
package com.inforpires.baQRCode;

/** The app only initializes it (c_clientes). */
public class baQRCode {
    public void initialize() {
    }
}
