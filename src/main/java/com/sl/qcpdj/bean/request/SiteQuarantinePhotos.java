/*
 * Attaches a list of ImageJsonBean images to one declaration ID; the list reference is stored as
 * passed.
 */
package com.sl.qcpdj.bean.request;

import com.sl.qcpdj.bean.ImageJsonBean;

import java.util.List;

public class SiteQuarantinePhotos {
    private int DeclarationID;
    private List<ImageJsonBean> Images;

    public SiteQuarantinePhotos(int declarationID, List<ImageJsonBean> images) {
        DeclarationID = declarationID;
        Images = images;
    }

}
