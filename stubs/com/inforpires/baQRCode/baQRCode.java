// Stand-in for the baQRCode B4A library (QR codes), written from this app's callers; encoding is zxing core's.
package com.inforpires.baQRCode;

import com.google.zxing.qrcode.QRCodeWriter;

/** The app only initializes it (c_clientes); initializing readies zxing's QR writer. */
public class baQRCode {
    private QRCodeWriter writer;

    public void initialize() {
        writer = new QRCodeWriter();
    }
}
