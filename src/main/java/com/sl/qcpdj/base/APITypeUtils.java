package com.sl.qcpdj.base;

import com.sl.qcpdj.api.resultBean.ResultGetInsEnum;

/**
 * Animal type codes of the insurance animal list the server sends (Constant.insAnimals).
 */
public class APITypeUtils {

    /**
     * The code of the animal with that name; -1 when the list is not loaded or has no such animal.
     */
    public static int getAnimalTypeCode(String name) {
        if (name == null || Constant.insAnimals == null) {
            return -1;
        }
        for (ResultGetInsEnum.INSAnimalBean animal : Constant.insAnimals) {
            if (name.trim().equals(animal.getName())) {
                try {
                    return Integer.parseInt(animal.getId());
                } catch (NumberFormatException e) {
                    return -1;
                }
            }
        }
        return -1;
    }
}
