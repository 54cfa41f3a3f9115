/*
 * Holds one selectable option as a code, a count kept as text and a checked flag, which the
 * constructor sets together and the setters change one at a time.
 */
package com.sl.qcpdj.bean;

public class ChoiceBoxBean {

    /**
     * code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 个数
     */
    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * 是否选中
     */
    public void setChecked(boolean checked) {
        // Changes the value isChecked returns; nothing here notifies any listener.
        isChecked = checked;
    }

    private String code;
    private String number;

    private boolean isChecked;

    public String getCode() {
        return code;
    }

    public String getNumber() {
        return number;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The only constructor, so every instance starts with all three values supplied by the caller.
     */
    public ChoiceBoxBean(String code, String number, boolean checked) {
        this.code = code;
        this.number = number;
        isChecked = checked;
    }


}
