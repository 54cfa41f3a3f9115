package com.sl.qcpdj.bean.result;

/**
 * One animal type whose transport needs no registered vehicle (Vehicle/GetVehicleNoLimitAnimal).
 * Two beans are equal when their type codes are, so a probe holding only the code finds its type
 * in the list.
 */
public class SpecialAnimalBean {
    private int TypeCode;
    private String TypeName;

    public void setTypeCode(int typeCode) {
        TypeCode = typeCode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SpecialAnimalBean && ((SpecialAnimalBean) o).TypeCode == TypeCode;
    }

    @Override
    public int hashCode() {
        return TypeCode;
    }
}
