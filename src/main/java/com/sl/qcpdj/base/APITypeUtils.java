package com.sl.qcpdj.base;

import com.sl.qcpdj.api.resultBean.ResultGetInsEnum;

/** Converts between the animal kinds' names and the codes the server uses. */
public class APITypeUtils {

    /** The code of the insured animal kind with this name (Constant.insAnimals), or 0 when unknown. */
    public static int getAnimalTypeCode(String name) {
        if (Constant.insAnimals != null && name != null) {
            for (ResultGetInsEnum.INSAnimalBean animal : Constant.insAnimals) {
                if (name.equals(animal.getName())) {
                    return Integer.parseInt(animal.getId());
                }
            }
        }
        return 0;
    }
}
