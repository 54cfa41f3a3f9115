/*
 * Holds one declaration-and-farmer ID, amount and GUID along with a list of earmark entries, all
 * set once by the constructor; no accessors are declared, so the private values can't change after
 * construction except by reflection.
 */
package com.sl.qcpdj.bean.request;

import com.sl.qcpdj.api.bean_back.DeclarationAnimalFarmerEarmarkListBack;

import java.util.List;

/**
 * @Description: 添加申报对象耳标
 */
public class AddDeclarationEarmarkRequest {
    private int DeclarationAndFarmerID;
    private int DeclarationAndFarmerAmount;
    private String DeclarationAndFarmerGuid;
    /**
     * The list reference is stored as passed, not copied, so the caller's later edits show up
     * here; null is accepted.
     */
    private List<DeclarationAnimalFarmerEarmarkListBack.MyJsonModelBean.MyModelBean> DeclarationEarmarks;

    public AddDeclarationEarmarkRequest(int DeclarationAndFarmerID, int DeclarationAndFarmerAmount, String DeclarationAndFarmerGuid, List<DeclarationAnimalFarmerEarmarkListBack.MyJsonModelBean.MyModelBean> DeclarationEarmarks) {
        this.DeclarationAndFarmerID = DeclarationAndFarmerID;
        this.DeclarationAndFarmerAmount = DeclarationAndFarmerAmount;
        this.DeclarationAndFarmerGuid = DeclarationAndFarmerGuid;
        this.DeclarationEarmarks = DeclarationEarmarks;
    }

}
