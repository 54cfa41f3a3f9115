// Stand-in for the external print app PrinterShare (com.dynamixsoftware.printershare), a host
// program the certificate screens hand their PDF to: its PDF print screen, which here prints
// nothing and records each request (the file and its bytes) in PRINTED.
package com.dynamixsoftware.printershare;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class ActivityPrintPDF extends Activity {

    /** One print request: the file handed over and its content when it arrived. */
    public static class PrintRequest {
        public final String path;
        public final byte[] content;

        PrintRequest(String path, byte[] content) {
            this.path = path;
            this.content = content;
        }
    }

    public static final List<PrintRequest> PRINTED = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        if (data != null && data.getPath() != null) {
            byte[] content;
            try {
                content = Files.readAllBytes(new File(data.getPath()).toPath());
            } catch (Exception e) {
                content = new byte[0];
            }
            PRINTED.add(new PrintRequest(data.getPath(), content));
        }
        finish();
    }
}
