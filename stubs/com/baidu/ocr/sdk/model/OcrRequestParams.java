// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk): what to send for a general recognition (e.g. a licence plate).
package com.baidu.ocr.sdk.model;

import java.io.File;

public class OcrRequestParams {

    private File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }
}
