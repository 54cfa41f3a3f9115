/*
 * Holds a request body that Gson sends under capitalized keys: an operator id, request id, total
 * quantity and animal type given at construction, plus a pack list attached later through
 * setPackList.
 */
package com.sl.qcpdj.api.resultBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssignSaveAgaieLastEar {
    /**
     * The constructor leaves this null. Until setPackList is called, Gson's default settings omit
     * the PackList key entirely rather than sending an empty array.
     */
    @SerializedName("PackList")
    private List<AssignAgaieDaiFen> packList;
    @SerializedName("OperId")
    private String operId;
    @SerializedName("RequestId")
    private String requestId;
    /**
     * totalQuantity is passed in and not computed from packList, so the caller keeps the two in
     * agreement.
     */
    @SerializedName("TotalQuantity")
    private int totalQuantity;
    @SerializedName("AnimalType")
    private int animalType;

    public AssignSaveAgaieLastEar(String operId, String requestId, int totalQuantity, int animalType) {
        this.operId = operId;
        this.requestId = requestId;
        this.totalQuantity = totalQuantity;
        this.animalType = animalType;
    }

    public String getOperId() {
        return operId;
    }

    public void setOperId(String operId) {
        this.operId = operId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public int getAnimalType() {
        return animalType;
    }

    public void setAnimalType(int animalType) {
        this.animalType = animalType;
    }

    public List<AssignAgaieDaiFen> getPackList() {
        return packList;
    }

    public void setPackList(List<AssignAgaieDaiFen> packList) {
        this.packList = packList;
    }
}
