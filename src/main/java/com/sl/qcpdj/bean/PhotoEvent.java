package com.sl.qcpdj.bean;

import java.util.List;

/**
 * The photos of one set of a vehicle record, handed back from the photo screen: type 1 ID card,
 * 2 transport licence, 3 driving licence, 4 operating licence, 5 vehicle.
 */
public class PhotoEvent {

    private int type;
    private List<String> photo;

    public PhotoEvent(int type, List<String> photo) {
        this.type = type;
        this.photo = photo;
    }

    public int getType() {
        return type;
    }

    public List<String> getPhoto() {
        return photo;
    }
}
