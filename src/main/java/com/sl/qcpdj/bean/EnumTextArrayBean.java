/*
 * Holds one entry of an enumeration: an integer value, its display text and the value of the
 * enumeration type it belongs to.
 */
package com.sl.qcpdj.bean;

    public class EnumTextArrayBean {
        private int Value;
        private String Text;
        /**
         * Nothing in either class checks that this equals the owning EnumMyModelBean's
         * EnumTypeValue.
         */
        private int EnumTypeValue;

        public int getValue() {
            return Value;
        }

        public void setValue(int Value) {
            this.Value = Value;
        }

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public int getEnumTypeValue() {
            return EnumTypeValue;
        }

        public void setEnumTypeValue(int EnumTypeValue) {
            this.EnumTypeValue = EnumTypeValue;
        }
    }
